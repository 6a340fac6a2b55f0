/*
 * Spawns CriminalEntity instances around each player in the NYC world on a fixed tick cadence. A
 * Fabric end-of-world-tick listener keeps a per-player counter in tickCounters. Every
 * SPAWN_CHECK_INTERVAL ticks it calls trySpawnCriminal, which caps criminals near the player and
 * asks findSpawnPosition for up to two spots. All state is static, shared across worlds and
 * changed only from that listener.
 */
package com.brarerio.entity;

import com.brarerio.SpidermanMod;
import com.brarerio.dimension.NYCDimension;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;

public class CriminalSpawner {

    /**
     * Half-width of both the counting box around the player and the random x/z offsets in
     * findSpawnPosition.
     */
    private static final int SPAWN_RADIUS = 50;
    private static final int MIN_SPAWN_DISTANCE = 20; // Min distance from player
    /**
     * Checked against a box around one player, so criminals near several players count toward each
     * of them.
     */
    private static final int MAX_CRIMINALS_PER_PLAYER = 10;
    private static final int SPAWN_CHECK_INTERVAL = 100; // Every 5 seconds

    /**
     * Keyed by player UUID; entries stay after a player leaves NYC, so a returning player's count
     * resumes where it stopped.
     */
    private static final Map<UUID, Integer> tickCounters = new HashMap<>();

    public static void register() {
        SpidermanMod.LOGGER.info("Registering Criminal spawner");

        ServerTickEvents.END_WORLD_TICK.register(world -> {
            // Every other world is skipped, so counters advance only while a player is in NYC.
            if (world.method_27983() != NYCDimension.NYC_WORLD) return;

            for (class_1657 player : world.method_18456()) {
                UUID playerId = player.method_5667();
                int ticks = tickCounters.getOrDefault(playerId, 0) + 1;

                // Example: a stored 99 becomes 100 here, triggers one spawn attempt and is stored
                // back as 0, giving one attempt per 100 NYC ticks per player.
                if (ticks >= SPAWN_CHECK_INTERVAL) {
                    ticks = 0;
                    trySpawnCriminal(world, player);
                }

                tickCounters.put(playerId, ticks);
            }
        });
    }

    /**
     * The world arrives typed as class_1937; the pattern check narrows it to class_3218, which the
     * entity lookup and spawning calls use.
     */
    private static void trySpawnCriminal(class_1937 world, class_1657 player) {
        if (!(world instanceof class_3218 serverWorld)) return;

        // Count existing criminals near player
        class_238 searchBox = new class_238(player.method_24515())
                .method_1014(SPAWN_RADIUS);

        // Counts every CriminalEntity in the box no matter which player it was spawned for, since
        // the predicate accepts all of them.
        long criminalCount = serverWorld.method_8390(
                CriminalEntity.class,
                searchBox,
                e -> true
        ).size();

        // At 10 or more nearby nothing spawns; otherwise toSpawn is min(2, 10 - count), so 9
        // nearby gives 1 and 3 nearby gives 2.
        if (criminalCount >= MAX_CRIMINALS_PER_PLAYER) return;

        // Spawn 1-2 criminals at a time
        int toSpawn = Math.min(2, MAX_CRIMINALS_PER_PLAYER - (int)criminalCount);

        for (int i = 0; i < toSpawn; i++) {
            // Each criminal gets its own position search; a null result skips that one, so fewer
            // than toSpawn may appear.
            class_2338 spawnPos = findSpawnPosition(serverWorld, player.method_24515());

            if (spawnPos != null) {
                // method_5883 may return null, and then this slot spawns nothing.
                CriminalEntity criminal = ModEntities.CRIMINAL.method_5883(serverWorld);
                if (criminal != null) {
                    // Adding 0.5 centres the entity on the block's x and z; yaw is random in [0,
                    // 360) and pitch is 0.
                    criminal.method_5808(
                            spawnPos.method_10263() + 0.5,
                            spawnPos.method_10264(),
                            spawnPos.method_10260() + 0.5,
                            world.field_9229.method_43057() * 360.0f,
                            0.0f
                    );
                    // The entity joins the world only here, after it has been positioned.
                    serverWorld.method_8649(criminal);
                }
            }
        }
    }

    /**
     * Makes up to 10 random tries and returns the first spot that fits, or null if all of them
     * miss.
     */
    private static class_2338 findSpawnPosition(class_3218 world, class_2338 center) {
        // Criminals can spawn on rooftops!
        boolean spawnOnRoof = world.field_9229.method_43056(); // 50% chance

        // The roof-or-street choice is made once before the loop, so all 10 attempts scan the same
        // height band.
        for (int attempt = 0; attempt < 10; attempt++) {
            // method_43048(100) yields 0 to 99, so each offset falls in [-50, 49] around the
            // center.
            int x = center.method_10263() + world.field_9229.method_43048(SPAWN_RADIUS * 2) - SPAWN_RADIUS;
            int z = center.method_10260() + world.field_9229.method_43048(SPAWN_RADIUS * 2) - SPAWN_RADIUS;

            // Check horizontal distance
            double dist = Math.sqrt(
                    Math.pow(x - center.method_10263(), 2) +
                            Math.pow(z - center.method_10260(), 2)
            );

            // Offsets (10, 15) give about 18.0 and are skipped, while (30, 0) gives 30 and pass;
            // corner offsets reach about 70.7.
            if (dist < MIN_SPAWN_DISTANCE) continue;

            // Find Y position
            if (spawnOnRoof) {
                // Try to spawn on roof (high up)
                for (int y = center.method_10264() + 50; y > center.method_10264() + 10; y--) {
                    // The roof scan runs down from center+50 to center+11, so the highest fitting
                    // spot in that band is returned.
                    class_2338 pos = new class_2338(x, y, z);
                    class_2338 below = pos.method_10074();

                    // A spot fits when the block below passes method_26212 and both pos and the
                    // block above it pass method_26215.
                    if (world.method_8320(below).method_26212(world, below) &&
                            world.method_8320(pos).method_26215() &&
                            world.method_8320(pos.method_10084()).method_26215()) {
                        return pos;
                    }
                }
            } else {
                // Spawn at street level
                for (int y = center.method_10264() + 10; y > center.method_10264() - 20; y--) {
                    // The street scan covers center+10 down to center-19, again top-down, so the
                    // highest fit wins.
                    class_2338 pos = new class_2338(x, y, z);
                    class_2338 below = pos.method_10074();

                    if (world.method_8320(below).method_26212(world, below) &&
                            world.method_8320(pos).method_26215() &&
                            world.method_8320(pos.method_10084()).method_26215()) {
                        return pos;
                    }
                }
            }
        }
        // Reached after 10 misses; trySpawnCriminal treats null as no spawn for that slot.
        return null;
    }
}
