// Stand-in for Minecraft's BiomeAccess (net.minecraft.world.biome.source.BiomeAccess): only a parameter type here.
package net.minecraft;

public class class_4543 {
}
