// Stand-in for Minecraft's FixedBiomeSource (net.minecraft.world.biome.source.FixedBiomeSource): one biome everywhere.
package net.minecraft;

public class class_1992 {
    public final class_6880<class_1959> biome;

    public class_1992(class_6880<class_1959> biome) {
        this.biome = biome;
    }
}
