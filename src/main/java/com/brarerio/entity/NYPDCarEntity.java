package com.brarerio.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4051;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import java.util.EnumSet;

/**
 * NYPD Car — drives on roads, is left as a burning wreck when killed.
 * Strike force: responds to nearby crimes.
 */
public class NYPDCarEntity extends class_1314 {
    /**
     * sirenTick counts up to 5 and resets, so sirenRed flips every 5 ticks and a full red-blue
     * cycle takes 10 ticks.
     */
    private int sirenTick = 0;
    private boolean sirenRed = true;
    private class_243 targetPos;
    /**
     * stuckTicks and lastPos drive the stuck check in method_5773. lastPos stays null until the
     * first live tick, so that tick never counts as stuck.
     */
    private int stuckTicks = 0;
    private class_243 lastPos;

    // Wrecked state
    private boolean isWrecked = false;
    private int wreckTicks = 0;

    // Strike force: officers inside
    private boolean isDeploying = false;
    /**
     * This is counted down only in the non-wrecked part of method_5773, so it stays frozen once
     * the car is wrecked.
     */
    private int deploymentCooldown = 0; // ticks until next deployment allowed
    private boolean sirenActive = true; // stops when police deployed

    public boolean isWrecked() { return isWrecked; }

    public NYPDCarEntity(class_1299<? extends class_1314> type, class_1937 world) {

        super(type, world);
        this.method_5875(false);
    }

    public static class_5132.class_5133 createCarAttributes() {
        return class_1309.method_26827()
            .method_26868(class_5134.field_23716, 100.0)
            .method_26868(class_5134.field_23719, 0.4)
            .method_26868(class_5134.field_23717, 64.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new RespondToCrimeGoal(this));
        this.field_6201.method_6277(1, new DriveOnStreetGoal(this));
    }

    public boolean isSirenRed() { return sirenRed; }

    /**
     * This road test treats offsets 0 to 12 as road, a wider band than the [3,10) one in
     * DriveOnStreetGoal. Target y is always 65. Example: x = -7 gives floorMod 43, so the car is
     * not on an avenue.
     */
    private void pickNewTarget() {
        // Pick a target on a road grid (avenue or street)
        int x = this.method_31477();
        int z = this.method_31479();
        int avenueOffset = Math.floorMod(x, 50);
        int streetOffset = Math.floorMod(z, 50);
        boolean onAvenue = avenueOffset < 13;
        boolean onStreet = streetOffset < 13;

        if (onAvenue) {
            // Drive along the avenue (north or south)
            int dir = this.field_5974.method_43056() ? 1 : -1;
            targetPos = new class_243(x, 65, z + dir * 50);
        } else if (onStreet) {
            // Drive along the street (east or west)
            int dir = this.field_5974.method_43056() ? 1 : -1;
            targetPos = new class_243(x + dir * 50, 65, z);
        } else {
            // Not on a road — find nearest road
            int nearestAvenueX = (x / 50) * 50 + 6;
            targetPos = new class_243(nearestAvenueX, 65, z);
        }
    }

    // Strike force goal: respond to nearby criminals
    static class RespondToCrimeGoal extends class_1352 {
        private final NYPDCarEntity car;
        private CriminalEntity targetCriminal;

        /**
         * Both car goals move the car, so each claims MOVE. The response, at priority 0, then takes the car
         * over from DriveOnStreetGoal instead of being overwritten by it on the same tick.
         */
        public RespondToCrimeGoal(NYPDCarEntity car) {
            this.car = car;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            // A wrecked car, one mid-deployment or one still cooling down never looks for a
            // criminal.
            if (car.isWrecked || car.isDeploying || car.deploymentCooldown > 0) return false;
            // The search is limited to 30 blocks, inside a box grown by 30 on each side of the
            // car.
            targetCriminal = car.method_37908().method_21726(
                CriminalEntity.class,
                class_4051.method_36625().method_18418(30),
                car, car.method_23317(), car.method_23318(), car.method_23321(),
                car.method_5829().method_1014(30)
            );
            return targetCriminal != null && targetCriminal.method_5805();
        }

        @Override
        public boolean method_6266() {
            // This re-runs the full start check, so the criminal is looked up again and the goal
            // stops once the cooldown is set.
            return method_6264() && !car.isDeploying;
        }

