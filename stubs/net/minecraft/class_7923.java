// Stand-in for Minecraft's Registries (net.minecraft.registry.Registries): the static registries the mod fills.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public final class class_7923 {
    public static final class_2378<class_3031<?>> field_41144 = new class_2378<>();
    public static final class_2378<MapCodec<? extends class_2794>> field_41157 = new class_2378<>();
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    private class_7923() {}
}
