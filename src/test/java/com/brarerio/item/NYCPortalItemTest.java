/*
 * Uses the nyc_portal item through its use method the way a player would. On a server it must take
 * the player to NYC and back with velocity and look kept, and it must move nobody when the NYC
 * world is absent or the world is a client one. The use helper supplies a fresh stack on each
 * call, and the where and lines helpers come from NYCCommandsTest.
 */
package com.brarerio.item;

import com.brarerio.SpidermanMod;
import com.brarerio.TestHost;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import java.util.List;

import static com.brarerio.command.NYCCommandsTest.lines;
import static com.brarerio.command.NYCCommandsTest.where;
import static org.junit.jupiter.api.Assertions.*;

/** Using spiderman:nyc_portal the way the host does (method_7836 with the player's world). */
class NYCPortalItemTest {

    static class_1271<class_1799> use(class_1657 player) {
        // The item is looked up by its registry id, so the test uses whatever item is registered
        // under that id.
        class_1792 portal = class_7923.field_41178.get(SpidermanMod.id("nyc_portal"));
        player.setStackInHand(class_1268.field_5808, new class_1799(portal, 1));
        return portal.method_7836(player.method_37908(), player, class_1268.field_5808);
    }

    @Test
    void portalTogglesBetweenTheOverworldAndNyc() {
        MinecraftServer server = TestHost.server();
        class_3222 player = server.addPlayer();
        player.method_18800(0.25, 0.5, -0.75);
        player.method_36456(45f);
        player.setPitch(-10f);

        class_1271<class_1799> toNyc = use(player);
        assertEquals(class_1271.Result.CONSUME, toNyc.getResult());
        // The result carries the very stack that is in the main hand.
        assertSame(player.method_6047(), toNyc.getValue());
        assertEquals("spiderman:new_york_city (0.50, 65.50, 0.50) (0.25, 0.50, -0.75) 45.0/-10.0", where(player));
        assertEquals(List.of(player), server.getPlayers());

        // A second use from NYC goes back, so the item toggles depending on the player's current
        // world.
        assertEquals(class_1271.Result.CONSUME, use(player).getResult());
        // the overworld spawn (0, 64, 0)'s centre
        assertEquals("minecraft:overworld (0.50, 64.50, 0.50) (0.25, 0.50, -0.75) 45.0/-10.0", where(player));
        // One chat message is sent per trip, each with its own colour code.
        assertEquals(List.of("§9Welcome to New York City!", "§cLeaving New York City..."), lines(player.messages));
        assertEquals(List.of(player), server.method_30002().method_18456());
    }

    @Test
    void portalMovesNobodyWithoutNycOrOnAClientWorld() {
        MinecraftServer withoutNyc = TestHost.server(false);
        class_3222 player = withoutNyc.addPlayer();
        assertEquals(class_1271.Result.FAIL, use(player).getResult());
        assertEquals(List.of("§cNYC Dimension not loaded!"), lines(player.messages));
        // Spawn position with zero velocity and look, unchanged since addPlayer.
        assertEquals("minecraft:overworld (0.50, 64.00, 0.50) (0.00, 0.00, 0.00) 0.0/0.0", where(player));

        class_638 clientWorld = new class_638(class_1937.OVERWORLD);
        class_746 clientPlayer = new class_746(clientWorld);
        clientWorld.method_8649(clientPlayer);
        // On a client world the use reports SUCCESS but moves nothing and sends no message.
        assertEquals(class_1271.Result.SUCCESS, use(clientPlayer).getResult());
        assertSame(clientWorld, clientPlayer.method_37908());
        assertEquals("minecraft:overworld (0.00, 0.00, 0.00) (0.00, 0.00, 0.00) 0.0/0.0", where(clientPlayer));
        assertEquals(List.of(), clientPlayer.messages);
    }
}