        @Override
        public void method_6268() {
            if (targetCriminal == null || !targetCriminal.method_5805()) return;
            class_243 criminalPos = targetCriminal.method_19538();
            class_243 diff = criminalPos.method_1020(car.method_19538());
            double dist = diff.method_37267();

            // Under 8 blocks the car halts and deploys at once. deployPolice sets the 600-tick
            // cooldown, so this branch cannot repeat until that expires.
            if (dist < 8) {
                // Car close enough — deploy police
                car.method_18799(class_243.field_1353);
                car.isDeploying = true;
                deployPolice();
            } else {
                // Drive toward criminal
                class_243 direction = diff.method_1029();
                double speed = 0.35;
                // Only the horizontal velocity is set, scaled to 0.35. The current vertical
                // component is carried over unchanged.
                car.method_18800(direction.field_1352 * speed, car.method_18798().field_1351, direction.field_1350 * speed);

                // Rotate toward target
                float yaw = (float) Math.toDegrees(Math.atan2(-direction.field_1352, direction.field_1350));
                car.method_36456(yaw);
                car.method_5636(yaw);
            }
        }

        private void deployPolice() {
            // Spawn 2 police officers near the car
            if (!(car.method_37908() instanceof class_3218 serverWorld)) return;
            car.sirenActive = false;

            int unitCount = 2;
            for (int i = 0; i < unitCount; i++) {
                PoliceEntity police = ModEntities.POLICE.method_5883(serverWorld);
                if (police != null) {
                    // Each offset lies in [-1.5, 1.5), so both officers land within 1.5 blocks of
                    // the car on x and z.
                    double offsetX = (car.field_5974.method_43058() - 0.5) * 3;
                    double offsetZ = (car.field_5974.method_43058() - 0.5) * 3;
                    police.method_5808(
                        car.method_23317() + offsetX, car.method_23318(), car.method_23321() + offsetZ,
                        car.field_5974.method_43057() * 360f, 0f
                    );
                    // Without this link ReturnToCarGoal never starts for the officer.
                    police.setCarEntity(car);
                    serverWorld.method_8649(police);
                }
            }
            // The siren turns back on only after this has counted down to 0 in method_5773.
            car.deploymentCooldown = 600; // 30 second cooldown before re-deploying
            car.isDeploying = false;
        }
    }

    // Default goal: drive on street grid between avenues and streets
    static class DriveOnStreetGoal extends class_1352 {
        private final NYPDCarEntity car;
        private class_243 target;
        private int ticksOnCurrentTarget = 0;

        public DriveOnStreetGoal(NYPDCarEntity car) {
            this.car = car;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        /**
         * This goal can always start, so the car always has a driving goal to fall back on.
         */
        @Override
        public boolean method_6264() { return true; }

        @Override
        public void method_6269() { pickNewStreetTarget(); }

        @Override
        public void method_6268() {
            // Follows the car's targetPos, which the stuck check in method_5773 replaces.
            target = car.targetPos;
            if (target == null) { pickNewStreetTarget(); return; }
            ticksOnCurrentTarget++;
            class_243 diff = target.method_1020(car.method_19538());
            double dist = diff.method_37267();
            // A new target is picked on arrival within 3 blocks, or after 200 ticks on one target,
            // so a car that cannot reach its target still moves on.
            if (dist < 3 || ticksOnCurrentTarget > 200) {
                pickNewStreetTarget();
                ticksOnCurrentTarget = 0;
                return;
            }
            class_243 direction = diff.method_1029();
            double speed = 0.3;
            car.method_18800(direction.field_1352 * speed, car.method_18798().field_1351, direction.field_1350 * speed);

            float yaw = (float) Math.toDegrees(Math.atan2(-direction.field_1352, direction.field_1350));
            car.method_36456(yaw);
            car.method_5636(yaw);
        }

        /**
         * The road band here is offsets 3 to 9, the same band PedestrianEntity treats as road.
         * Each leg is 40 blocks long.
         */
        private void pickNewStreetTarget() {
            // Road grid: avenues every 50 blocks (avenue: x%50 in [3,9] OR z%50 in [3,9])
            // Drive along these roads rather than jumping across blocks
            int x = car.method_31477();
            int z = car.method_31479();
            int avenueOffset = Math.floorMod(x, 50);
            int streetOffset = Math.floorMod(z, 50);
            boolean onAvenue = avenueOffset >= 3 && avenueOffset < 10;
            boolean onStreet = streetOffset >= 3 && streetOffset < 10;

            if (onAvenue && onStreet) {
                // At an intersection — pick a random direction to drive
                if (car.field_5974.method_43056()) {
                    // Drive along avenue (N-S)
                    int dir = car.field_5974.method_43056() ? 1 : -1;
                    target = new class_243(x, 65, z + dir * 40);
                } else {
                    // Drive along street (E-W)
                    int dir = car.field_5974.method_43056() ? 1 : -1;
                    target = new class_243(x + dir * 40, 65, z);
                }
            } else if (onAvenue) {
                // On avenue — continue south or north
                int dir = car.field_5974.method_43056() ? 1 : -1;
                target = new class_243(x, 65, z + dir * 40);
            } else if (onStreet) {
                // On street — continue east or west
                int dir = car.field_5974.method_43056() ? 1 : -1;
                target = new class_243(x + dir * 40, 65, z);
            } else {
                // Between roads (block interior) — drive to nearest avenue
                int nearestAvenueX = Math.round((float) x / 50) * 50 + 3 + 2; // avenue center
                target = new class_243(nearestAvenueX, 65, z);
            }
            // This keeps the car's own targetPos field in step with the goal's target.
            car.targetPos = target;
        }
    }

