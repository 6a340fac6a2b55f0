/*
 * Runs /nyc, /leave_nyc and /spiderman through server.runCommand with a command source that wraps
 * either a player or a null entity for the console. It then checks the returned count, the
 * feedback lines the source collected and where the player ended up. Each test builds its own
 * server from TestHost, and movingPlayer gives the player a nonzero velocity and look so a trip
 * can be shown to keep them. The where and lines helpers turn state and feedback into plain
 * strings for one equality check, and NYCPortalItemTest imports both.
 */
package com.brarerio.command;

import com.brarerio.TestHost;
import com.brarerio.dimension.NYCDimension;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** /nyc, /leave_nyc and /spiderman, typed through the server's command dispatcher. */
public class NYCCommandsTest {

    /** World, position, velocity, yaw/pitch. */
    public static String where(class_1297 entity) {
        // Joins the world key, the position and velocity vectors as their own strings print them
        // (two decimals, e.g. (0.50, 65.50, 0.50)) and yaw/pitch as floats, so a single string
        // equality covers all of them.
        return entity.method_37908().method_27983().getValue() + " " + entity.method_19538() + " "
                + entity.method_18798() + " " + entity.method_36454() + "/" + entity.method_36455();
    }

    public static List<String> lines(List<class_2561> texts) {
        // Keeps the order and any § colour codes, so assertions compare the exact text that was
        // sent.
        return texts.stream().map(class_2561::getString).toList();
    }

    static class_3222 movingPlayer(MinecraftServer server) {
        class_3222 player = server.addPlayer();
        // These are values a fresh player does not have, so a trip that reset them to zero would
        // change where(player).
        player.method_18800(0.25, 0.5, -0.75);
        player.method_36456(45f);
        player.setPitch(-10f);
        return player;
    }

    @Test
    void nycTakesThePlayerToTheEmpireStateFloor() {
        MinecraftServer server = TestHost.server();
        class_3222 player = movingPlayer(server);
        class_2168 source = new class_2168(server, player);

        // 1 means the command ran; the refusal cases further down return 0.
        assertEquals(1, server.runCommand(source, "/nyc"));
        assertEquals(List.of("§9✦ Welcome to New York City! ✦", "§7Time to swing through the skyscrapers!"), lines(source.feedback));
        // (0, 65, 0)'s centre; velocity, yaw and pitch carried over
        assertEquals("spiderman:new_york_city (0.50, 65.50, 0.50) (0.25, 0.50, -0.75) 45.0/-10.0", where(player));
        class_3218 nyc = server.method_3847(NYCDimension.NYC_WORLD);
        assertEquals(List.of(player), nyc.method_18456());
        // The player has left the overworld's list while the server still counts exactly one
        // player, so it was moved, not added a second time.
        assertEquals(List.of(), server.method_30002().method_18456());
        assertEquals(List.of(player), server.getPlayers());

        // It falls onto the tower's floor, which the NYC generator lays at y 63 (BASE_Y - 1) inside the tower.
        for (int i = 0; i < 20; i++) server.tick();
        assertTrue(player.method_24828());
        // It starts at y 65.5 and settles at 64, one above the floor at 63.
        assertEquals(64.0, player.method_23318());
        assertSame(class_2246.field_10289, nyc.method_8320(player.method_24515().method_10074()).getBlock());
    }

    @Test
    void leaveNycTakesThePlayerToTheOverworldSpawnCentre() {
        MinecraftServer server = TestHost.server();
        class_3222 player = movingPlayer(server);
        server.runCommand(new class_2168(server, player), "/nyc");
        class_2168 source = new class_2168(server, player);

        assertEquals(1, server.runCommand(source, "/leave_nyc"));
        assertEquals(List.of("§aYou have left New York City."), lines(source.feedback));
        // spawn (0, 64, 0)'s centre
        assertEquals("minecraft:overworld (0.50, 64.50, 0.50) (0.25, 0.50, -0.75) 45.0/-10.0", where(player));
        assertEquals(List.of(), server.method_3847(NYCDimension.NYC_WORLD).method_18456());
        assertEquals(List.of(player), server.getPlayers());
    }

    @Test
    void travelCommandsRefuseTheConsoleAndAMissingNycWorld() {
        MinecraftServer server = TestHost.server();
        for (String command : List.of("/nyc", "/leave_nyc")) {
            // A null entity stands for the console, which both travel commands refuse.
            class_2168 console = new class_2168(server, null);
            assertEquals(0, server.runCommand(console, command), command);
            assertEquals(List.of("§cThis command can only be used by players!"), lines(console.feedback), command);
        }

        MinecraftServer withoutNyc = TestHost.server(false);
        class_3222 player = movingPlayer(withoutNyc);
        class_2168 source = new class_2168(withoutNyc, player);
        assertEquals(0, withoutNyc.runCommand(source, "/nyc"));
        assertEquals(List.of("§cNYC Dimension is not loaded!"), lines(source.feedback));
        // y 64.00, not the 64.50 that /leave_nyc gives, shows the player was never teleported.
        assertEquals("minecraft:overworld (0.50, 64.00, 0.50) (0.25, 0.50, -0.75) 45.0/-10.0", where(player));
        assertEquals(List.of(player), withoutNyc.getPlayers());
    }

    @Test
    void spidermanShowsTheInfoToPlayersAndTheConsole() {
        MinecraftServer server = TestHost.server();
        class_2168 player = new class_2168(server, server.addPlayer());
        class_2168 console = new class_2168(server, null);

        assertEquals(1, server.runCommand(player, "/spiderman"));
        assertEquals(1, server.runCommand(console, "/spiderman"));
        assertEquals(List.of("§c§l━━━ Spider-Man Mod ━━━", "§9/nyc §7- Teleport to New York City",
                "§9/leave_nyc §7- Return to Overworld", "", "§cNYC Features:", "§7• Manhattan skyscrapers",
                "§7• Empire State Building", "§7• Flat Iron Building", "§7• Chrysler Building",
                "§7• One World Trade Center", "§7• Central Park", "§7• Statue of Liberty", "§7• Brooklyn Bridge",
                "§7• Metropolitan Opera", "§7• Wall Street & Stock Exchange"), lines(player.feedback));
        // The console receives the same lines as the player, so /spiderman does not need a player.
        assertEquals(lines(player.feedback), lines(console.feedback));
    }
}
