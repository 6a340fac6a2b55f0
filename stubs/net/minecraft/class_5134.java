// Stand-in for Minecraft's EntityAttributes (net.minecraft.entity.attribute.EntityAttributes).
package net.minecraft;

public final class class_5134 {
    private static final class_5321<class_2378<class_1320>> REGISTRY = class_5321.ofRegistry(class_2960.method_60656("attribute"));

    public static final class_6880<class_1320> field_23716 = of("generic.max_health", 20.0);
    public static final class_6880<class_1320> field_23717 = of("generic.follow_range", 32.0);
    public static final class_6880<class_1320> field_23718 = of("generic.knockback_resistance", 0.0);
    public static final class_6880<class_1320> field_23719 = of("generic.movement_speed", 0.7);
    public static final class_6880<class_1320> field_23721 = of("generic.attack_damage", 2.0);
    public static final class_6880<class_1320> field_23724 = of("generic.armor", 0.0);

    /**
     * Makes a bare entry with no minimum or maximum, where Minecraft registers each of these as a
     * clamped attribute with a range.
     */
    private static class_6880<class_1320> of(String name, double defaultValue) {
        return new class_6880.class_6883<>(class_5321.method_29179(REGISTRY, class_2960.method_60656(name)),
                new class_1320(name, defaultValue));
    }

    private class_5134() {}
}
