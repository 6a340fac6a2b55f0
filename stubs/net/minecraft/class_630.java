// Stand-in for Minecraft's ModelPart (net.minecraft.client.model.ModelPart): cuboids and named children with a
// pivot, angles and visibility. Rendering emits the eight corners of each cuboid of each visible part, transformed
// by the matrix stack and the part's own pose.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class class_630 {
    public float pivotX;
    public float field_3656;
    public float field_3655;
    public float field_3654;
    public float field_3675;
    public float field_3674;
    public boolean field_3665 = true;
    private final List<float[]> cuboids;
    private final Map<String, class_630> children;

    class_630(List<float[]> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        if (!field_3665) return;
        matrices.method_22903();
        matrices.method_22904(pivotX / 16.0f, field_3656 / 16.0f, field_3655 / 16.0f);
        matrices.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        Matrix4f matrix = matrices.method_23760().method_23761();
        for (float[] c : cuboids) {
            for (int corner = 0; corner < 8; corner++) {
                vertices.vertex(matrix, c[(corner & 1) == 0 ? 0 : 3] / 16.0f, c[(corner & 2) == 0 ? 1 : 4] / 16.0f,
                        c[(corner & 4) == 0 ? 2 : 5] / 16.0f, color, light);
            }
        }
        for (class_630 child : children.values()) child.method_22699(matrices, vertices, light, overlay, color);
        matrices.method_22909();
    }
}
