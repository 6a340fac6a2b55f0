// Stand-in for Minecraft's Structure (net.minecraft.world.gen.structure.Structure): only a registry key's type here.
package net.minecraft;

public class class_3195 {
}
