// Stand-in for Minecraft's NoiseConfig (net.minecraft.world.gen.noise.NoiseConfig): only a parameter type here.
package net.minecraft;

public class class_7138 {
}
