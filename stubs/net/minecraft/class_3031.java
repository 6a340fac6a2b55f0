// Stand-in for Minecraft's Feature (net.minecraft.world.gen.feature.Feature): something generated at an origin.
package net.minecraft;

import com.mojang.serialization.Codec;

public abstract class class_3031<FC> {
    public class_3031(Codec<FC> configCodec) { }

    public abstract boolean method_13151(class_5821<FC> context);
}
