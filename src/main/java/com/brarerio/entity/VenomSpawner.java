/*
 * Occasionally adds a VenomEntity near players in the NYC dimension, using its own per-player tick
 * counters. Every SPAWN_CHECK_INTERVAL ticks, trySpawnVenom checks the Venom cap in a box around
 * the player and then rolls a 30% chance. On success it asks findRooftopPosition for a spot well
 * above the player. At most one Venom is added per check.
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

public class VenomSpawner {
    
    private static final int SPAWN_RADIUS = 80;
    private static final int MIN_SPAWN_DISTANCE = 40;
    private static final int MAX_VENOMS_PER_PLAYER = 2;
    private static final int SPAWN_CHECK_INTERVAL = 600; // Every 30 seconds
    /**
     * Kept separate from the police counters, so the two intervals run independently for the same
     * player.
     */
    private static final Map<UUID, Integer> tickCounters = new HashMap<>();
    
    public static void register() {
        SpidermanMod.LOGGER.info("Registering Venom spawner");
        
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (world.method_27983() != NYCDimension.NYC_WORLD) return;
            
            for (class_1657 player : world.method_18456()) {
                UUID playerId = player.method_5667();
                int ticks = tickCounters.getOrDefault(playerId, 0) + 1;
                
                // The counter reaches 600 on the 600th tick, resets to 0 and triggers one check.
                if (ticks >= SPAWN_CHECK_INTERVAL) {
                    ticks = 0;
                    trySpawnVenom(world, player);
                }
                
                tickCounters.put(playerId, ticks);
            }
        });
    }
    
    private static void trySpawnVenom(class_1937 world, class_1657 player) {
        if (!(world instanceof class_3218 serverWorld)) return;
        
        // Any Venom inside the box counts, whoever it was spawned for, so two players standing
        // close together share the cap of 2.
        class_238 searchBox = new class_238(player.method_24515()).method_1014(SPAWN_RADIUS);
        long venomCount = serverWorld.method_8390(
            VenomEntity.class,
            searchBox,
            e -> true
        ).size();
        
        if (venomCount >= MAX_VENOMS_PER_PLAYER) return;
        
        // Rare spawn chance
        if (world.field_9229.method_43057() > 0.3f) return;
        
        // Only one position is looked for. If none is found the check is spent, and the next one
        // comes 600 ticks later.
        class_2338 spawnPos = findRooftopPosition(serverWorld, player.method_24515());
        if (spawnPos != null) {
            VenomEntity venom = ModEntities.VENOM.method_5883(serverWorld);
            if (venom != null) {
                venom.method_5808(
                    spawnPos.method_10263() + 0.5,
                    spawnPos.method_10264(),
                    spawnPos.method_10260() + 0.5,
                    world.field_9229.method_43057() * 360.0f,
                    0.0f
                );
                
                serverWorld.method_8649(venom);
                // Logs each successful spawn with its block position.
                SpidermanMod.LOGGER.info("Venom spawned at " + spawnPos);
            }
        }
    }
    
    private static class_2338 findRooftopPosition(class_3218 world, class_2338 center) {
        // Fifteen attempts, with offsets from -80 to 79 on each axis and a horizontal distance of
        // at least 40. For example, (30, 30) gives about 42.4 and passes, while (20, 30) gives
        // about 36.1 and fails.
        for (int attempt = 0; attempt < 15; attempt++) {
            int x = center.method_10263() + world.field_9229.method_43048(SPAWN_RADIUS * 2) - SPAWN_RADIUS;
            int z = center.method_10260() + world.field_9229.method_43048(SPAWN_RADIUS * 2) - SPAWN_RADIUS;
            
            double dist = Math.sqrt(Math.pow(x - center.method_10263(), 2) + Math.pow(z - center.method_10260(), 2));
            if (dist < MIN_SPAWN_DISTANCE) continue;
            
            // Find rooftop level
            for (int y = center.method_10264() + 50; y > center.method_10264() + 10; y--) {
                // The scan runs from 50 above the centre down to 11 above, 40 levels, and never
                // reaches the player's own level. The first match from the top is returned.
                class_2338 pos = new class_2338(x, y, z);
                class_2338 below = pos.method_10074();
                
                // Same test as the police spawner: method_26212 on the block below, and
                // method_26215 on the spot and on the block above it.
                if (world.method_8320(below).method_26212(world, below) &&
                    world.method_8320(pos).method_26215() &&
                    world.method_8320(pos.method_10084()).method_26215()) {
                    return pos;
                }
            }
        }
        
        return null;
    }
}
