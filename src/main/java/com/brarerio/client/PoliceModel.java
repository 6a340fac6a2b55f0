package com.brarerio.client;

import com.brarerio.entity.PoliceEntity;

import net.minecraft.class_5605;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_572;
import net.minecraft.class_630;

/**
 * Entity model for NYPD police officers
 */
public class PoliceModel extends class_572<PoliceEntity> {

    /**
     * Takes the already baked root part; the part tree comes from getTexturedModelData.
     */
    public PoliceModel(class_630 root) {
        super(root);
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = class_572.method_32011(class_5605.field_27715, 0.0f);
        // Texture sheet is 64 by 64, so police.png must have that size for the UVs to line up.
        return class_5607.method_32110(modelData, 64, 64);
    }
}
