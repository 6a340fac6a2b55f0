/*
 * Officer mob that the NYPD car's deployment spawns and links to its car through setCarEntity. The
 * target selector picks CriminalEntity targets for the melee goal. When the officer has no target,
 * ReturnToCarGoal walks it back to the linked car and removes it once it is within 4.0 by
 * method_5858. Officers with no linked car never start that return.
 */
package com.brarerio.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * Police entity — melee attacks criminals, returns to its car when idle.
 */
public class PoliceEntity extends class_1314 {
    /**
     * Null until setCarEntity is called; ReturnToCarGoal requires it to be non-null and alive.
     */
    private NYPDCarEntity carEntity;

    public PoliceEntity(class_1299<? extends class_1314> type, class_1937 world) {

        super(type, world);
    }

    public void setCarEntity(NYPDCarEntity car) {
        this.carEntity = car;
    }

    public NYPDCarEntity getCarEntity() {
        return carEntity;
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1347(this));
        // Melee chase at 1.2 times speed, outranking the return to the car, so a current target
        // always comes first.
        this.field_6201.method_6277(2, new class_1366(this, 1.2, false));
        this.field_6201.method_6277(3, new ReturnToCarGoal(this));
        this.field_6201.method_6277(4, new class_1394(this, 0.8));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(6, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, CriminalEntity.class, true));
    }

    // Police return to car when no targets
    static class ReturnToCarGoal extends class_1352 {
        private final PoliceEntity police;

        public ReturnToCarGoal(PoliceEntity police) {
            this.police = police;
        }

        @Override
        public boolean method_6264() {
            // Starts only beyond 4.0, so an officer spawned beside its car does not vanish at
            // once.
            return police.carEntity != null && police.carEntity.method_5805()
                && police.method_5968() == null
                && police.method_5858(police.carEntity) > 4.0;
        }

        /**
         * Keeps running inside 4.0 of the car, so that method_6268 can remove the officer there.
         */
        @Override
        public boolean method_6266() {
            return police.carEntity != null && police.carEntity.method_5805() && police.method_5968() == null;
        }

        @Override
        public void method_6268() {
            if (police.carEntity != null && police.carEntity.method_5805()) {
                double dist = police.method_5858(police.carEntity);
                // Reaching the car removes the officer, and it is not respawned.
                if (dist < 4.0) {
                    police.method_31472();
                } else {
                    // The path is set again every tick, so it follows a car that keeps moving.
                    police.method_5942().method_6335(police.carEntity, 1.0);
                }
            }
        }
    }

    public static class_5132.class_5133 createPoliceAttributes() {
        return class_1308.method_26828()
            .method_26868(class_5134.field_23716, 20.0)
            .method_26868(class_5134.field_23719, 0.3)
            .method_26868(class_5134.field_23721, 4.0)
            .method_26868(class_5134.field_23717, 35.0);
    }

    public boolean method_5974(double distanceSquared) { return false; }
}
