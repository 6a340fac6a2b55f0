// Stand-in for Minecraft's RenderTickCounter (net.minecraft.client.render.RenderTickCounter): the part of a tick
// that has passed when a frame is drawn.
package net.minecraft;

public class class_9779 {
    private final float tickDelta;

    public class_9779(float tickDelta) {
        this.tickDelta = tickDelta;
    }

    public float method_60637(boolean ignoreFreeze) { return tickDelta; }
}