    public boolean method_17326() {
        return true;
    }

    @Override
    public void method_6078(class_1282 source) {
        // Only the server side runs this. On the client the car is neither marked wrecked nor
        // stopped.
        if (!this.method_37908().field_9236) {
            // The entity is not removed here. isWrecked switches method_5773 to the wreck branch,
            // which removes the car later.
            isWrecked = true;
            this.method_5977(true);
            this.method_18799(class_243.field_1353);
            // Spawn fire effect + smoke
            class_2338 pos = this.method_24515();
            class_3218 serverWorld = (class_3218) this.method_37908();
            // Blocks are placed at the car's block position and at the neighbour returned by
            // method_10095.
            serverWorld.method_8501(pos, class_2246.field_10036.method_9564());
            serverWorld.method_8501(pos.method_10095(), class_2246.field_10036.method_9564());
            for (int i = 0; i < 20; i++) {
                serverWorld.method_14199(class_2398.field_11237,
                    this.method_23317() + this.field_5974.method_43058() - 0.5,
                    this.method_23318() + this.field_5974.method_43058() + 0.5,
                    this.method_23321() + this.field_5974.method_43058() - 0.5,
                    1, 0, 0.1, 0, 0.02);
            }
            // Do NOT call super.onDeath() or discard() — car stays as a wreck
        }
    }

    /**
     * The superclass call is skipped entirely while the car is wrecked.
     */
    @Override
    protected void method_6070() {
        // Only run while not wrecked
        if (!isWrecked) super.method_6070();
    }

    @Override
    public void method_5773() {
        if (isWrecked) {
            wreckTicks++;
            // Smoke particles every 10 ticks
            if (wreckTicks % 10 == 0 && this.method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_11251,
                    this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
                    3, 0.3, 0.2, 0.3, 0.01);
                if (wreckTicks % 20 == 0) {
                    serverWorld.method_14199(class_2398.field_11240,
                        this.method_23317(), this.method_23318() + 0.3, this.method_23321(),
                        2, 0.2, 0.1, 0.2, 0.01);
                }
            }
            // Wrecked cars despawn after 200 ticks (10s)
            if (wreckTicks > 200) {
                // Removal happens on tick 201, the first one where wreckTicks exceeds 200.
                this.method_31472();
            }
            return; // Skip normal car tick logic
        }
        super.method_5773();
        // The cooldown ticks down only on live ticks, after the superclass tick has run.
        if (deploymentCooldown > 0) deploymentCooldown--;

        // Siren flash: red/blue alternating every 5 ticks (only when siren active)
        if (sirenActive) {
            sirenTick++;
            if (sirenTick >= 5) {
                sirenTick = 0;
                sirenRed = !sirenRed;
            }
        }
        // Re-activate siren after cooldown if not deploying
        if (!sirenActive && deploymentCooldown == 0) {
            sirenActive = true;
        }

        // Stuck check
        if (lastPos != null && this.method_19538().method_1025(lastPos) < 0.001) {
            stuckTicks++;
            // After 41 stuck ticks in a row a new target is picked and the count restarts.
            if (stuckTicks > 40) {
                pickNewTarget();
                stuckTicks = 0;
            }
        } else {
            stuckTicks = 0;
        }
        lastPos = this.method_19538();
    }
}
