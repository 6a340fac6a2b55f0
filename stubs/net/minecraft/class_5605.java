// Stand-in for Minecraft's Dilation (net.minecraft.client.model.Dilation): how far a cuboid grows on each side.
package net.minecraft;

public class class_5605 {
    public static final class_5605 field_27715 = new class_5605(0.0f);

    public final float radius;

    public class_5605(float radius) {
        this.radius = radius;
    }

    public class_5605 add(float amount) { return new class_5605(radius + amount); }
}
