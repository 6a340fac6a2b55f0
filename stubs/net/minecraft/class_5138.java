// Stand-in for Minecraft's StructureAccessor (net.minecraft.world.gen.StructureAccessor): only a parameter type here.
package net.minecraft;

public class class_5138 {
}
