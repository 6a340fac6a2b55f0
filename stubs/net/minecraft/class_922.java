// Stand-in for Minecraft's LivingEntityRenderer (net.minecraft.client.render.entity.LivingEntityRenderer): turns to
// the body's yaw, flips to model space, poses the model, renders it with the entity's texture unless the entity is
// invisible, then renders each feature.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected M model;
    private final List<class_3887<T, M>> features = new ArrayList<>();

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    @Override
    public M method_4038() { return model; }

    public boolean addFeature(class_3887<T, M> feature) { return features.add(feature); }

    public List<class_3887<T, M>> getFeatures() { return features; }

    @Override
    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        // Uses the current body yaw with no tickDelta interpolation, where Minecraft lerps from
        // the previous yaw.
        matrices.method_22907(class_7833.POSITIVE_Y.rotationDegrees(180.0f - entity.getBodyYaw()));
        matrices.method_22905(-1.0f, -1.0f, 1.0f);
        matrices.method_22904(0.0, -1.501, 0.0);
        // Limb swing comes from speed here, where Minecraft reads the entity's limb animator.
        float limbDistance = (float) Math.min(1.0, entity.method_18798().method_37267() * 4.0);
        float animationProgress = entity.field_6012 + tickDelta;
        float limbAngle = animationProgress * limbDistance;
        float headYaw = entity.method_36454() - entity.getBodyYaw();
        float headPitch = entity.method_36455();
        model.method_2819(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
        if (!entity.method_5767()) {
            class_4588 vertices = vertexConsumers.getBuffer(class_1921.method_23572(method_3931(entity)));
            // The overlay is always the default, so there is no hurt flash as in Minecraft.
            model.method_2828(matrices, vertices, light, class_4608.field_21444, 0xFFFFFFFF);
        }
        for (class_3887<T, M> feature : features) {
            feature.method_4199(matrices, vertexConsumers, light, entity, limbAngle, limbDistance, tickDelta, animationProgress, headYaw, headPitch);
        }
        matrices.method_22909();
    }
}
