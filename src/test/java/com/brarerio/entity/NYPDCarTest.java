package com.brarerio.entity;

import com.brarerio.TestHost;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** The NYPD car in the overworld (stone top at y 64; no NYC world, so no spawner joins in). */
class NYPDCarTest {
    private final MinecraftServer server = TestHost.server(false);
    private final class_3218 world = server.method_30002();

    private NYPDCarEntity car(double x, double z) {
        return Mobs.spawn(ModEntities.NYPD_CAR, world, x, 64, z);
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    @Test
    void drivesTheAvenueFlipsItsSirenAndDeploysTwoPoliceAtACriminal() {
        NYPDCarEntity car = car(5.5, 25.5); // x offset 5: an avenue; z offset 25: no street
        tick(4);
        assertTrue(car.isSirenRed());
        tick(1);
        assertFalse(car.isSirenRed()); // flips on every 5th tick
        tick(15);
        assertEquals(5.5, car.method_23317(), 0.2);
        assertEquals(20 * 0.3, Math.abs(car.method_23321() - 25.5), 0.05); // 0.3 a tick along z

        // A criminal 20 away: the car drives there at 0.35 and, on the first tick that finds it under 8
        // (20 - 35 * 0.35 = 7.75: the 36th), stops and drops two officers linked to it.
        CriminalEntity criminal = Mobs.spawn(ModEntities.CRIMINAL, world, car.method_23317() + 20, 64, car.method_23321());
        criminal.method_5977(true);
        double before = car.method_23317();
        tick(1);
        assertEquals(0.35, car.method_23317() - before, 1e-9);
        tick(34);
        assertTrue(Mobs.all(world, PoliceEntity.class).isEmpty());
        tick(1);
        List<PoliceEntity> police = Mobs.all(world, PoliceEntity.class);
        assertEquals(2, police.size());
        assertEquals(0, car.method_18798().field_1352);
        for (PoliceEntity officer : police) {
            assertSame(car, officer.getCarEntity());
            assertTrue(Math.abs(officer.method_23317() - car.method_23317()) <= 1.5);
        }

        // Cooldown of 600: with the criminal still near, no more officers and the siren stays dark.
        boolean siren = car.isSirenRed();
        for (int i = 0; i < 100; i++) {
            tick(1);
            assertEquals(siren, car.isSirenRed());
        }
        assertEquals(2, Mobs.all(world, PoliceEntity.class).size());
    }

    @Test
    void streetTargetsKeepToTheRoadBandThreeToNine() {
        // {start x, start z, expected heading}: 'z' along an avenue, 'x' along a street (either way);
        // '-' / '+' toward the avenue centre round(x / 50) * 50 + 5 from a block's interior (x -31: -45).
        Object[][] cases = {{3.5, 25.5, 'z'}, {9.5, 25.5, 'z'}, {10.5, 25.5, '-'}, {30.5, 25.5, '+'},
                {25.5, 3.5, 'x'}, {25.5, 9.5, 'x'}, {-30.5, 25.5, '-'}};
        for (Object[] c : cases) {
            NYPDCarEntity car = car((double) c[0], (double) c[1]);
            tick(5);
            double dx = car.method_23317() - (double) c[0], dz = car.method_23321() - (double) c[1];
            String at = c[0] + ", " + c[1] + ": moved " + dx + ", " + dz;
            switch ((char) c[2]) {
                case 'z' -> assertTrue(Math.abs(dz) > 1.4 && Math.abs(dx) < 0.2, at);
                case 'x' -> assertTrue(Math.abs(dx) > 1.4 && Math.abs(dz) < 0.2, at);
                case '-' -> assertTrue(dx < -1.4 && Math.abs(dz) < 0.2, at);
                default -> assertTrue(dx > 1.4 && Math.abs(dz) < 0.2, at);
            }
            car.method_31472();
        }
    }

    @Test
    void aCarStuckFor41TicksDrivesToTheStuckCheckTarget() {
        NYPDCarEntity car = car(11.5, 25.5); // offset 11: off the drive band, so it heads for x 5
        tick(1);
        assertTrue(car.method_23317() < 11.5);
        car.method_5977(true);
        car.method_18800(0, 0, 0);
        tick(45);
        // The stuck check's wider band (offsets 0 to 12) counts x 11 as an avenue: a target 50 along z.
        car.method_5977(false);
        double x = car.method_23317(), z = car.method_23321();
        tick(10);
        assertEquals(x, car.method_23317(), 0.3);
        assertEquals(3.0, Math.abs(car.method_23321() - z), 0.05);
    }

    @Test
    void aKilledCarIsAWreckWithFireHereAndNorthUntilWreckTick201() {
        NYPDCarEntity car = car(5.5, 25.5);
        tick(3);
        class_2338 pos = car.method_24515();
        car.method_5768();
        assertTrue(car.isWrecked());
        assertSame(class_2246.field_10036, world.method_8320(pos).getBlock());
        assertSame(class_2246.field_10036, world.method_8320(pos.method_10069(0, 0, -1)).getBlock());
        assertEquals(20, world.particles.stream().filter(p -> p == class_2398.field_11237).count());

        tick(200);
        assertEquals(List.of(car), Mobs.all(world, NYPDCarEntity.class));
        assertEquals(pos, car.method_24515());
        assertEquals(20, world.particles.stream().filter(p -> p == class_2398.field_11251).count()); // every 10
        tick(1);
        assertTrue(car.isRemoved());
        assertTrue(Mobs.all(world, NYPDCarEntity.class).isEmpty());
    }
}
