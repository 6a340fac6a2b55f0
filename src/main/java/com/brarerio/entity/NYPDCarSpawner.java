/*
 * Every 100 server ticks, the spawner finds the world for the NYC dimension and, for each player
 * in it, counts the NYPD cars in a large box around that player. If there are fewer than five, it
 * tries to place up to three new cars on road cells. Each car is placed at a random angle and at a
 * random distance of 25 to 100 blocks from the player. The tick counter is static, so every
 * listener that register adds shares it.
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
 * Spawns NYPD cars near players in the NYC dimension.
 */
public class NYPDCarSpawner {
    private static final class_5321<class_1937> NYC_DIMENSION = class_5321.method_29179(class_7924.field_41223, SpidermanMod.id("new_york_city"));
    private static final int MAX_CARS_PER_PLAYER = 5;
    private static final int SPAWN_CHECK_INTERVAL = 100;
    private static final int SPAWN_RADIUS = 100;
    private static final int MIN_SPAWN_DISTANCE = 25;

    /**
     * Counts server ticks since the last spawn pass and is reset to 0 on reaching
     * SPAWN_CHECK_INTERVAL, so a pass runs on every 100th tick.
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
                trySpawnCarsNearPlayer(nycWorld, player);
            }
        });

        SpidermanMod.LOGGER.info("NYPD Car Spawner registered");
    }

    private static void trySpawnCarsNearPlayer(class_3218 world, class_3222 player) {
        // The player's box grows by 200 on each side, so cars near other players in the area also
        // count toward this player's cap of five.
        class_238 searchBox = player.method_5829().method_1014(SPAWN_RADIUS * 2);
        List<NYPDCarEntity> existingCars = world.method_8390(NYPDCarEntity.class, searchBox, e -> true);

        if (existingCars.size() >= MAX_CARS_PER_PLAYER) return;

        // At most three cars per pass, e.g. with 3 cars already present, min(3, 5 - 3) = 2.
        int toSpawn = Math.min(3, MAX_CARS_PER_PLAYER - existingCars.size());

        for (int s = 0; s < toSpawn; s++) {
            // A car that misses the road on all 15 random tries is simply not spawned this pass.
            int attempts = 15;
            for (int i = 0; i < attempts; i++) {
                double angle = world.field_9229.method_43058() * Math.PI * 2;
                double distance = MIN_SPAWN_DISTANCE + world.field_9229.method_43058() * (SPAWN_RADIUS - MIN_SPAWN_DISTANCE);
                // The cast truncates toward zero, and the floorMod below then gives a non-negative
                // offset even for negative coordinates.
                int x = (int) (player.method_23317() + Math.cos(angle) * distance);
                int z = (int) (player.method_23321() + Math.sin(angle) * distance);

                // Check if on road (avenue or street)
                int avenueOffset = Math.floorMod(x, 50);
                int streetOffset = Math.floorMod(z, 50);
                // Spawns use offsets 4 to 8, which sit inside the 3 to 9 band that the car's drive
                // goal treats as road, e.g. x = 54 gives offset 4 and counts, while x = 59 gives 9
                // and does not.
                boolean onAvenueRoad = avenueOffset >= 4 && avenueOffset < 9;
                boolean onStreetRoad = streetOffset >= 4 && streetOffset < 9;

                if (onAvenueRoad || onStreetRoad) {
                    class_2338 spawnPos = new class_2338(x, 65, z);
                    NYPDCarEntity car = new NYPDCarEntity(ModEntities.NYPD_CAR, world);
                    // The +0.5 centres the car on its block, at the fixed height 65.
                    car.method_5814(
                        spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5
                    );
                    // Set yaw based on direction
                    if (onAvenueRoad && !onStreetRoad) {
                        // On an avenue only, the car faces along the z axis (0 or 180), matching
                        // the avenue's north-south run.
                        car.method_36456(world.field_9229.method_43056() ? 0 : 180);
                    } else if (onStreetRoad && !onAvenueRoad) {
                        car.method_36456(world.field_9229.method_43056() ? 90 : -90);
                    } else {
                        // At an intersection, method_43048(4) gives 0 to 3, so the yaw is one of
                        // 0, 90, 180 or 270.
                        car.method_36456(world.field_9229.method_43048(4) * 90);
                    }
                    world.method_8649(car);
                    SpidermanMod.LOGGER.debug("Spawned NYPD car at {}", spawnPos);
                    // Stops the tries for this car once it is placed and moves on to the next car.
                    break;
                }
            }
        }
    }
}
