// Stand-in for Minecraft's FlyingItemEntityRenderer (net.minecraft.client.render.entity.FlyingItemEntityRenderer):
// draws the entity's item as one square, scaled, with the item's texture.
package net.minecraft;

public class class_953<T extends class_3857> extends class_897<T> {
    private final float scale;

    /**
     * lit is ignored here, where Minecraft draws at full block light when it is true.
     */
    public class_953(class_5617.class_5618 context, float scale, boolean lit) {
        super(context);
        this.scale = scale;
    }

    @Override
    public class_2960 method_3931(T entity) {
        class_2960 id = class_7923.field_41178.getId(entity.getItem());
        return class_2960.method_60655(id.getNamespace(), "textures/item/" + id.getPath() + ".png");
    }

    @Override
    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Draws no turn toward the camera, unlike Minecraft, which billboards the item.
        matrices.method_22903();
        matrices.method_22905(scale, scale, scale);
        class_4588 vertices = vertexConsumers.getBuffer(class_1921.method_23572(method_3931(entity)));
        for (int corner = 0; corner < 4; corner++) {
            vertices.vertex(matrices.method_23760().method_23761(), (corner & 1) - 0.5f, (corner >> 1) - 0.25f, 0, 0xFFFFFFFF, light);
        }
        matrices.method_22909();
    }
}
