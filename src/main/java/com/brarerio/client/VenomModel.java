/*
 * Supplies a humanoid model for VenomEntity with no parts of its own. Its part tree comes from
 * class_572.method_32011 with offset 0.0 and is packed onto a 64 by 64 texture.
 */
package com.brarerio.client;

import com.brarerio.entity.VenomEntity;

import net.minecraft.class_5605;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_572;
import net.minecraft.class_630;

/**
 * Venom Entity Model
 */
public class VenomModel extends class_572<VenomEntity> {
    public VenomModel(class_630 modelPart) {
        super(modelPart);
    }
    
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = class_572.method_32011(
            class_5605.field_27715, 0.0f
        );
        return class_5607.method_32110(modelData, 64, 64);
    }
}
