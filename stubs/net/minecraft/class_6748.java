// Stand-in for Minecraft's Blender (net.minecraft.world.gen.chunk.Blender): only a parameter type here.
package net.minecraft;

public class class_6748 {
}
