// Stand-in for Minecraft's DimensionType (net.minecraft.world.dimension.DimensionType): only a registry key's type here.
package net.minecraft;

public class class_2874 {
}
