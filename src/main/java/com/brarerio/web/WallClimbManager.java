/*
 * Tracks wall climbing per player UUID and drives the climb motion each tick. setClimbInput stores
 * the latest forward and strafe values, and tickPlayer looks for a wall beside the player, creates
 * or refreshes a ClimbState, and turns the stored input into a velocity set through method_18800.
 * When no wall is found, or method_24828 is true, the state is kept but flagged off, while
 * stopClimbing removes it outright. isClimbing, getClimbState and getClimbDirection only read the
 * map, so they reflect the most recent tickPlayer or stopClimbing call.
 */
package com.brarerio.web;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;

public class WallClimbManager {

    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static WallClimbManager INSTANCE;

    /**
     * Entries outlive a climb: tickPlayer only flags them off, and only stopClimbing removes one.
     */
    private final Map<UUID, ClimbState> climbingPlayers = new HashMap<>();
    /**
     * Entries are replaced, never removed, so tickPlayer keeps using the last values sent until
     * new ones arrive.
     */
    private final Map<UUID, ClimbInput> climbInputs = new HashMap<>();

    public static WallClimbManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WallClimbManager();
        }
        return INSTANCE;
    }

    /**
     * climbTicks counts consecutive climbing ticks and goes back to 0 when a climb ends;
     * wallDirection is refreshed on every climbing tick.
     */
    public static class ClimbState {
        public class_2350 wallDirection;
        public int climbTicks;
        public boolean isClimbing;

        public ClimbState(class_2350 dir) {
            this.wallDirection = dir;
            this.climbTicks = 0;
            this.isClimbing = true;
        }
    }

    public static class ClimbInput {
        public float forward;
        public float strafe;

        public ClimbInput(float forward, float strafe) {
            this.forward = forward;
            this.strafe = strafe;
        }
    }

    public void setClimbInput(class_1657 player, float forward, float strafe) {
        climbInputs.put(player.method_5667(), new ClimbInput(forward, strafe));
    }

    public boolean isClimbing(class_1657 player) {
        ClimbState state = climbingPlayers.get(player.method_5667());
        return state != null && state.isClimbing;
    }

    public ClimbState getClimbState(class_1657 player) {
        return climbingPlayers.get(player.method_5667());
    }

    /**
     * Returns null when no state exists, but an inactive state still returns the last wall it was
     * on.
     */
    public class_2350 getClimbDirection(class_1657 player) {
        ClimbState state = climbingPlayers.get(player.method_5667());
        return state != null ? state.wallDirection : null;
    }

    public void tickPlayer(class_1657 player) {
        class_1937 world = player.method_37908();
        class_2350 wallDir = findAdjacentWall(player, world);
        ClimbState state = climbingPlayers.get(player.method_5667());

        // A wall next to the player is not enough: climbing also needs method_24828 to be false.
        if (wallDir != null && !player.method_24828()) {
            if (state == null) {
                state = new ClimbState(wallDir);
                climbingPlayers.put(player.method_5667(), state);
            } else {
                state.wallDirection = wallDir;
                state.isClimbing = true;
            }

            state.climbTicks++;

            class_243 velocity = player.method_18798();
            ClimbInput input = climbInputs.get(player.method_5667());
            float forward = input != null ? input.forward : 0;
            float strafe = input != null ? input.strafe : 0;

            // Worked example: with forward above 0.1, vertical speed is 0.2, or 0.35 when
            // method_5624 is true. Backward input gives -0.14 or -0.245.
            double climbSpeed = player.method_5624() ? 0.35 : 0.2;
            double verticalMove = 0;

            if (forward > 0.1) {
                verticalMove = climbSpeed;
            } else if (forward < -0.1) {
                verticalMove = -climbSpeed * 0.7;
            } else {
                // With no vertical input the player slides: a fall faster than -0.02 is clamped to
                // -0.02, and anything else is halved, so 0.1 becomes 0.05.
                verticalMove = velocity.field_1351 < -0.02 ? -0.02 : velocity.field_1351 * 0.5;
            }

            // Horizontal velocity is replaced, not added to, so without strafe the player's x and
            // z motion stops. A strafe moves 0.8 times climbSpeed per tick, for example 0.16 at
            // the slower speed.
            class_243 sideMove = class_243.field_1353;
            if (Math.abs(strafe) > 0.1) {
                class_243 sideDir = getSideDirection(wallDir, strafe > 0);
                sideMove = sideDir.method_1021(climbSpeed * 0.8);
            }

            player.method_18800(sideMove.field_1352, verticalMove, sideMove.field_1350);
            player.field_6037 = true;
        } else {
            // The entry stays in the map, so the next climb reuses it with the tick count
            // restarting from 0.
            if (state != null) {
                state.isClimbing = false;
                state.climbTicks = 0;
            }
        }
    }

    /**
     * Checks directions in the order of field_11062, using both the block beside the player's
     * block position and the one above it. Either block passing method_26212 counts, and the first
     * direction whose face is under 0.5 away wins. Returns null when none qualifies.
     */
    private class_2350 findAdjacentWall(class_1657 player, class_1937 world) {
        class_2338 playerPos = player.method_24515();

        for (class_2350 dir : class_2350.class_2353.field_11062) {
            class_2338 checkPos = playerPos.method_10093(dir);
            class_2680 state = world.method_8320(checkPos);

            class_2338 checkPosUp = playerPos.method_10084().method_10093(dir);
            class_2680 stateUp = world.method_8320(checkPosUp);

            if (state.method_26212(world, checkPos) || stateUp.method_26212(world, checkPosUp)) {
                double dist = getDistanceToWall(player, dir);
                if (dist < 0.5) {
                    return dir;
                }
            }
        }

        return null;
    }

    /**
     * Gap from the player's coordinate to the near face of the neighbouring block. Example for
     * field_11035: a player at z 10.7 has the neighbour at z 11, giving 0.3. For field_11043, a
     * player at z 10.3 with the neighbour at z 9 gives 10.3 - 9 - 1 = 0.3. Other directions return
     * 1.0, which never passes the 0.5 test.
     */
    private double getDistanceToWall(class_1657 player, class_2350 dir) {
        class_243 pos = player.method_19538();
        class_2338 blockPos = player.method_24515().method_10093(dir);

        return switch (dir) {
            case field_11043 -> pos.field_1350 - blockPos.method_10260() - 1;
            case field_11035 -> blockPos.method_10260() - pos.field_1350;
            case field_11039 -> pos.field_1352 - blockPos.method_10263() - 1;
            case field_11034 -> blockPos.method_10263() - pos.field_1352;
            default -> 1.0;
        };
    }

    /**
     * Against field_11043/field_11035 walls strafing moves along x, and against the other two it
     * moves along z. Opposite walls face the player opposite ways, so they move opposite ways, as
     * the swing's steering does for a positive strafe: +x when facing a field_11035 wall (yaw 0).
     * Any other direction gives no sideways movement.
     */
    private class_243 getSideDirection(class_2350 wallDir, boolean right) {
        return switch (wallDir) {
            case field_11035 -> right ? new class_243(1, 0, 0) : new class_243(-1, 0, 0);
            case field_11043 -> right ? new class_243(-1, 0, 0) : new class_243(1, 0, 0);
            case field_11039 -> right ? new class_243(0, 0, 1) : new class_243(0, 0, -1);
            case field_11034 -> right ? new class_243(0, 0, -1) : new class_243(0, 0, 1);
            default -> class_243.field_1353;
        };
    }

    /**
     * Drops the state entirely, so isClimbing is false at once. The stored input entry is left in
     * place.
     */
    public void stopClimbing(class_1657 player) {
        climbingPlayers.remove(player.method_5667());
    }
}
