/*
 * Renders VenomEntity with a class_572 model built from the layer registered under
 * class_5602.field_27638, a 0.6 shadow radius and one fixed texture from the spiderman namespace,
 * which method_3931 returns for every entity.
 */
package com.brarerio.client;

import com.brarerio.entity.VenomEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_909;

/**
 * Venom Entity Renderer
 */
public class VenomRenderer extends class_909<VenomEntity, class_572<VenomEntity>> {
    private static final class_2960 TEXTURE = class_2960.method_60655("spiderman", "textures/entity/venom.png");
    
    public VenomRenderer(class_5617.class_5618 context) {
        super(context, new class_572<>(context.method_32167(class_5602.field_27638)), 0.6f);
    }
    
    @Override
    public class_2960 method_3931(VenomEntity entity) {
        return TEXTURE;
    }
}
