// Stand-in for Minecraft's ChunkRegion (net.minecraft.world.ChunkRegion): generation's view of a world, which
// reads and writes through to it.
package net.minecraft;

public class class_3233 implements class_5281 {
    private final class_1937 world;

    public class_3233(class_1937 world) {
        this.world = world;
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { return world.method_8652(pos, state, flags); }

    @Override
    public class_2680 method_8320(class_2338 pos) { return world.method_8320(pos); }
}
