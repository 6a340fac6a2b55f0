// Stand-in for Minecraft's DefaultFeatureConfig (net.minecraft.world.gen.feature.DefaultFeatureConfig): no settings.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_3111 {
    public static final class_3111 INSTANCE = new class_3111();
    public static final Codec<class_3111> field_24893 = Codec.unit(INSTANCE);
}
