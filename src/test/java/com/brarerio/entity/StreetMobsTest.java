package com.brarerio.entity;

import com.brarerio.TestHost;

import net.minecraft.class_1408;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Police, criminal, venom and pedestrian goals and attributes, in the overworld (no spawners there). */
class StreetMobsTest {
    private final MinecraftServer server = TestHost.server(false);
    private final class_3218 world = server.method_30002();

    private void tick(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    @Test
    void policeWithNoTargetWalkBackToTheirCarAndAreRemovedThere() {
        NYPDCarEntity car = Mobs.spawn(ModEntities.NYPD_CAR, world, 0.5, 64, 0.5);
        car.method_5977(true);
        PoliceEntity police = Mobs.spawn(ModEntities.POLICE, world, 10.5, 64, 0.5);
        police.setCarEntity(car);
        tick(10);
        assertEquals(10 - 10 * 0.3, police.method_23317() - car.method_23317(), 1e-6); // speed 1.0 x 0.3
        tick(20); // 30 ticks: 1.5 away, inside the 2 (squared 4) where it is removed
        assertTrue(police.isRemoved());

        // A criminal in range comes first: the officer targets it and does not go back.
        PoliceEntity chaser = Mobs.spawn(ModEntities.POLICE, world, 10.5, 64, 0.5);
        chaser.setCarEntity(car);
        CriminalEntity criminal = Mobs.spawn(ModEntities.CRIMINAL, world, 30.5, 64, 0.5);
        criminal.method_5977(true);
        tick(30);
        assertSame(criminal, chaser.method_5968());
        assertTrue(chaser.method_23317() > 20, "x " + chaser.method_23317());
        assertEquals(20.0, chaser.getHealth());
    }

    @Test
    void criminalsTargetPlayersBeforePoliceAndNeverDespawn() {
        CriminalEntity criminal = Mobs.spawn(ModEntities.CRIMINAL, world, 0.5, 64, 10.5);
        PoliceEntity police = Mobs.spawn(ModEntities.POLICE, world, 0.5, 64, 12.5);
        police.method_5977(true);
        tick(1);
        assertSame(police, criminal.method_5968());
        class_3222 player = server.addPlayer(); // at 0.5 64 0.5, farther than the officer
        tick(1);
        assertSame(player, criminal.method_5968());
        assertEquals(10.0, criminal.getHealth());
        assertFalse(criminal.method_5974(1e9));
    }

    @Test
    void venomHas150HealthAndHuntsPlayersWithin40() {
        class_3222 player = server.addPlayer();
        VenomEntity venom = Mobs.spawn(ModEntities.VENOM, world, 0.5, 64, 39.5);
        assertEquals(150.0, venom.getHealth());
        tick(1);
        assertSame(player, venom.method_5968());
        double z = venom.method_23321();
        tick(10);
        assertEquals(10 * 1.2 * 0.35, z - venom.method_23321(), 1e-6); // MeleeAttackGoal 1.2 x speed 0.35
    }

    @Test
    void aPedestrianOffTheSidewalkHeadsForTheNearestSidewalk() {
        // x offset 5 and z offset 25: road. The nearest sidewalk in the ring scan: x offset 2 (x 52), z 22.
        PedestrianEntity pedestrian = Mobs.spawn(ModEntities.PEDESTRIAN, world, 55.5, 64, 25.5);
        assertTrue(pedestrian.getSkinVariant() >= 0 && pedestrian.getSkinVariant() <= 5);
        // Saved and loaded into a pedestrian that rolled another skin, it keeps its own.
        class_2487 saved = new class_2487();
        pedestrian.method_5652(saved);
        PedestrianEntity loaded = ModEntities.PEDESTRIAN.method_5883(world);
        while (loaded.getSkinVariant() == pedestrian.getSkinVariant()) loaded = ModEntities.PEDESTRIAN.method_5883(world);
        loaded.method_5749(saved);
        assertEquals(pedestrian.getSkinVariant(), loaded.getSkinVariant());
        pedestrian.method_5977(true); // standing still until the 20th tick's check
        tick(20);
        pedestrian.method_5977(false);
        class_243 sidewalk = new class_243(52.5, 65, 22.5);
        assertEquals(sidewalk.toString(), pedestrian.method_5942().getTarget().toString());
        double before = pedestrian.method_19538().method_1020(sidewalk).method_37267();
        tick(10);
        assertEquals(before - 10 * 0.25, pedestrian.method_19538().method_1020(sidewalk).method_37267(), 1e-6);
    }

    @Test
    void pedestriansAtNegativeCoordinatesWanderToSidewalkBlocks() {
        // x offset 2, no street within 10: 6 of the 21 x offsets in reach are sidewalk (0 to 2, 10 to 12), so ten
        // tries all miss 3.5 % of the time. The target's block is its floor.
        int onSidewalk = 0;
        for (int i = 0; i < 100; i++) {
            PedestrianEntity pedestrian = Mobs.spawn(ModEntities.PEDESTRIAN, world, -10047.5, 64, -10025.5);
            tick(1); // the wander goal starts and sets the target it chose
            int offset = Math.floorMod((int) Math.floor(pedestrian.method_5942().getTarget().field_1352), 50);
            if (offset <= 2 || offset >= 10 && offset <= 12) onSidewalk++;
            pedestrian.method_31472();
        }
        assertTrue(onSidewalk >= 90, onSidewalk + " of 100 on a sidewalk");
    }

    @Test
    void sidewalksAreOffsetsZeroToTwoAndTenToTwelve() {
        // {x} with z offset 25 (no street) -> the sidewalk the 20th tick sends it to, or none (on a sidewalk).
        Object[][] cases = {{52, null}, {53, "(52.50, 65.00, 24.50)"}, {59, "(60.50, 65.00, 24.50)"},
                {60, null}, {62, null}, {63, "(62.50, 65.00, 24.50)"}};
        for (Object[] c : cases) {
            PedestrianEntity pedestrian = Mobs.spawn(ModEntities.PEDESTRIAN, world, (int) c[0] + 0.5, 64, 25.5);
            pedestrian.method_5977(true);
            tick(20);
            class_1408 navigation = pedestrian.method_5942();
            assertEquals(c[1], navigation.isIdle() ? null : navigation.getTarget().toString(), "x " + c[0]);
            pedestrian.method_31472();
        }
    }
}
