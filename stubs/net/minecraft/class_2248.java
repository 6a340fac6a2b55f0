// Stand-in for Minecraft's Block (net.minecraft.block.Block): a named block with one default state.
package net.minecraft;

public class class_2248 {
    public final String name;
    private final class_2680 defaultState;

    public class_2248(String name) {
        this.name = name;
        this.defaultState = new class_2680(this);
    }

    public class_2680 method_9564() { return defaultState; }

    @Override
    public String toString() { return name; }
}
