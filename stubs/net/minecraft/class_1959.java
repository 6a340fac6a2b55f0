// Stand-in for Minecraft's Biome (net.minecraft.world.biome.Biome): only a type here; the NYC generator holds a plains entry.
package net.minecraft;

public class class_1959 {
}
