/*
 * Pedestrian NPC kept near sidewalks in two ways: its wander goal re-rolls targets until one lands
 * on a sidewalk cell, and the server tick regularly sends it to the nearest sidewalk when it
 * stands off one. A cell is sidewalk when its offset mod 50 on either axis is 0 to 2 or 10 to 12,
 * the edges around the road band of 3 to 9. A cosmetic skin variant rides on tracked data, is set
 * once on the server and is written to and read from NBT under "SkinVariant".
 */
package com.brarerio.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * Pedestrian NPC — wanders on sidewalks.
 */
public class PedestrianEntity extends class_1314 {
    private int wanderCooldown = 0;
    // cosmetic variant, 0-5: tracked, so clients show the server's roll, and saved with the entity
    private static final class_2940<Integer> SKIN_VARIANT =
            class_2945.method_12791(PedestrianEntity.class, class_2943.field_13327);

    public PedestrianEntity(class_1299<? extends class_1314> type, class_1937 world) {

        super(type, world);
        // method_43048(6) gives 0 to 5, the range stated for SKIN_VARIANT. Only the server rolls;
        // a client takes the server's value through the tracker.
        if (!world.field_9236) this.field_6011.method_12778(SKIN_VARIANT, world.field_9229.method_43048(6));
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Registers the tracked entry with default 0; the constructor's write after super relies
        // on this entry already existing.
        builder.method_56912(SKIN_VARIANT, 0);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Must use the same key as method_5749 reads, or saved variants come back as a different
        // value.
        nbt.method_10569("SkinVariant", getSkinVariant());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // The stored value is written back as is, without clamping it to 0 to 5.
        this.field_6011.method_12778(SKIN_VARIANT, nbt.method_10550("SkinVariant"));
    }

    public static class_5132.class_5133 createPedestrianAttributes() {
        return class_1314.method_26828()
            .method_26868(class_5134.field_23716, 20.0)
            .method_26868(class_5134.field_23719, 0.25)
            .method_26868(class_5134.field_23717, 48.0);
    }

    @Override
    protected void method_5959() {
        // Lower numbers win when goals compete, so the sidewalk wander at priority 1 outranks
        // looking at players and the idle goal.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new SidewalkWanderGoal(this, 0.8));
        this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(3, new class_1376(this));
    }

    public int getSkinVariant() { return this.field_6011.method_12789(SKIN_VARIANT); }

    @Override
    public void method_5773() {
        super.method_5773();
        // Server only, on ticks 0, 20, 40 and so on of the entity's age, to keep the ring search
        // in findNearestSidewalk infrequent.
        if (!this.method_37908().field_9236 && this.field_6012 % 20 == 0) {
            // Check if on sidewalk, else move toward sidewalk
            class_2338 pos = this.method_24515();
            if (!isOnSidewalk(pos.method_10263(), pos.method_10260())) {
                class_2338 sidewalkPos = findNearestSidewalk(pos);
                // A null result means no sidewalk lies within 10 blocks, and nothing happens until
                // the next check.
                if (sidewalkPos != null) {
                    this.method_5942().method_6337(sidewalkPos.method_10263() + 0.5, sidewalkPos.method_10264(), sidewalkPos.method_10260() + 0.5, 1.0);
                }
            }
        }
    }

    private boolean isOnSidewalk(int x, int z) {
        // Roads: avenues at x%50 in [3,9], streets at z%50 in [3,9]
        int avenueOffset = Math.floorMod(x, 50);
        int streetOffset = Math.floorMod(z, 50);
        // First tests the 0 to 12 band of road plus sidewalks, then keeps only its edges. E.g. x =
        // 61 gives offset 11 and is sidewalk. x = 55 gives 5, which is road, yet the cell still
        // counts if its z offset is, say, 1.
        boolean onAvenue = avenueOffset < 13; // road + sidewalk
        boolean onStreet = streetOffset < 13;
        if (onAvenue && (avenueOffset < 3 || avenueOffset >= 10)) return true; // sidewalk positions
        if (onStreet && (streetOffset < 3 || streetOffset >= 10)) return true;
        return false;
    }

    private class_2338 findNearestSidewalk(class_2338 from) {
        for (int radius = 1; radius <= 10; radius++) {
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    if (Math.abs(dx) == radius || Math.abs(dz) == radius) {
                        int x = from.method_10263() + dx;
                        int z = from.method_10260() + dz;
                        if (isOnSidewalk(x, z)) {
                            return new class_2338(x, 65, z);
                        }
                    }
                }
            }
        }
        return null;
    }

    // Custom goal: prefer wander targets on sidewalks
    private static class SidewalkWanderGoal extends class_1394 {
        private final PedestrianEntity pedestrian;

        public SidewalkWanderGoal(PedestrianEntity entity, double speed) {
            super(entity, speed);
            this.pedestrian = entity;
        }

        @Override
        protected class_243 method_6302() {
            // Try to find sidewalk target
            for (int i = 0; i < 10; i++) {
                // The base wander roll may return null; such a try is just skipped.
                class_243 target = super.method_6302();
                if (target != null) {
                    // The block the target lies in: floor, so negative coordinates round down too.
                    int x = (int) Math.floor(target.field_1352);
                    int z = (int) Math.floor(target.field_1350);
                    if (pedestrian.isOnSidewalk(x, z)) {
                        return target;
                    }
                }
            }
            // After ten misses, a fresh unchecked roll is returned, which may lie off the sidewalk
            // or be null.
            return super.method_6302();
        }
    }

    protected boolean method_27071() { return false; }
}
