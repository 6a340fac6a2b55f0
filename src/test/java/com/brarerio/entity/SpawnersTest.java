/*
 * Sends a player to the NYC world with /nyc and checks that mobs appear there over 600 ticks but
 * not in the overworld, and that no type grows past its cap. It also checks that each spawner
 * places its mobs at set distances, heights and grid offsets on fixed tick intervals. Every test
 * gets a fresh server and player through the fields, and toNyc must run first so the player is in
 * NYC with its own UUID. The placement test records each new entity on the tick it first appears
 * and checks the intervals afterwards.
 */
package com.brarerio.entity;

import com.brarerio.TestHost;
import com.brarerio.dimension.NYCDimension;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The five spawners. Criminal, police and venom counters are kept per player UUID, so each test's player
 * gets its own; the car and pedestrian counters count all server ticks, so their phase is found, not assumed.
 */
class SpawnersTest {
    private final MinecraftServer server = TestHost.server();
    private final class_3222 player = server.addPlayer();
    private final class_3218 overworld = server.method_30002();

    private class_3218 toNyc(long id) {
        // A different id in each test gives the player counters that start from zero in that test.
        player.setUuid(new UUID(6, id));
        assertEquals(1, server.runCommand(new class_2168(server, player), "/nyc"));
        assertSame(NYCDimension.NYC_WORLD, player.method_37908().method_27983());
        return player.method_51469();
    }

    @Test
    void after600TicksTheNycWorldHasItsMobsWithinTheirCapsAndTheOverworldNone() {
        // This player stays in the overworld, so after 600 ticks it must be that world's only
        // entity.
        class_3222 stayer = server.addPlayer();
        class_3218 nyc = toNyc(1);
        for (int i = 0; i < 600; i++) server.tick();

        assertFalse(Mobs.all(nyc, CriminalEntity.class).isEmpty());
        assertFalse(Mobs.all(nyc, PoliceEntity.class).isEmpty());
        int cars = Mobs.all(nyc, NYPDCarEntity.class).size(), pedestrians = Mobs.all(nyc, PedestrianEntity.class).size();
        assertTrue(cars >= 1 && cars <= 5, "cars " + cars);
        assertTrue(pedestrians >= 1 && pedestrians <= 10, "pedestrians " + pedestrians);
        assertEquals(List.of(stayer), overworld.getEntities());
    }

    @Test
    void fullBoxesGetNoMore() {
        class_3218 nyc = toNyc(2);
        Map<class_1299<? extends class_1308>, Integer> caps = Map.of(ModEntities.CRIMINAL, 10, ModEntities.POLICE, 6,
                ModEntities.VENOM, 2, ModEntities.NYPD_CAR, 5, ModEntities.PEDESTRIAN, 10);
        caps.forEach((type, cap) -> {
            // Each type is filled up to its cap in a row along x at z 3.5, using the same
            // method_5977(true) call the other tests use on mobs meant to stay put.
            for (int i = 0; i < cap; i++) Mobs.spawn(type, nyc, 0.5 + i, 64, 3.5).method_5977(true);
        });
        for (int i = 0; i < 600; i++) server.tick(); // every interval passes at least once
        // The count must be exactly the cap: nothing was added while the type was full, and none
        // of the placed mobs went away.
        caps.forEach((type, cap) -> assertEquals((long) cap, nyc.getEntities().stream().filter(e -> e.getType() == type).count(), type.toString()));
    }

