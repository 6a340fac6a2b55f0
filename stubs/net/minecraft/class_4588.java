// Stand-in for Minecraft's VertexConsumer (net.minecraft.client.render.VertexConsumer): records each vertex, already
// transformed by its matrix, with its colour and light, instead of drawing it.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import java.util.ArrayList;
import java.util.List;

public class class_4588 {
    public final List<Vertex> vertices = new ArrayList<>();

    /** color is ARGB. */
    public record Vertex(float x, float y, float z, int color, int light) {
    }

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        vertex(matrix, x, y, z, 0xFFFFFFFF, 0);
        return this;
    }

    public class_4588 method_22915(float r, float g, float b, float a) {
        Vertex last = vertices.remove(vertices.size() - 1);
        int color = Math.round(a * 255) << 24 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
        vertices.add(new Vertex(last.x(), last.y(), last.z(), color, last.light()));
        return this;
    }

    public class_4588 method_22914(float x, float y, float z) { return this; }

    public void vertex(Matrix4f matrix, float x, float y, float z, int color, int light) {
        Vector3f p = matrix.transformPosition(new Vector3f(x, y, z));
        vertices.add(new Vertex(p.x, p.y, p.z, color, light));
    }
}
