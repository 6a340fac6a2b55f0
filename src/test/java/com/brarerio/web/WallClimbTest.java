package com.brarerio.web;

import com.brarerio.TestHost;
import com.brarerio.network.ClimbMovementPayload;
import com.brarerio.network.WebActionPayload;
import com.brarerio.network.WebSyncPayload;

import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import static com.brarerio.web.WebRig.*;
import static org.junit.jupiter.api.Assertions.*;

/** Wall climbing and the wall zip, driven by climb_movement / web_action payloads and the server tick. */
class WallClimbTest {
    private static final WallClimbManager CLIMBS = WallClimbManager.getInstance();

    private static void climbInput(MinecraftServer server, class_3222 player, float forward, float strafe) {
        send(player, new ClimbMovementPayload(forward, strafe));
        server.tick();
    }

    @Test
    void climbsBesideAWallOffTheGroundWithClimbInput() {
        MinecraftServer server = TestHost.server(false);
        stone(server.method_30002(), 2, 64, -2, 2, 90, 3); // a wall whose west face is at x 2
        class_3222 player = player(server, "climber", 1.7, 64, 0.5, 0, 0); // 0.3 from it, on the ground
        climbInput(server, player, 1, 0);
        assertFalse(CLIMBS.isClimbing(player));

        player.method_5808(1.7, 70, 0.5, 0, 0);
        player.method_18799(class_243.field_1353);
        server.tick(); // the input sent before is kept
        assertTrue(CLIMBS.isClimbing(player));
        assertVec(new class_243(0, 0.2, 0), player.method_18798());
        player.setSprinting(true);
        server.tick();
        assertEquals(70.2, player.method_23318(), 1e-9);
        assertVec(new class_243(0, 0.35, 0), player.method_18798());
        player.setSprinting(false);
        climbInput(server, player, -1, 0);
        assertVec(new class_243(0, -0.14, 0), player.method_18798()); // 0.7 x 0.2 down
        climbInput(server, player, 0, 0);
        assertVec(new class_243(0, -0.02, 0), player.method_18798()); // the fall is held to a slide of 0.02
        climbInput(server, player, 0, 1);
        // Along an east wall: -z at 0.8 x 0.2, as the swing steers at yaw -90 (facing that wall).
        assertVec(new class_243(0, -0.02, -0.16), player.method_18798());

        player.method_5808(5.5, player.method_23318(), 0.5, 0, 0);
        server.tick();
        assertFalse(CLIMBS.isClimbing(player));
    }

    @Test
    void wallZipOnlyFromAClimbPullsAt32ThenLaunches() {
        MinecraftServer server = TestHost.server(false);
        class_3218 world = server.method_30002();
        stone(world, 2, 64, -2, 2, 90, 3);
        stone(world, -12, 64, -3, -12, 90, 3); // another wall 13 to the west
        class_3222 player = player(server, "wall-zipper", 1.7, 70, 0.5, 90, -10);
        send(player, new WebActionPayload("wallzip"));
        server.tick(); // not climbing yet: nothing
        assertFalse(WebManager.getInstance().isConnected(player));
        assertTrue(CLIMBS.isClimbing(player));

        send(player, new WebActionPayload("wallzip"));
        server.tick();
        WebConnection web = WebManager.getInstance().getConnection(player);
        assertTrue(web.isWallZip());
        class_243 anchor = web.getAttachmentPoint();
        assertVec(anchor.method_1020(center(player)).method_1029().method_1021(3.2), player.method_18798());
        server.tick();
        assertFalse(CLIMBS.isClimbing(player)); // off the wall

        for (int i = 0; i < 10 && WebManager.getInstance().isConnected(player); i++) server.tick();
        assertFalse(((WebSyncPayload) player.sentPayloads.get(player.sentPayloads.size() - 1)).connected());
        class_243 dir = anchor.method_1020(center(player));
        assertTrue(dir.method_1033() < 2.5);
        dir = dir.method_1029();
        assertVec(new class_243(dir.field_1352 * 0.8, 1.5, dir.field_1350 * 0.8), player.method_18798());
    }
}
