// Stand-in for Minecraft's ModelTransform (net.minecraft.client.model.ModelTransform): a part's pivot and angles.
package net.minecraft;

public class class_5603 {
    public static final class_5603 field_27701 = method_32090(0.0f, 0.0f, 0.0f);

    public final float pivotX, pivotY, pivotZ, pitch, yaw, roll;

    private class_5603(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.pivotZ = pivotZ;
        this.pitch = pitch;
        this.yaw = yaw;
        this.roll = roll;
    }

    public static class_5603 method_32090(float pivotX, float pivotY, float pivotZ) {
        return of(pivotX, pivotY, pivotZ, 0.0f, 0.0f, 0.0f);
    }

    public static class_5603 of(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
        return new class_5603(pivotX, pivotY, pivotZ, pitch, yaw, roll);
    }
}
