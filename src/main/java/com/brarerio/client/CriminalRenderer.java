/*
 * Draws criminals as humanoids with a single texture, using a model baked from an entry in the
 * game's own layer table and a shadow radius of 0.5.
 */
package com.brarerio.client;

import com.brarerio.SpidermanMod;
import com.brarerio.entity.CriminalEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_909;

/**
 * Entity renderer for Criminal (generic street criminal)
 */
public class CriminalRenderer extends class_909<CriminalEntity, class_572<CriminalEntity>> {

    // Street criminal texture
    private static final class_2960 TEXTURE =
        class_2960.method_60655(SpidermanMod.MOD_ID, "textures/entity/criminal.png");

    public CriminalRenderer(class_5617.class_5618 context) {
        super(context, new class_572<>(context.method_32167(class_5602.field_27638)), 0.5f);
    }

    @Override
    public class_2960 method_3931(CriminalEntity entity) {
        // Every criminal gets the same texture, whatever its state.
        return TEXTURE;
    }
}
