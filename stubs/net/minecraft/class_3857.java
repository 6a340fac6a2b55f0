// Stand-in for Minecraft's ThrownItemEntity (net.minecraft.entity.projectile.thrown.ThrownItemEntity): flies by
// its velocity with gravity 0.03 and drag 0.99; a path that crosses a solid block calls onCollision there.
package net.minecraft;

public abstract class class_3857 extends class_1297 {
    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    /** Starts at the owner's eyes, facing where the owner looks. */
    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) {
        this(type, world);
        class_243 eyes = owner.method_33571();
        method_5808(eyes.field_1352, eyes.field_1351 - 0.1, eyes.field_1350, owner.method_36454(), owner.method_36455());
    }

    protected abstract class_1792 method_16942();

    public class_1792 getItem() { return method_16942(); }

    protected void method_7488(class_239 hitResult) { }

    @Override
    protected void tickMovement() {
        class_243 pos = method_19538();
        class_243 next = pos.method_1019(method_18798());
        class_3965 hit = method_37908().method_17742(new class_3959(pos, next, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        if (hit.method_17783() == class_239.class_240.field_1332
                && method_37908().method_8320(hit.getBlockPos()).method_26212(method_37908(), hit.getBlockPos())) {
            method_5814(hit.method_17784().field_1352, hit.method_17784().field_1351, hit.method_17784().field_1350);
            method_7488(hit);
            return;
        }
        method_5814(next.field_1352, next.field_1351, next.field_1350);
        method_18799(method_18798().method_1021(0.99).method_1031(0, -0.03, 0));
    }
}
