// Stand-in for Minecraft's BlockHitResult (net.minecraft.util.hit.BlockHitResult): a ray's hit on a block, or its miss.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 blockPos;

    public class_3965(class_243 pos, class_240 type, class_2338 blockPos) {
        super(pos, type);
        this.blockPos = blockPos;
    }

    public class_2338 getBlockPos() { return blockPos; }
}
