/*
 * Draws police cars with a model it bakes itself instead of fetching a registered layer, scaling
 * the car up, tipping it over when wrecked and casting a 0.8 shadow.
 */
package com.brarerio.client;

import com.brarerio.SpidermanMod;
import com.brarerio.entity.NYPDCarEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_927;

/**
 * Renderer for the NYPD Police Car entity
 */
public class NYPDCarRenderer extends class_927<NYPDCarEntity, NYPDCarModel> {
    private static final class_2960 TEXTURE = class_2960.method_60655(SpidermanMod.MOD_ID, "textures/entity/nypd_car.png");

    public NYPDCarRenderer(class_5617.class_5618 context) {
        super(context, new NYPDCarModel(NYPDCarModel.getTexturedModelData().method_32109()), 0.8f);
    }

    @Override
    public class_2960 method_3931(NYPDCarEntity entity) {
        return TEXTURE;
    }

    @Override
    public void method_4054(NYPDCarEntity entity, float yaw, float tickDelta, class_4587 matrices,
                      class_4597 vertexConsumers, int light) {
        matrices.method_22903();

        // Scale up the car model
        matrices.method_22905(1.5f, -1.5f, 1.5f);
        // This translate runs in the scaled frame, where y is multiplied by -1.5, so it moves the
        // car 2.25 up.
        matrices.method_22904(0, -1.5, 0);

        // If wrecked, tip the car onto its side
        if (entity.isWrecked()) {
            // Rotates 90 degrees ahead of the parent's own transforms, laying the car on its side;
            // the following shift is in the rotated frame.
            matrices.method_22907(class_7833.field_40718.rotationDegrees(90.0f));
            matrices.method_22904(0, -0.5, 0);
        }

        super.method_4054(entity, yaw, tickDelta, matrices, vertexConsumers, light);
        // Popping undoes the scale and tilt so later entities are not drawn with them.
        matrices.method_22909();
    }
}
