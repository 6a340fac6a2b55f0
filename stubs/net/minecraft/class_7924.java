// Stand-in for Minecraft's RegistryKeys (net.minecraft.registry.RegistryKeys): keys of the registries.
package net.minecraft;

/**
 * Holds five keys, where Minecraft's RegistryKeys holds many more.
 */
public final class class_7924 {
    public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.ofRegistry(class_2960.method_60656("dimension"));
    public static final class_5321<class_2378<class_1959>> field_41236 = class_5321.ofRegistry(class_2960.method_60656("worldgen/biome"));
    public static final class_5321<class_2378<class_2874>> field_41241 = class_5321.ofRegistry(class_2960.method_60656("dimension_type"));
    public static final class_5321<class_2378<class_3195>> field_41246 = class_5321.ofRegistry(class_2960.method_60656("worldgen/structure"));
    public static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.ofRegistry(class_2960.method_60656("item_group"));

    private class_7924() {}
}
