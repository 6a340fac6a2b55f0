// Stand-in for Minecraft's SpiderEntityModel (net.minecraft.client.render.entity.model.SpiderEntityModel): a head,
// a body and eight legs that stir with the walk.
package net.minecraft;

public class class_611<T extends class_1297> extends class_583<T> {
    private final class_630 head;
    private final class_630 body;
    private final class_630[] legs = new class_630[8];

    public class_611(class_630 root) {
        head = root.method_32086("head");
        body = root.method_32086("body");
        for (int i = 0; i < 8; i++) legs[i] = root.method_32086("leg" + i);
    }

    public static class_5607 getTexturedModelData() {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        root.method_32117("head", class_5606.method_32108().method_32097(-4, -4, -8, 8, 8, 8), class_5603.method_32090(0, 15, -3));
        // A single body cuboid here, where Minecraft's spider has separate neck and abdomen parts
        // named body0 and body1.
        root.method_32117("body", class_5606.method_32108().method_32097(-5, -4, -3, 10, 8, 15), class_5603.method_32090(0, 15, 0));
        for (int i = 0; i < 8; i++) {
            boolean right = i % 2 == 0;
            root.method_32117("leg" + i, class_5606.method_32108().method_32097(right ? -15 : -1, -1, -1, 16, 2, 2),
                    class_5603.of(right ? -4 : 4, 15, 2 - i / 2, 0, 0, (float) (right ? -Math.PI / 4 : Math.PI / 4)));
        }
        return class_5607.method_32110(data, 64, 32);
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        head.field_3675 = (float) Math.toRadians(headYaw);
        head.field_3654 = (float) Math.toRadians(headPitch);
        for (int i = 0; i < 8; i++) {
            legs[i].field_3675 = (float) Math.cos(limbAngle * 0.6662f + i / 2 * Math.PI / 2) * 0.4f * limbDistance * (i % 2 == 0 ? 1 : -1);
        }
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        head.method_22699(matrices, vertices, light, overlay, color);
        body.method_22699(matrices, vertices, light, overlay, color);
        for (class_630 leg : legs) leg.method_22699(matrices, vertices, light, overlay, color);
    }
}
