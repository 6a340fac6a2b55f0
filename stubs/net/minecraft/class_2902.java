// Stand-in for Minecraft's Heightmap (net.minecraft.world.Heightmap).
package net.minecraft;

public class class_2902 {
    /** Heightmap.Type: only a parameter type here. */
    public enum class_2903 {
        WORLD_SURFACE
    }
}
