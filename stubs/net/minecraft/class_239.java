// Stand-in for Minecraft's HitResult (net.minecraft.util.hit.HitResult): where a ray stopped, and on what.
package net.minecraft;

public abstract class class_239 {
    private final class_243 pos;
    private final class_240 type;

    protected class_239(class_243 pos, class_240 type) {
        this.pos = pos;
        this.type = type;
    }

    public class_243 method_17784() { return pos; }
    public class_240 method_17783() { return type; }

    public enum class_240 {
        field_1333,
        field_1332
    }
}
