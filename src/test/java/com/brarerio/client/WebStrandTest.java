/*
 * Checks the client half of web_sync and the strand drawing. The first test shows that a received
 * web_sync changes nothing in WebManager until the next client tick, which then sets or removes
 * the player's connection. It also shows that with no connection left, the frame has no line
 * buffer. The second test connects the local player and another player, then reads the line
 * vertices relative to the camera: the local player's three offset strand pairs and the other
 * player's first strand.
 */
package com.brarerio.client;

import com.brarerio.network.WebSyncPayload;
import com.brarerio.web.WebManager;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4588;
import net.minecraft.class_742;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

/** web_sync into the client's WebManager, and the strands drawn after the entities. */
class WebStrandTest {

    @Test
    void webSyncSetsAndDropsThePlayersConnectionOnTheNextClientTick() {
        class_310 client = ClientHost.client();
        UUID id = client.field_1724.method_5667();
        ClientPlayNetworking.receive(new WebSyncPayload(id, true, new class_243(4.5, 70.25, -2.0)));
        assertNull(WebManager.getInstance().getConnection(id)); // queued for the client thread
        client.tick();
        // The attachment point prints with two decimals for each coordinate.
        assertEquals("(4.50, 70.25, -2.00)", WebManager.getInstance().getConnection(id).getAttachmentPoint().toString());

        ClientPlayNetworking.receive(new WebSyncPayload(id, false, null));
        client.tick();
        assertNull(WebManager.getInstance().getConnection(id));
        // With no connection left, the frame has no line buffer at all, not an empty one.
        assertNull(client.getLastFrame().getBuffers().get(class_1921.method_23594()));
    }

    @Test
    void strandsRunFromEachConnectedPlayersHandToItsAnchorRelativeToTheCamera() {
        class_310 client = ClientHost.client();
        class_746 player = client.field_1724;
        player.method_5808(2.0, 70.0, -3.0, 0.0f, 0.0f);
        class_742 other = new class_742(client.field_1687);
        other.method_5808(6.0, 70.0, -3.0, 0.0f, 0.0f);
        client.field_1687.method_8649(other);
        ClientPlayNetworking.receive(new WebSyncPayload(player.method_5667(), true, new class_243(2.0, 80.0, 7.0)));
        ClientPlayNetworking.receive(new WebSyncPayload(other.method_5667(), true, new class_243(9.0, 75.0, 1.0)));
        client.tick();

        // The camera is at the player's eyes (0.85 of its height), the hand at 0.7 of the height.
        double eyes = 70.0 + player.method_17682() * 0.85, hand = 70.0 + player.method_17682() * 0.7;
        // The local player's strands come first in the buffer, then the other player's.
        List<class_4588.Vertex> lines = client.getLastFrame().getBuffers().get(class_1921.method_23594()).vertices;
        assertEquals(24, lines.size()); // 3 pairs of 2 lines per player, the local player once
        for (int i = 0; i < 3; i++) {
            // i from 0 to 2 gives offsets -0.02, 0 and +0.02; each pair is the same strand shifted
            // once along x and once along y.
            float off = (i - 1) * 0.02f;
            at(lines.get(4 * i), off, hand - eyes, 0.0);
            at(lines.get(4 * i + 1), off, 80.0 - eyes, 10.0);
            at(lines.get(4 * i + 2), 0.0, hand - eyes + off, 0.0);
            at(lines.get(4 * i + 3), 0.0, 80.0 - eyes + off, 10.0);
        }
        // The other player's first strand. Its hand is 4 east of the camera, less the -0.02
        // offset, and its anchor (9, 75, 1) less the camera at (2, eyes, -3) gives 7 on x and 4 on
        // z.
        at(lines.get(12), 4.0 - 0.02, hand - eyes, 0.0);
        at(lines.get(13), 7.0 - 0.02, 75.0 - eyes, 4.0);
        assertTrue(lines.stream().allMatch(v -> v.color() == 0xFFE6E6F2)); // off-white (0.9, 0.9, 0.95)
    }

    private static void at(class_4588.Vertex v, double x, double y, double z) {
        assertArrayEquals(new double[] {x, y, z}, new double[] {v.x(), v.y(), v.z()}, 1e-4);
    }
}
