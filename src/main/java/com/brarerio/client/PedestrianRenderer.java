package com.brarerio.client;

import com.brarerio.SpidermanMod;
import com.brarerio.entity.PedestrianEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_909;

/**
 * Client-side renderer for NYC pedestrians
 * Uses biped models; for now renders with the vanilla zombie texture
 */
public class PedestrianRenderer extends class_909<PedestrianEntity, class_572<PedestrianEntity>> {

    // NYC pedestrian textures
    private static final class_2960[] TEXTURES = {
        SpidermanMod.id("textures/entity/pedestrian/pedestrian_1.png"),
        SpidermanMod.id("textures/entity/pedestrian/pedestrian_2.png"),
        SpidermanMod.id("textures/entity/pedestrian/pedestrian_3.png"),
        SpidermanMod.id("textures/entity/pedestrian/pedestrian_4.png"),
        SpidermanMod.id("textures/entity/pedestrian/pedestrian_5.png"),
        SpidermanMod.id("textures/entity/pedestrian/pedestrian_6.png")
    };

    // Vanilla texture used in place of the custom ones
    private static final class_2960 FALLBACK = class_2960.method_60656("textures/entity/zombie/zombie.png");

    /**
     * Shares the biped part tree of layer class_5602.field_27638 with CriminalRenderer. 0.5f is
     * the shadow size.
     */
    public PedestrianRenderer(class_5617.class_5618 ctx) {
        super(ctx, new class_572<>(ctx.method_32167(class_5602.field_27638)), 0.5f);
    }

    /**
     * Every pedestrian currently gets FALLBACK whatever its variant, so the six TEXTURES entries
     * are not read.
     */
    @Override
    public class_2960 method_3931(PedestrianEntity entity) {
        // Custom textures are not used yet; the vanilla zombie texture stands in
        return FALLBACK;
    }

    @Override
    public void method_4054(PedestrianEntity entity, float yaw, float tickDelta, class_4587 matrices,
                      class_4597 vertexConsumers, int light) {
        // Slight scale variation for visual variety
        float scale = 0.9f + (entity.getSkinVariant() % 3) * 0.05f;
        // The scale is pushed and later popped so it applies only to this pedestrian.
        matrices.method_22903();
        matrices.method_22905(scale, scale, scale);

        super.method_4054(entity, yaw, tickDelta, matrices, vertexConsumers, light);

        matrices.method_22909();
    }
}