    @Test
    void eachSpawnerKeepsItsIntervalAndPlacement() {
        class_3218 nyc = toNyc(3);
        Map<String, List<Integer>> ticks = new HashMap<>();
        // Identity-based, so each entity is checked once, on the first tick it shows up.
        Set<class_1297> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (int t = 1; t <= 600; t++) {
            server.tick();
            class_2338 center = player.method_24515();
            for (class_1297 e : nyc.getEntities()) {
                if (e == player || !seen.add(e)) continue;
                // Just spawned at the end of this tick: still where the spawner put it.
                class_2338 pos = e.method_24515();
                // Horizontal distance in whole blocks from the player's block; y is ignored.
                double dist = Math.hypot(pos.method_10263() - center.method_10263(), pos.method_10260() - center.method_10260());
                // floorMod keeps offsets in 0 to 49 for negative coordinates too (e.g. -3 gives
                // 47), so the band checks hold on both sides of zero.
                int ax = Math.floorMod(pos.method_10263(), 50), az = Math.floorMod(pos.method_10260(), 50);
                String kind = e.getClass().getSimpleName();
                boolean standing = nyc.method_8320(pos.method_10074()).method_26212(nyc, pos.method_10074())
                        && nyc.method_8320(pos).method_26215() && nyc.method_8320(pos.method_10084()).method_26215();
                String at = kind + " at " + e.method_19538() + " tick " + t;
                if (e instanceof CriminalEntity) {
                    assertTrue(standing && dist >= 20 && pos.method_10264() > 44 && pos.method_10264() <= 114, at);
                } else if (e instanceof VenomEntity) {
                    assertTrue(standing && dist >= 40 && pos.method_10264() > 74 && pos.method_10264() <= 114, at);
                } else if (e instanceof PoliceEntity police && police.getCarEntity() != null) {
                    // Officers linked to a car come from a car, not from the police spawner, so
                    // they are filed apart and skip the placement and interval checks.
                    kind = "deployed";
                } else if (e instanceof PoliceEntity) {
                    assertTrue(standing && dist >= 15 && pos.method_10264() > 44 && pos.method_10264() <= 74, at);
                } else if (e instanceof NYPDCarEntity) {
                    // Cars on the road band 4 to 8, pedestrians on the sidewalk band 0 to 2 or 10 to 12, at y 65,
                    // 25 to 100 and 20 to 60 away (whole blocks, so one more either way).
                    assertTrue(e.method_23318() == 65 && (ax >= 4 && ax < 9 || az >= 4 && az < 9) && dist >= 24 && dist <= 101, at);
                } else {
                    // Any entity not matched above must be a pedestrian, so an unexpected type
                    // fails here.
                    assertTrue(e instanceof PedestrianEntity && e.method_23318() == 65 && dist >= 19 && dist <= 61
                            && (ax < 3 || ax >= 10 && ax < 13 || az < 3 || az >= 10 && az < 13), at);
                }
                ticks.computeIfAbsent(kind, k -> new ArrayList<>()).add(t);
            }
        }
        // Per player since it came: criminals every 100, police every 120, venom every 600 (by a 30 % chance).
        assertEquals(100, ticks.get("CriminalEntity").get(0));
        assertEquals(120, ticks.get("PoliceEntity").get(0));
        // Every criminal spawn tick is a multiple of 100 counted from the player's arrival; the
        // next line does the same for police with 120.
        ticks.get("CriminalEntity").forEach(t -> assertEquals(0, t % 100, "criminal at " + t));
        ticks.get("PoliceEntity").forEach(t -> assertEquals(0, t % 120, "police at " + t));
        ticks.getOrDefault("VenomEntity", List.of()).forEach(t -> assertEquals(600, t));
        // Cars every 100 and pedestrians every 120 server ticks, counted from whenever their global count was.
        int firstCar = ticks.get("NYPDCarEntity").get(0), firstPedestrian = ticks.get("PedestrianEntity").get(0);
        // Each global counter fires once within its first interval, wherever its phase was.
        assertTrue(firstCar <= 100 && firstPedestrian <= 120);
        ticks.get("NYPDCarEntity").forEach(t -> assertEquals(0, (t - firstCar) % 100, "car at " + t));
        ticks.get("PedestrianEntity").forEach(t -> assertEquals(0, (t - firstPedestrian) % 120, "pedestrian at " + t));
    }
}
