// Stand-in for Minecraft's OverlayTexture (net.minecraft.client.render.OverlayTexture).
package net.minecraft;

public final class class_4608 {
    /** The packed overlay of an untinted entity. */
    public static final int field_21444 = 10 << 16;

    private class_4608() {}
}
