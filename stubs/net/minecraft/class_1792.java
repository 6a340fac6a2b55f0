// Stand-in for Minecraft's Item (net.minecraft.item.Item): a use that does nothing unless overridden.
package net.minecraft;

public class class_1792 {
    public class_1792(class_1793 settings) { }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.pass(user.method_5998(hand));
    }

    /** Item.Settings: stack size and rarity are not kept, as nothing here reads them. */
    public static class class_1793 {
        public class_1793 method_7889(int maxCount) { return this; }

        public class_1793 method_7894(class_1814 rarity) { return this; }
    }
}
