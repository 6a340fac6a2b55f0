/*
 * Tests the web actions on a live server. Each test builds a server with TestHost, places stone
 * through WebRig, adds players holding the web shooter, sends client payloads and ticks, then
 * checks the WebManager connection, the player's position and velocity, and the payloads the
 * player was sent. WebManager is one shared instance keyed by UUID, so each player name appears
 * only once in the class and gives its own UUID. The helper released reproduces the server's
 * release rule, so the tests can compare against stored velocities they read back.
 */
package com.brarerio.web;

import com.brarerio.TestHost;
import com.brarerio.network.WebActionPayload;
import com.brarerio.network.WebMovementPayload;
import com.brarerio.network.WebSyncPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import java.util.List;

import static com.brarerio.web.WebRig.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Web shooting, swinging, grapple, zip gun, reel and steering on the server: web_action / web_movement payloads
 * from the player's client, the server's tick (queued work, the player's move, then WebTickHandler) and the web_sync
 * payloads the server sends.
 */
class WebSwingTest {
    private static final WebManager WEBS = WebManager.getInstance();

    /**
     * Only sends the payload; each test calls server.tick afterwards before it checks the outcome.
     */
    private static void act(class_3222 player, String action) {
        send(player, new WebActionPayload(action));
    }

    /** The release rule: stored x 1.5, plus 0.4 x horizontal speed (at most 0.6) upward when stored y < 0.3. */
    private static class_243 released(class_243 v) {
        // Worked cases: (1, 0, 0) has y below 0.3 and horizontal speed 1, so up is 0.4 and the
        // result is (1.5, 0.4, 0). For (2, 0, 0), 0.8 is capped to 0.6, giving (3, 0.6, 0). For
        // (1, 0.5, 0), y is not below 0.3, so up is 0 and the result is (1.5, 0.75, 0).
        double up = v.field_1351 < 0.3 ? Math.min(0.6, Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350) * 0.4) : 0;
        return v.method_1021(1.5).method_1031(0, up, 0);
    }

    /**
     * Needs at least one sent payload, and the newest one must be a WebSyncPayload or the cast
     * fails.
     */
    private static WebSyncPayload lastSync(class_3222 player) {
        return (WebSyncPayload) player.sentPayloads.get(player.sentPayloads.size() - 1);
    }

    @Test
    void shootAttachesAtTheFeetDistanceSyncsTheWorldAndReleaseLetsGo() {
        MinecraftServer server = TestHost.server();
        // A single stone at y 72 straight above the player, whose feet are at 66; 72 - 66 gives
        // the expected rope length of 6.
        stone(server.method_30002(), 0, 72, 0, 0, 72, 0);
        class_3222 player = player(server, "shooter", 0.5, 66, 0.5, 0, -90);
        // The player near sits 8 blocks off on both x and z from the shooter. The player elsewhere
        // runs /nyc first and is expected to receive no sync, while near receives exactly the one
        // the shooter got.
        class_3222 near = player(server, "shooter-near", 8.5, 64, 8.5, 0, 0);
        class_3222 elsewhere = player(server, "shooter-elsewhere", 0.5, 64, 0.5, 0, 0);
        server.runCommand(new class_2168(server, elsewhere), "/nyc");

        act(player, "shoot");
        server.tick();
        WebSyncPayload sync = lastSync(player);
        assertTrue(sync.connected());
        assertEquals(player.method_5667(), sync.playerId());
        // Straight up from the eye, the ray enters the block's bottom face; the rope is 6 from the feet.
        assertVec(new class_243(0.5, 72, 0.5), sync.getAttachPoint());
        assertEquals(6.0, WEBS.getConnection(player).getWebLength(), 1e-9);
        assertEquals(List.of(sync), near.sentPayloads);
        assertTrue(elsewhere.sentPayloads.isEmpty());

        // Read before the release, because releasing removes the connection that holds the
        // velocity.
        class_243 stored = WEBS.getConnection(player).getVelocity();
        class_243 before = player.method_19538();
        act(player, "release");
        server.tick();
        assertFalse(WEBS.isConnected(player));
        assertFalse(lastSync(player).connected());
        assertFalse(lastSync(near).connected());
        // The release velocity is what the host then moves the player by.
        assertVec(released(stored), player.method_19538().method_1020(before));
    }

    @Test
    void shootNeedsABlockThreeTo60AwayAndAKnownAction() {
        MinecraftServer server = TestHost.server(false);
        stone(server.method_30002(), 0, 65, 2, 0, 65, 2);
        stone(server.method_30002(), 0, 64, -6, 0, 66, -6);
        class_3222 player = player(server, "shooter-rules", 0.5, 64, 0.0, 0, 0);

        // The stone at z 2 has its face 2 from the eye at z 0, under the 3-block minimum, so
        // nothing attaches.
        act(player, "shoot"); // the block's face is 2 from the eye
        server.tick();
        player.setPitch(-90); // the sky
        act(player, "shoot");
        server.tick();
        player.method_5808(0.5, 64, 0.0, 180, 0); // a block 5 away
        act(player, "Shoot");
        act(player, "fly");
        server.tick();
        // The sky shot and the unknown actions "Shoot" and "fly" also fail: action names are
        // matched exactly. None of the three ticks connected the player, sent a payload or moved
        // it.
        assertFalse(WEBS.isConnected(player));
        assertTrue(player.sentPayloads.isEmpty());
        assertVec(new class_243(0.5, 64, 0.0), player.method_19538());

        // At yaw 180 the ray runs toward -z and meets the stone at z -6, whose near face at z -5
        // is 5 away.
        act(player, "shoot");
        server.tick();
        assertTrue(WEBS.isConnected(player));
    }

    @Test
    void releaseBoostsTheStoredVelocityAndShootAgainReleases() {
        MinecraftServer server = TestHost.server(false);
        stone(server.method_30002(), -1, 80, -1, 1, 80, 1);
        class_3222 player = player(server, "release", 0.5, 70, 0.5, 0, -90);
        // stored velocity -> release velocity: (1,0,0) gets 0.4 up, (2,0,0) the cap 0.6, (1,0.5,0) no lift
        class_243[][] cases = {
                {new class_243(1, 0, 0), new class_243(1.5, 0.4, 0)},
                {new class_243(2, 0, 0), new class_243(3, 0.6, 0)},
                {new class_243(1, 0.5, 0), new class_243(1.5, 0.75, 0)}};
        // The middle case shows that a second shoot while connected releases the web just like
        // release.
        String[] letGo = {"release", "shoot", "release"};
        for (int i = 0; i < cases.length; i++) {
            player.method_5808(0.5, 70, 0.5, 0, -90);
            player.method_18799(cases[i][0]);
            // The velocity set just above is what the shoot stores; both actions run within the
            // single tick that follows.
            act(player, "shoot"); // stores the player's velocity
            act(player, letGo[i]);
            server.tick();
            // The tick moves the player by the release velocity, so the offset from the start
            // point equals the expected release vector.
            assertVec(cases[i][1], player.method_19538().method_1020(new class_243(0.5, 70, 0.5)));
            assertFalse(WEBS.isConnected(player));
            assertFalse(lastSync(player).connected());
        }
    }

    @Test
    void swingFollowsTheSwingPhysicsShortensAndDroppingTheShooterReleases() {
        MinecraftServer server = TestHost.server(false);
        stone(server.method_30002(), 0, 76, 0, 0, 76, 0);
        class_3222 player = player(server, "swinger", 0.5, 70, 0.5, 0, -90);
        player.method_18799(new class_243(0.5, 0, 0));
        act(player, "shoot");
        server.tick();

        // The host moved the player by (0.5, 0, 0), then gravity 0.08 and drag 0.98; then the swing:
        class_243 anchor = WEBS.getConnection(player).getAttachmentPoint();
        class_243 pos = new class_243(1.0, 70, 0.5);
        // Host step: x 0.5 x 0.98 = 0.49 and y (0 - 0.08) x 0.98 = -0.0784. The swing then adds
        // 0.05 downward and scales by 0.998.
        class_243 v = new class_243(0.49, -0.0784, 0).method_1031(0, -0.05, 0).method_1021(0.998);
        // The centre (1.0, 70.9, 0.5) is sqrt(0.25 + 5.1 x 5.1) ≈ 5.12 from the anchor (0.5, 76,
        // 0.5), so the rope does not pull.
        class_243 ropeDir = pos.method_1031(0, 0.9, 0).method_1020(anchor).method_1029(); // 5.12 long: under 0.9 x 6, slack
        // Removes the component of v along the rope; the remaining tangent then gets 0.06 more
        // speed along its own direction.
        class_243 tangent = v.method_1020(ropeDir.method_1021(v.method_1026(ropeDir)));
        v = v.method_1019(tangent.method_1029().method_1021(0.06));
        assertVec(pos, player.method_19538());
        assertVec(v, player.method_18798());
        assertVec(v, WEBS.getConnection(player).getVelocity());

        ticks(server, 11); // ticks 11 and 12 shorten by 0.15 each
        WebConnection web = WEBS.getConnection(player);
        assertEquals(web.getInitialWebLength() - 0.3, web.getWebLength(), 1e-9);

        class_243 stored = web.getVelocity();
        // Emptying the main hand ends the connection on the next tick, and the stored velocity
        // goes through the same release rule.
        player.setStackInHand(class_1268.field_5808, class_1799.field_8037);
        server.tick();
        assertFalse(WEBS.isConnected(player));
        assertFalse(lastSync(player).connected());
        assertVec(released(stored), player.method_18798());
    }

    @Test
    void ropeHoldsAHangingPlayerAndPullsBackHalfTheOvershoot() {
        MinecraftServer server = TestHost.server(false);
        stone(server.method_30002(), 0, 80, 0, 0, 80, 0);
        class_3222 player = player(server, "rope", 0.5, 70, 0.5, 0, -90);
        act(player, "shoot"); // 10 long; the centre hangs 9.1 from the anchor, past 0.9 x 10
        ticks(server, 3);
        assertVec(new class_243(0.5, 70, 0.5), player.method_19538()); // the outward (downward) speed is removed
        assertVec(class_243.field_1353, player.method_18798());

        for (int i = 0; i < 5; i++) act(player, "reel"); // 10 - 5 x 0.8 = 6 long, 5 x 0.15 up
        server.tick();
        // Moved up 0.75 the centre is 80 - 71.65 = 8.35 from the anchor; half of the 2.35 past 6 is taken back.
        assertEquals(6.0, WEBS.getConnection(player).getWebLength(), 1e-9);
        // (8.35 + 6) / 2 = 7.175 from the anchor, which puts the feet at 80 - 7.175 - 0.9 =
        // 71.925.
        assertEquals((8.35 + 6.0) / 2, anchorDistance(player), 1e-6);
        assertEquals(80 - (8.35 + 6.0) / 2 - 0.9, player.method_23318(), 1e-6);
    }

    /** A player at (0.5, 70, 0.5) webbed to a stone 6 above, after the tick that shot the web. */
    private static class_3222 hangingUnderAnchor(MinecraftServer server, String name) {
        stone(server.method_30002(), 0, 76, 0, 0, 76, 0);
        class_3222 player = player(server, name, 0.5, 70, 0.5, 0, -90);
        act(player, "shoot");
        server.tick();
        return player;
    }

    /**
     * Measured from the body centre (feet plus half the height), the point the rope tests in these
     * tests use.
     */
    private static double anchorDistance(class_3222 player) {
        return center(player).method_1022(WEBS.getConnection(player).getAttachmentPoint());
    }

    @Test
    void reelShortensBy08DownTo3AndAddsSpeedTowardTheAnchor() {
        MinecraftServer server = TestHost.server(false);
        class_3222 player = hangingUnderAnchor(server, "reeler");
        class_243 v = player.method_18798();
        class_243 before = player.method_19538();
        // Taken from the feet, not the centre; reel adds 0.15 of speed along this direction.
        class_243 toAnchor = WEBS.getConnection(player).getAttachmentPoint().method_1020(before).method_1029();

        act(player, "reel");
        server.tick();
        assertEquals(6.0 - 0.8, WEBS.getConnection(player).getWebLength(), 1e-9);
        assertVec(v.method_1019(toAnchor.method_1021(0.15)), player.method_19538().method_1020(before));

        // Ten more reels of 0.8 would go below zero, but the length stops at 3.0.
        for (int i = 0; i < 10; i++) act(player, "reel");
        server.tick();
        assertEquals(3.0, WEBS.getConnection(player).getWebLength(), 1e-9);
    }

    @Test
    void webMovementPushes018AlongTheFacing() {
        MinecraftServer server = TestHost.server(false);
        class_3222 player = hangingUnderAnchor(server, "steerer");
        class_243 v = player.method_18798();
        class_243 before = player.method_19538();

        send(player, new WebMovementPayload(1, 1, 90)); // yaw 90: forward is -x, strafe is +z
        server.tick();
        // The push adds 0.18 on each of the two axes on top of the existing velocity, and the tick
        // moves the player by the sum.
        assertVec(v.method_1031(-0.18, 0, 0.18), player.method_19538().method_1020(before));
    }

    @Test
    void grapplePullsAt18ThenHopsAndReleases() {
        MinecraftServer server = TestHost.server(false);
        stone(server.method_30002(), 0, 80, 0, 0, 80, 0);
        class_3222 player = player(server, "grappler", 0.5, 70, 0.5, 0, -90);
        // The stone is 10 above, directly over the player, so the pull of 1.8 is straight up.
        act(player, "grapple");
        server.tick();
        assertVec(new class_243(0, 1.8, 0), player.method_18798());

        act(player, "reel"); // a grapple line is not reeled
        server.tick();
        assertEquals(10.0, WEBS.getConnection(player).getWebLength(), 1e-9);

        // Capped at 10 ticks so the test ends even if the line never lets go.
        for (int i = 0; i < 10 && WEBS.isConnected(player); i++) server.tick();
        // The centre came within 2 of the anchor straight above: 0.5 toward it plus 0.6 up.
        assertFalse(WEBS.isConnected(player));
        assertFalse(lastSync(player).connected());
        assertTrue(center(player).method_1022(new class_243(0.5, 80, 0.5)) < 2.0);
        assertVec(new class_243(0, 1.1, 0), player.method_18798());
    }

    /** Singleplayer: the client's receiver shares this WebManager, and the server's own web_sync comes back to it. */
    @Test
    void theClientsCopyOfItsOwnWebSyncKeepsTheServersConnection() {
        MinecraftServer server = TestHost.server(false);
        class_310 client = TestHost.client();
        stone(server.method_30002(), 0, 80, 0, 0, 80, 0);
        class_3222 player = player(server, "singleplayer", 0.5, 70, 0.5, 0, -90);
        act(player, "grapple");
        server.tick();
        // Every payload the server sent is handed to the client's receiver, and client.tick
        // processes them. The length of 10 and the grapple flag show that the server's connection
        // was not replaced by the client's copy.
        player.sentPayloads.forEach(ClientPlayNetworking::receive);
        client.tick();

        assertEquals(10.0, WEBS.getConnection(player).getWebLength(), 1e-9);
        assertTrue(WEBS.getConnection(player).isGrapplePull());
    }

    @Test
    void zipGunPullsAt28ThenLaunchesAndReleases() {
        MinecraftServer server = TestHost.server(false);
        class_3218 world = server.method_30002();
        // A wall at z 12 from x -3 to 3, y 64 to 90; at pitch -30 the player looks up and north
        // toward it.
        stone(world, -3, 64, 12, 3, 90, 12);
        class_3222 player = player(server, "zip-gunner", 0.5, 70, 0.5, 0, -30);
        act(player, "zipgun");
        server.tick();
        class_243 anchor = WEBS.getConnection(player).getAttachmentPoint();
        // The first tick sets the velocity to 2.8 along the line from the body centre to the
        // anchor.
        assertVec(anchor.method_1020(center(player)).method_1029().method_1021(2.8), player.method_18798());

        for (int i = 0; i < 10 && WEBS.isConnected(player); i++) server.tick();
        assertFalse(lastSync(player).connected());
        class_243 dir = anchor.method_1020(center(player));
        assertTrue(dir.method_1033() < 2.5);
        dir = dir.method_1029();
        // At release the launch keeps half of the horizontal direction to the anchor and adds 1.2
        // upward.
        assertVec(new class_243(dir.field_1352 * 0.5, 1.2, dir.field_1350 * 0.5), player.method_18798());
    }
}
