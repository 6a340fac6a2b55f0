/*
 * Defines the entity that CriminalSpawner places around players. It extends class_1588, fills its
 * goal and target selectors, and supplies the base attributes that ModEntities registers for the
 * CRIMINAL type.
 */
package com.brarerio.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class CriminalEntity extends class_1588 {

    public CriminalEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Goals go into field_6201 and targets into field_6185; the integer is the priority, and lower
     * numbers are preferred when goals compete.
     */
    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(3, new class_1394(this, 0.8));
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(5, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this));
        // Targeting class_1657 at priority 2 sits ahead of PoliceEntity at 3, so the player-target
        // goal is preferred when both are candidates.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        this.field_6185.method_6277(3, new class_1400<>(this, PoliceEntity.class, true));
    }

    /**
     * Starts from class_1308's base builder and overrides four attributes; ModEntities hands the
     * result to FabricDefaultAttributeRegistry.
     */
    public static class_5132.class_5133 createCriminalAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 10.0)
                .method_26868(class_5134.field_23719, 0.28)
                .method_26868(class_5134.field_23721, 2.0)
                .method_26868(class_5134.field_23717, 30.0);
    }

    /**
     * Returns false for every distance, so distanceSquared never changes the answer.
     */
    @Override
    public boolean method_5974(double distanceSquared) {
        return false;
    }
}
