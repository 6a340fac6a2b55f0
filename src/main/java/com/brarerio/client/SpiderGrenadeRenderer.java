/*
 * Draws grenades as an item sprite at scale 1.0; the true flag renders it at full brightness.
 */
package com.brarerio.client;

import com.brarerio.entity.SpiderGrenadeEntity;

import net.minecraft.class_5617;
import net.minecraft.class_953;

public class SpiderGrenadeRenderer extends class_953<SpiderGrenadeEntity> {

    public SpiderGrenadeRenderer(class_5617.class_5618 context) {
        super(context, 1.0f, true);
    }
}
