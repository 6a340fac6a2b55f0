// Stand-in for Minecraft's ItemStack (net.minecraft.item.ItemStack): an item and a count.
package net.minecraft;

public final class class_1799 {
    /**
     * Empty stacks yield this private item, not the game's registered air.
     */
    private static final class_1792 AIR = new class_1792(new class_1792.class_1793());
    public static final class_1799 field_8037 = new class_1799(AIR, 0);

    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() { return isEmpty() ? AIR : item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == AIR || count <= 0; }
    public void method_7934(int amount) { count -= amount; }
}
