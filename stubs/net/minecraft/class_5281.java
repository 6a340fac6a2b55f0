// Stand-in for Minecraft's StructureWorldAccess (net.minecraft.world.StructureWorldAccess): where generation
// code reads and writes blocks.
package net.minecraft;

public interface class_5281 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    class_2680 method_8320(class_2338 pos);
}
