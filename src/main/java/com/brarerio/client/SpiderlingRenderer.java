/*
 * Draws spiderlings as half-size spiders using the game's own spider texture and a spider model
 * baked from a vanilla layer, with a 0.3 shadow.
 */
package com.brarerio.client;

import com.brarerio.entity.SpiderlingEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_611;
import net.minecraft.class_927;

/**
 * Client-side renderer for spiderlings
 */
public class SpiderlingRenderer extends class_927<SpiderlingEntity, class_611<SpiderlingEntity>> {
    /**
     * The minecraft namespace points at the vanilla resource, so this mod needs no texture of its
     * own.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655("minecraft", "textures/entity/spider/spider.png");

    public SpiderlingRenderer(class_5617.class_5618 context) {
        super(context, new class_611<>(context.method_32167(class_5602.field_27658)), 0.3f);
    }

    @Override
    public class_2960 method_3931(SpiderlingEntity entity) {
        return TEXTURE;
    }

    @Override
    public void method_4054(SpiderlingEntity entity, float yaw, float tickDelta, class_4587 matrices,
                      class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        // Scales all three axes by half around the entity's origin; the push and pop around it
        // keep the shrink off other entities.
        matrices.method_22905(0.5f, 0.5f, 0.5f); // Small spiders
        super.method_4054(entity, yaw, tickDelta, matrices, vertexConsumers, light);
        matrices.method_22909();
    }
}
