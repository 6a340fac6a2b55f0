package com.brarerio.web;

import com.brarerio.item.ModItems;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Shared set-up for the web and climb tests: a player of its own UUID (WebManager is keyed by UUID), payloads from its client. */
final class WebRig {
    /** Joins the overworld, holds the web shooter, stands at (x, y, z) at rest looking along yaw/pitch. */
    static class_3222 player(MinecraftServer server, String name, double x, double y, double z, float yaw, float pitch) {
        class_3222 player = server.addPlayer();
        player.setUuid(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)));
        player.setStackInHand(class_1268.field_5808, new class_1799(ModItems.WEB_SHOOTER, 1));
        player.method_5808(x, y, z, yaw, pitch);
        player.method_18799(class_243.field_1353);
        return player;
    }

    /** A payload from the player's client. */
    static void send(class_3222 player, class_8710 payload) {
        ServerPlayNetworking.receive(player, payload);
    }

    static void stone(class_1937 world, int x1, int y1, int z1, int x2, int y2, int z2) {
        for (int x = x1; x <= x2; x++)
            for (int y = y1; y <= y2; y++)
                for (int z = z1; z <= z2; z++) world.method_8501(new class_2338(x, y, z), class_2246.field_10340.method_9564());
    }

    static void ticks(MinecraftServer server, int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    static class_243 center(class_3222 player) {
        return player.method_19538().method_1031(0, player.method_17682() / 2.0f, 0);
    }

    static void assertVec(class_243 expected, class_243 actual) {
        assertEquals(expected.field_1352, actual.field_1352, 1e-6, "x of " + actual);
        assertEquals(expected.field_1351, actual.field_1351, 1e-6, "y of " + actual);
        assertEquals(expected.field_1350, actual.field_1350, 1e-6, "z of " + actual);
    }

    private WebRig() {}
}
