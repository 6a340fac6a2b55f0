/*
 * Draws police officers with a PoliceModel baked from POLICE_LAYER, so that layer must be
 * registered before any renderer is built; every officer shares one texture and a 0.5 shadow.
 */
package com.brarerio.client;

import com.brarerio.SpidermanMod;
import com.brarerio.entity.PoliceEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

/**
 * Client-side renderer for NYPD police officers
 */
public class PoliceRenderer extends class_927<PoliceEntity, PoliceModel> {
    private static final class_2960 TEXTURE = class_2960.method_60655(SpidermanMod.MOD_ID, "textures/entity/police.png");

    public PoliceRenderer(class_5617.class_5618 context) {
        super(context, new PoliceModel(context.method_32167(SpidermanModClient.POLICE_LAYER)), 0.5f);
    }

    @Override
    public class_2960 method_3931(PoliceEntity entity) {
        return TEXTURE;
    }
}
