// Stand-in for Minecraft's VerticalBlockSample (net.minecraft.world.gen.chunk.VerticalBlockSample): the states of
// one column, from a start y up.
package net.minecraft;

public class class_4966 {
    private final int startY;
    private final class_2680[] states;

    public class_4966(int startY, class_2680[] states) {
        this.startY = startY;
        this.states = states;
    }

    public class_2680 getState(int y) { return states[y - startY]; }

    public int size() { return states.length; }
}
