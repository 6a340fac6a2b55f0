// Stand-in for Minecraft's Feature (net.minecraft.world.gen.feature.Feature): something generated at an origin.
package net.minecraft;

import com.mojang.serialization.Codec;

public abstract class class_3031<FC> {
    private final Codec<FC> configCodec;

    public class_3031(Codec<FC> configCodec) {
        this.configCodec = configCodec;
    }

    public Codec<FC> getCodec() { return configCodec; }

    public abstract boolean method_13151(class_5821<FC> context);
}
