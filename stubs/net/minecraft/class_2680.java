// Stand-in for Minecraft's BlockState (net.minecraft.block.BlockState): the one state of a block.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 getBlock() { return block; }

    public boolean method_26215() { return block == class_2246.field_10124; }

    /** Every block but air and fire is solid. */
    public boolean method_26212(class_1937 world, class_2338 pos) {
        return block != class_2246.field_10124 && block != class_2246.field_10036;
    }

    @Override
    public String toString() { return block.name; }
}
