// Stand-in for Minecraft's Chunk (net.minecraft.world.chunk.Chunk): the blocks of a 16 x 16 column, kept in
// 16-high sections that are made when something other than air is first written into them.
package net.minecraft;

public class class_2791 {
    private final class_1923 pos;
    private final int bottomY;
    private final class_2680[][] sections;

    public class_2791(class_1923 pos, int bottomY, int height) {
        this.pos = pos;
        this.bottomY = bottomY;
        this.sections = new class_2680[(height + 15) / 16][];
    }

    public class_1923 method_12004() { return pos; }

    /** x and z are taken within the chunk (only their low four bits count); y is absolute. */
    public class_2680 method_12010(class_2338 p, class_2680 state, boolean moved) {
        int y = p.method_10264() - bottomY;
        if (y < 0 || y >= sections.length * 16) return null;
        class_2680[] section = sections[y >> 4];
        if (section == null) {
            if (state.method_26215()) return state;
            section = sections[y >> 4] = new class_2680[16 * 16 * 16];
        }
        int index = ((y & 15) * 16 + (p.method_10260() & 15)) * 16 + (p.method_10263() & 15);
        class_2680 old = section[index];
        section[index] = state;
        return old == null ? class_2246.field_10124.method_9564() : old;
    }

    public class_2680 getBlockState(int x, int y, int z) {
        int ly = y - bottomY;
        class_2680[] section = ly < 0 || ly >= sections.length * 16 ? null : sections[ly >> 4];
        class_2680 state = section == null ? null : section[((ly & 15) * 16 + (z & 15)) * 16 + (x & 15)];
        return state == null ? class_2246.field_10124.method_9564() : state;
    }
}
