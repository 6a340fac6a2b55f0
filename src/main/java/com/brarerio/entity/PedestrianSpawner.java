/*
 * Every 120 server ticks, the spawner looks at each player in the NYC dimension and counts the
 * pedestrians in a wide box around them. While fewer than ten are present, it tries to place up to
 * three new ones on sidewalk cells 20 to 60 blocks away. The sidewalk test is written inline and
 * matches PedestrianEntity.isOnSidewalk.
 */
package com.brarerio.entity;

import com.brarerio.SpidermanMod;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Spawns pedestrians on sidewalks near players in the NYC dimension.
 */
public class PedestrianSpawner {
    private static final class_5321<class_1937> NYC_DIMENSION = class_5321.method_29179(class_7924.field_41223, SpidermanMod.id("new_york_city"));
    private static final int MAX_PEDESTRIANS_PER_PLAYER = 10;
    private static final int SPAWN_CHECK_INTERVAL = 120;
    private static final int SPAWN_RADIUS = 60;
    private static final int MIN_SPAWN_DISTANCE = 20;

    /**
     * A static count of server ticks, shared by every listener that register adds, and reset after
     * each pass.
     */
    private static int tickCounter = 0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register((MinecraftServer server) -> {
            tickCounter++;
            if (tickCounter < SPAWN_CHECK_INTERVAL) return;
            tickCounter = 0;

            class_3218 nycWorld = server.method_3847(NYC_DIMENSION);
            if (nycWorld == null) return;

            for (class_3222 player : nycWorld.method_18456()) {
                trySpawnPedestriansNearPlayer(nycWorld, player);
            }
        });

        SpidermanMod.LOGGER.info("Pedestrian Spawner registered");
    }

    private static void trySpawnPedestriansNearPlayer(class_3218 world, class_3222 player) {
        // The box extends 120 blocks past the player's own box, so pedestrians near nearby players
        // count against this cap too.
        class_238 searchBox = player.method_5829().method_1014(SPAWN_RADIUS * 2);
        List<PedestrianEntity> existingPedestrians = world.method_8390(PedestrianEntity.class, searchBox, e -> true);

        if (existingPedestrians.size() >= MAX_PEDESTRIANS_PER_PLAYER) return;

        // E.g. 8 present gives min(3, 10 - 8) = 2 to spawn.
        int toSpawn = Math.min(3, MAX_PEDESTRIANS_PER_PLAYER - existingPedestrians.size());

        for (int s = 0; s < toSpawn; s++) {
            int attempts = 15;
            for (int i = 0; i < attempts; i++) {
                double angle = world.field_9229.method_43058() * Math.PI * 2;
                // A uniform distance in the range 20 to 60 from the player.
                double distance = MIN_SPAWN_DISTANCE + world.field_9229.method_43058() * (SPAWN_RADIUS - MIN_SPAWN_DISTANCE);
                int x = (int) (player.method_23317() + Math.cos(angle) * distance);
                int z = (int) (player.method_23321() + Math.sin(angle) * distance);

                // Check if on sidewalk
                int avenueOffset = Math.floorMod(x, 50);
                int streetOffset = Math.floorMod(z, 50);
                // A cell passes if either axis puts it on a sidewalk edge, e.g. x offset 5 (avenue
                // road) with z offset 11 still counts.
                boolean onSidewalk = false;
                if (avenueOffset < 13) {
                    onSidewalk = avenueOffset < 3 || avenueOffset >= 10;
                }
                if (streetOffset < 13) {
                    onSidewalk = onSidewalk || streetOffset < 3 || streetOffset >= 10;
                }

                if (onSidewalk) {
                    class_2338 spawnPos = new class_2338(x, 65, z);
                    // The constructor rolls the skin variant here, because this world is a server
                    // world.
                    PedestrianEntity pedestrian = new PedestrianEntity(ModEntities.PEDESTRIAN, world);
                    pedestrian.method_5814(
                        spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5
                    );
                    // A uniform random facing from 0 to 360 degrees.
                    pedestrian.method_36456(world.field_9229.method_43057() * 360);
                    world.method_8649(pedestrian);
                    // Ends the 15 tries for this pedestrian once it is placed.
                    break;
                }
            }
        }
    }
}
