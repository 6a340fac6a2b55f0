// Stand-in for the overworld's generator in Minecraft: a flat world of stone up to y 63 and air above.
package net.minecraft.server;

import com.mojang.serialization.MapCodec;
import net.minecraft.*;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public class FlatChunkGenerator extends class_2794 {
    private static final int TOP = 63;

    public FlatChunkGenerator(class_6880<class_1959> biome) {
        super(new class_1992(biome));
    }

    @Override
    protected MapCodec<? extends class_2794> method_28506() {
        // Returns null, where Minecraft's generators return their codec.
        return null;
    }

    /**
     * Carves nothing, unlike the overworld's noise generator, which carves caves.
     */
    @Override
    public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess,
                             class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep) { }

    @Override
    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = method_33730(); y <= TOP; y++) {
                    chunk.method_12010(new class_2338(x, y, z), class_2246.field_10340.method_9564(), false);
                }
            }
        }
    }

    @Override
    public void method_12107(class_3233 region) { }

    @Override
    public int method_12104() { return 384; }

    @Override
    public CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 noiseConfig,
                                                      class_5138 structureAccessor, class_2791 chunk) {
        // Returns the chunk unchanged; the stone is placed by method_12110 instead.
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public int method_16398() { return TOP; }

    @Override
    public int method_33730() { return -64; }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        return TOP + 1;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        class_2680[] states = new class_2680[world.method_31605()];
        for (int i = 0; i < states.length; i++) {
            states[i] = (i + world.method_31607() <= TOP ? class_2246.field_10340 : class_2246.field_10124).method_9564();
        }
        return new class_4966(world.method_31607(), states);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {
        text.add("Flat");
    }
}
