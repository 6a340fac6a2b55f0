/*
 * Owns one web line per player UUID and turns it into motion. The try methods cast a ray up to 60
 * blocks along the look direction and, on a block hit, store a WebConnection in one mode and send
 * the anchor to clients through ModNetworking. tick runs once per player every server tick: it
 * drops the line when no WebShooterItem is held, and otherwise applies that mode's physics, either
 * a straight pull toward the anchor for zip gun, wall zip and grapple, or a rope swing. disconnect
 * removes the line and flings a server player using the stored velocity. reelWeb and
 * applyMovementInput adjust velocity between ticks.
 */
package com.brarerio.web;

import com.brarerio.item.WebShooterItem;
import com.brarerio.network.ModNetworking;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class WebManager {

    private static WebManager INSTANCE;

    /**
     * Both real lines and the mirrors written by setConnectionFromSync live in this map, keyed by
     * player UUID.
     */
    private final Map<UUID, WebConnection> connections = new HashMap<>();

    /**
     * GRAVITY is subtracted each swing tick before AIR_RESISTANCE scales the whole velocity, so a
     * speed of 1.0 keeps 0.998 per tick.
     */
    private static final double GRAVITY = 0.05;
    private static final double AIR_RESISTANCE = 0.998;
    private static final double SWING_ACCELERATION = 0.06;
    private static final double MAX_WEB_DISTANCE = 60.0;
    /**
     * Only tryShootWeb enforces MIN_WEB_DISTANCE; the other shots accept a hit at any range up to
     * the ray's end.
     */
    private static final double MIN_WEB_DISTANCE = 3.0;
    private static final double RELEASE_BOOST = 1.5;

    /**
     * Taken off the rope length on each swing tick after the first 10, down to the 3.0 floor in
     * WebConnection.
     */
    private static final double WEB_SHORTEN_RATE = 0.15;

    private static final double GRAPPLE_PULL_SPEED = 1.8;

    /**
     * The SPEED values are the full velocity magnitude set on each pulling tick. The LAUNCH_BOOST
     * values are the upward velocity given when a pull ends near the anchor.
     */
    private static final double ZIPGUN_SPEED = 2.8;
    private static final double ZIPGUN_LAUNCH_BOOST = 1.2;

    private static final double WALL_ZIP_SPEED = 3.2;
    private static final double WALL_ZIP_LAUNCH_BOOST = 1.5;

    public static WebManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WebManager();
        }
        return INSTANCE;
    }

    /**
     * Works as a toggle: any existing line, whatever its mode, is released through disconnect,
     * with its fling, instead of a new shot being fired.
     */
    public void tryShootWeb(class_1657 player) {
        class_1937 world = player.method_37908();

        if (connections.containsKey(player.method_5667())) {
            disconnect(player);
            return;
        }

        class_243 eyePos = player.method_33571();
        class_243 lookVec = player.method_5828(1.0f);
        // The ray ends 60 blocks out along the look vector from the eye.
        class_243 endPos = eyePos.method_1019(lookVec.method_1021(MAX_WEB_DISTANCE));

        class_3965 hitResult = world.method_17742(new class_3959(
                eyePos, endPos,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        ));

        // Only a block hit creates a line. A miss changes nothing and sends nothing.
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            class_243 hitPos = hitResult.method_17784();
            double distance = eyePos.method_1022(hitPos);

            // The 3-block minimum is measured from the eye, while the stored length is measured
            // from method_19538. The upper bound already holds because the ray stops at 60.
            if (distance >= MIN_WEB_DISTANCE && distance <= MAX_WEB_DISTANCE) {
                WebConnection connection = new WebConnection(hitPos, player.method_19538());
                connection.setVelocity(player.method_18798());
                connections.put(player.method_5667(), connection);

                if (player instanceof class_3222 serverPlayer) {
                    ModNetworking.syncWebToClients(serverPlayer, true, hitPos);
                }
            }
        }
    }

    /**
     * Replaces any existing line without a release fling, and has no minimum distance. On a hit,
     * the new anchor sync supersedes the old one on clients.
     */
    public void tryGrapplePull(class_1657 player) {
        class_1937 world = player.method_37908();

        WebConnection previous = connections.remove(player.method_5667());

        class_243 eyePos = player.method_33571();
        class_243 lookVec = player.method_5828(1.0f);
        class_243 endPos = eyePos.method_1019(lookVec.method_1021(MAX_WEB_DISTANCE));

        class_3965 hitResult = world.method_17742(new class_3959(
                eyePos, endPos,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        ));

        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            class_243 hitPos = hitResult.method_17784();
            WebConnection connection = new WebConnection(hitPos, player.method_19538());
            // Grapple lines are ignored by reelWeb and applyMovementInput, so the pull in
            // applySwingPhysics is the only thing moving them.
            connection.setGrapplePull(true);
            connection.setVelocity(player.method_18798());
            connections.put(player.method_5667(), connection);

            if (player instanceof class_3222 serverPlayer) {
                ModNetworking.syncWebToClients(serverPlayer, true, hitPos);
            }
        } else if (previous != null && player instanceof class_3222 serverPlayer) {
            // A miss leaves no line, so clients drop the one that was removed above.
            ModNetworking.syncWebToClients(serverPlayer, false, null);
        }
    }

    /**
     * Same replace-then-cast pattern as tryGrapplePull. reelWeb still shortens zip-gun lines, but
     * the next physics tick overwrites the velocity with the zip pull.
     */
    public void tryZipGun(class_1657 player) {
        class_1937 world = player.method_37908();

        WebConnection previous = connections.remove(player.method_5667());

        class_243 eyePos = player.method_33571();
        class_243 lookVec = player.method_5828(1.0f);
        class_243 endPos = eyePos.method_1019(lookVec.method_1021(MAX_WEB_DISTANCE));

        class_3965 hitResult = world.method_17742(new class_3959(
                eyePos, endPos,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        ));

        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            class_243 hitPos = hitResult.method_17784();
            WebConnection connection = new WebConnection(hitPos, player.method_19538());
            connection.setZipGun(true);
            connection.setVelocity(player.method_18798());
            connections.put(player.method_5667(), connection);

            if (player instanceof class_3222 serverPlayer) {
                ModNetworking.syncWebToClients(serverPlayer, true, hitPos);
            }
        } else if (previous != null && player instanceof class_3222 serverPlayer) {
            // A miss leaves no line, so clients drop the one that was removed above.
            ModNetworking.syncWebToClients(serverPlayer, false, null);
        }
    }

    public void tryWallZip(class_1657 player) {
        class_1937 world = player.method_37908();

        // Only a player that WallClimbManager currently reports as climbing can wall-zip;
        // otherwise nothing changes.
        if (!WallClimbManager.getInstance().isClimbing(player)) {
            return;
        }

        WebConnection previous = connections.remove(player.method_5667());
        // The climb ends before the ray is cast, so even a miss takes the player off the wall.
        WallClimbManager.getInstance().stopClimbing(player);

        class_243 eyePos = player.method_33571();
        class_243 lookVec = player.method_5828(1.0f);
        class_243 endPos = eyePos.method_1019(lookVec.method_1021(MAX_WEB_DISTANCE));

        class_3965 hitResult = world.method_17742(new class_3959(
                eyePos, endPos,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        ));

        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            class_243 hitPos = hitResult.method_17784();
            WebConnection connection = new WebConnection(hitPos, player.method_19538());
            connection.setWallZip(true);
            connection.setVelocity(player.method_18798());
            connections.put(player.method_5667(), connection);

            if (player instanceof class_3222 serverPlayer) {
                ModNetworking.syncWebToClients(serverPlayer, true, hitPos);
            }
        } else if (previous != null && player instanceof class_3222 serverPlayer) {
            // A miss leaves no line, so clients drop the one that was removed above.
            ModNetworking.syncWebToClients(serverPlayer, false, null);
        }
    }

    /**
     * Flings from the velocity stored on the connection, not the player's current one. Worked
     * example: stored (1, 0, 0) becomes (1.5, 0, 0), the horizontal speed of 1 gives a lift of
     * min(0.6, 0.4) = 0.4, and since y is below 0.3 the result is (1.5, 0.4, 0). For players that
     * are not class_3222 the line is only removed.
     */
    public void disconnect(class_1657 player) {
        WebConnection connection = connections.remove(player.method_5667());
        if (connection != null) {
            class_243 velocity = connection.getVelocity();

            if (player instanceof class_3222 serverPlayer) {
                class_243 boostedVel = velocity.method_1021(RELEASE_BOOST);

                double horizSpeed = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350);
                double upBoost = Math.min(0.6, horizSpeed * 0.4);
                if (velocity.field_1351 < 0.3) {
                    boostedVel = boostedVel.method_1031(0, upBoost, 0);
                }

                serverPlayer.method_18799(boostedVel);
                serverPlayer.field_6037 = true;
                ModNetworking.syncWebToClients(serverPlayer, false, null);
            }
        }
    }

    /**
     * Shortens the rope by 0.8 on any side, down to the 3.0 floor, and adds 0.15 toward the anchor
     * only for server players. The stored velocity is updated so a release flings with the pull
     * included.
     */
    public void reelWeb(class_1657 player) {
        WebConnection connection = connections.get(player.method_5667());
        if (connection != null && !connection.isGrapplePull()) {
            connection.shortenWeb(0.8);

            if (player instanceof class_3222 serverPlayer) {
                class_243 attachPoint = connection.getAttachmentPoint();
                class_243 playerPos = player.method_19538();
                class_243 pullDir = attachPoint.method_1020(playerPos).method_1029();

                class_243 velocity = player.method_18798();
                velocity = velocity.method_1019(pullDir.method_1021(0.15));

                serverPlayer.method_18799(velocity);
                serverPlayer.field_6037 = true;
                connection.setVelocity(velocity);
            }
        }
    }

    /**
     * Yaw is in degrees. At yaw 0 the forward vector is (0, 0, 1) and the right vector is (1, 0,
     * 0). Each input adds 0.18 times its value, so full forward plus full strafe adds about 0.25.
     * Wall-zip lines are not excluded, but their pull replaces this velocity on the next tick.
     */
    public void applyMovementInput(class_1657 player, float forward, float strafe, float yaw) {
        WebConnection connection = connections.get(player.method_5667());
        if (connection != null && !connection.isGrapplePull() && !connection.isZipGun()) {
            if (player instanceof class_3222 serverPlayer) {
                float yawRad = yaw * ((float)Math.PI / 180F);
                class_243 forwardVec = new class_243(-Math.sin(yawRad), 0, Math.cos(yawRad));
                class_243 rightVec = new class_243(Math.cos(yawRad), 0, Math.sin(yawRad));

                double moveStrength = 0.18;
                class_243 moveForce = forwardVec.method_1021(forward * moveStrength).method_1019(rightVec.method_1021(strafe * moveStrength));

                class_243 velocity = player.method_18798().method_1019(moveForce);
                serverPlayer.method_18799(velocity);
                serverPlayer.field_6037 = true;
                connection.setVelocity(velocity);
            }
        }
    }

    public void tick(class_1657 player) {
        WebConnection connection = connections.get(player.method_5667());
        if (connection == null) return;

        boolean holdingWebShooter = isHoldingWebShooter(player);

        // Putting the shooter away releases the line with the normal disconnect fling.
        if (!holdingWebShooter) {
            disconnect(player);
            return;
        }

        applySwingPhysics(player, connection);
    }

    private boolean isHoldingWebShooter(class_1657 player) {
        class_1799 mainHand = player.method_6047();
        class_1799 offHand = player.method_6079();
        return mainHand.method_7909() instanceof WebShooterItem || offHand.method_7909() instanceof WebShooterItem;
    }

    private void applySwingPhysics(class_1657 player, WebConnection connection) {
        // Non-server players return before connection.tick, so ticksExisted counts server ticks
        // only.
        if (!(player instanceof class_3222 serverPlayer)) return;

        connection.tick();

        class_243 attachPoint = connection.getAttachmentPoint();
        // The rope is measured from the body centre, while webLength was measured from
        // method_19538 at attach. The two can therefore differ by up to half of method_17682.
        class_243 playerCenter = player.method_19538().method_1031(0, player.method_17682() / 2.0f, 0);

        double webLength = connection.getWebLength();

        class_243 velocity = player.method_18798();

        // A non-finite component resets velocity to zero before it can spread through the rope
        // maths.
        if (!Double.isFinite(velocity.field_1352) || !Double.isFinite(velocity.field_1351) || !Double.isFinite(velocity.field_1350)) {
            velocity = class_243.field_1353;
        }

        class_243 ropeVec = playerCenter.method_1020(attachPoint);
        double currentLength = ropeVec.method_1033();

        // Keeps the division below from blowing up when the player is at the anchor.
        if (currentLength < 0.1) currentLength = 0.1;

        class_243 ropeDir = ropeVec.method_1021(1.0 / currentLength);

        // Worked example: a pull vector of (3, 0, 4) at distance 5 sets (1.68, 0, 2.24). Inside
        // 2.5, for example (1.2, 0, 1.6), the launch direction (0.6, 0, 0.8) gives (0.3, 1.2,
        // 0.4). disconnect runs first because it sets its own boosted velocity, which the launch
        // then overwrites.
        if (connection.isZipGun()) {
            class_243 pullDir = attachPoint.method_1020(playerCenter);
            double pullDist = pullDir.method_1033();

            if (pullDist < 2.5) {
                class_243 launchDir = pullDir.method_1029();
                velocity = new class_243(launchDir.field_1352 * 0.5, ZIPGUN_LAUNCH_BOOST, launchDir.field_1350 * 0.5);
                disconnect(player);
                serverPlayer.method_18799(velocity);
                serverPlayer.field_6037 = true;
                return;
            }

            velocity = pullDir.method_1029().method_1021(ZIPGUN_SPEED);
            serverPlayer.method_18799(velocity);
            serverPlayer.field_6037 = true;
            serverPlayer.field_6017 = 0;
            connection.setVelocity(velocity);
            return;
        }

        // Same as the zip gun with a faster pull and a stronger launch. At 2 blocks away along x,
        // the launch is (0.8, 1.5, 0).
        if (connection.isWallZip()) {
            class_243 pullDir = attachPoint.method_1020(playerCenter);
            double pullDist = pullDir.method_1033();

            if (pullDist < 2.5) {
                class_243 launchDir = pullDir.method_1029();
                velocity = new class_243(launchDir.field_1352 * 0.8, WALL_ZIP_LAUNCH_BOOST, launchDir.field_1350 * 0.8);
                disconnect(player);
                serverPlayer.method_18799(velocity);
                serverPlayer.field_6037 = true;
                return;
            }

            velocity = pullDir.method_1029().method_1021(WALL_ZIP_SPEED);
            serverPlayer.method_18799(velocity);
            serverPlayer.field_6037 = true;
            serverPlayer.field_6017 = 0;
            connection.setVelocity(velocity);
            return;
        }

        // Ends closer, at 2.0, and launches with half the unit direction plus a fixed 0.6 upward.
        if (connection.isGrapplePull()) {
            class_243 pullDir = attachPoint.method_1020(playerCenter);
            double pullDist = pullDir.method_1033();

            if (pullDist < 2.0) {
                velocity = pullDir.method_1029().method_1021(0.5).method_1031(0, 0.6, 0);
                disconnect(player);
                serverPlayer.method_18799(velocity);
                serverPlayer.field_6037 = true;
                return;
            }

            velocity = pullDir.method_1029().method_1021(GRAPPLE_PULL_SPEED);
            serverPlayer.method_18799(velocity);
            serverPlayer.field_6037 = true;
            serverPlayer.field_6017 = 0;
            connection.setVelocity(velocity);
            return;
        }

        // For a rope line with method_24828 true, a horizontal speed over 0.3 becomes a hop. For
        // example, (0.4, 0, 0.3) at speed 0.5 becomes (0.44, 0.5, 0.33), and the rest of the
        // physics is skipped for this tick.
        if (player.method_24828()) {
            double horizontalSpeed = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350);
            if (horizontalSpeed > 0.3) {
                class_243 horizontalDir = new class_243(velocity.field_1352, 0, velocity.field_1350).method_1029();
                velocity = horizontalDir.method_1021(horizontalSpeed * 1.1).method_1031(0, 0.5, 0);
                serverPlayer.method_18799(velocity);
                serverPlayer.field_6037 = true;
                connection.setVelocity(velocity);
                serverPlayer.field_6017 = 0;
                return;
            }
        }

        // Worked example: after the first 10 ticks, a 20-block rope takes about 114 more ticks to
        // reach the 3.0 floor.
        if (connection.getTicksExisted() > 10) {
            connection.shortenWeb(WEB_SHORTEN_RATE);
        }

        // From rest, one tick gives y = -0.05 * 0.998 = -0.0499.
        velocity = velocity.method_1031(0, -GRAVITY, 0);
        velocity = velocity.method_1021(AIR_RESISTANCE);

        // The constraint starts at 90% of the length, for example 9 blocks for a 10-block rope.
        // ropeDir points from the anchor to the player, so a positive dot product is outward
        // motion, which is removed while inward motion is kept.
        if (currentLength >= webLength * 0.90) {
            double radialSpeed = velocity.method_1026(ropeDir);
            if (radialSpeed > 0) {
                velocity = velocity.method_1020(ropeDir.method_1021(radialSpeed));
            }

            // Moves the player half of the overshoot back each tick rather than snapping. At 12
            // blocks on a 10-block rope, the player is moved 1 block toward the anchor.
            if (currentLength > webLength) {
                class_243 targetPos = attachPoint.method_1019(ropeDir.method_1021(webLength));
                class_243 correction = targetPos.method_1020(playerCenter).method_1021(0.5);
                serverPlayer.method_5814(player.method_23317() + correction.field_1352, player.method_23318() + correction.field_1351, player.method_23321() + correction.field_1350);
            }
        }

        // Adds 0.06 along the current swing direction to keep the swing going. Below 0.05 the
        // direction is too unreliable to use, and from 2.5 up no more is added.
        class_243 tangentialVel = velocity.method_1020(ropeDir.method_1021(velocity.method_1026(ropeDir)));
        double tangentSpeed = tangentialVel.method_1033();

        if (tangentSpeed > 0.05 && tangentSpeed < 2.5) {
            class_243 tangentDir = tangentialVel.method_1021(1.0 / tangentSpeed);
            velocity = velocity.method_1019(tangentDir.method_1021(SWING_ACCELERATION));
        }

        // The cap keeps direction and scales speed, so a speed of 5 is multiplied by 0.7.
        double maxSpeed = 3.5;
        double speed = velocity.method_1033();
        if (speed > maxSpeed) {
            velocity = velocity.method_1021(maxSpeed / speed);
        }

        // Storing the velocity lets disconnect fling from the latest swing speed. Only rope mode
        // sets the swinging flag.
        connection.setVelocity(velocity);
        connection.setSwinging(true);

        serverPlayer.method_18799(velocity);
        serverPlayer.field_6037 = true;
        serverPlayer.field_6017 = 0;
    }

    public boolean isConnected(class_1657 player) {
        return connections.containsKey(player.method_5667());
    }

    public WebConnection getConnection(class_1657 player) {
        return connections.get(player.method_5667());
    }

    public WebConnection getConnection(UUID playerId) {
        return connections.get(playerId);
    }

    /**
     * Unlike disconnect, this removes the line with no fling and no sync.
     */
    public void clearConnection(UUID playerId) {
        connections.remove(playerId);
    }

    /**
     * Mirror for synced players. The anchor is passed as both points, so webLength is 0 and only
     * the anchor point is meaningful. A sync that repeats the anchor of the connection already held
     * (the server's own, when client and server share this manager in singleplayer) keeps it.
     */
    public void setConnectionFromSync(UUID playerId, boolean connected, class_243 attachPoint) {
        if (connected && attachPoint != null) {
            if (connections.containsKey(playerId) && attachPoint.equals(connections.get(playerId).getAttachmentPoint())) return;
            WebConnection connection = new WebConnection(attachPoint, attachPoint);
            connections.put(playerId, connection);
        } else {
            // A disconnect sync, or a connect sync without an anchor, removes any line held for
            // that player.
            connections.remove(playerId);
        }
    }
}
