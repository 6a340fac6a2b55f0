// Stand-in for Minecraft's GenerationStep (net.minecraft.world.gen.GenerationStep).
package net.minecraft;

public class class_2893 {
    /** GenerationStep.Carver: only a parameter type here. */
    public enum class_2894 {
        AIR
    }
}
