// Stand-in for Minecraft's RenderLayer (net.minecraft.client.render.RenderLayer): a kind of drawing and its
// texture, equal by both.
package net.minecraft;

import java.util.Objects;

public final class class_1921 {
    private final String name;
    private final class_2960 texture;

    private class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    /**
     * Each call makes a new layer, equal by value; the game caches one layer per texture instead.
     */
    public static class_1921 method_23572(class_2960 texture) { return new class_1921("entity_solid", texture); }
    public static class_1921 method_23594() { return new class_1921("lines", null); }

    @Override
    public boolean equals(Object o) { return o instanceof class_1921 l && l.name.equals(name) && Objects.equals(l.texture, texture); }

    @Override
    public int hashCode() { return Objects.hash(name, texture); }

    @Override
    public String toString() { return name + (texture == null ? "" : "(" + texture + ")"); }
}
