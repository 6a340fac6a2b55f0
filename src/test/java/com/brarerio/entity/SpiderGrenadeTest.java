/*
 * Throws one spider grenade from a player's main hand on a server without the NYC world and
 * follows what happens. It checks the grenade's start point and velocity, its landing, the effects
 * and the five spiderlings it leaves, whom they target and how long they live. The steps run in
 * order on one server, so each later tick count builds on the ticks before it.
 */
package com.brarerio.entity;

import com.brarerio.TestHost;
import com.brarerio.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** The spider grenade, thrown with the item as the host uses it. */
class SpiderGrenadeTest {

    @Test
    void thrownGrenadeLeavesFiveSpiderlingsThatHuntHostilesAndVanishBy200() {
        MinecraftServer server = TestHost.server(false);
        class_3222 player = server.addPlayer();
        class_3218 world = player.method_51469();
        // Pitch 30 points the look downward, so the throw lands on the stone top.
        player.setPitch(30f);
        class_1799 stack = new class_1799(ModItems.SPIDER_GRENADE, 1);
        player.setStackInHand(class_1268.field_5808, stack);

        ModItems.SPIDER_GRENADE.method_7836(world, player, class_1268.field_5808);
        // The one grenade in the stack is used up.
        assertEquals(0, stack.getCount());
        SpiderGrenadeEntity grenade = Mobs.all(world, SpiderGrenadeEntity.class).get(0);
        class_243 eyes = player.method_33571();
        assertEquals(eyes.field_1352, grenade.method_23317(), 1e-9);
        assertEquals(eyes.field_1351, grenade.method_23318(), 0.1);
        // The velocity is exactly the look vector scaled by 1.5, compared through the vectors'
        // strings.
        assertEquals(player.method_5828(1f).method_1021(1.5).toString(), grenade.method_18798().toString());
        // The loop stops as soon as the grenade is removed, so hit below is its last position.
        for (int i = 0; i < 10 && !grenade.isRemoved(); i++) server.tick();

        // It flew along the look (yaw 0: +z, downward) onto the stone top at y 64 and is gone from the world.
        class_243 hit = grenade.method_19538();
        assertTrue(grenade.isRemoved());
        assertEquals(64.0, hit.field_1351, 1e-9);
        assertTrue(hit.field_1350 > 1.5, "z " + hit.field_1350);
        assertTrue(Mobs.all(world, SpiderGrenadeEntity.class).isEmpty());
        assertEquals(20, world.particles.stream().filter(p -> p == class_2398.field_11203).count());
        assertEquals(List.of(class_3417.field_15170), world.sounds);
        List<SpiderlingEntity> spiders = Mobs.all(world, SpiderlingEntity.class);
        assertEquals(5, spiders.size());
        for (SpiderlingEntity spider : spiders) {
            assertEquals(hit.field_1351, spider.method_23318(), 1e-9);
            // Each spiderling sits at the hit height and within one block of the hit point on x
            // and z.
            assertTrue(Math.abs(spider.method_23317() - hit.field_1352) <= 1 && Math.abs(spider.method_23321() - hit.field_1350) <= 1);
        }

        // Spiderlings and a (non-hostile) officer are no targets; a criminal, a hostile mob, is.
        PoliceEntity police = Mobs.spawn(ModEntities.POLICE, world, hit.field_1352, 64, hit.field_1350 + 2);
        police.method_5977(true);
        server.tick();
        // After a tick next to the officer, no spiderling has a target.
        spiders.forEach(spider -> assertNull(spider.method_5968()));
        CriminalEntity criminal = Mobs.spawn(ModEntities.CRIMINAL, world, hit.field_1352, 64, hit.field_1350 + 6);
        criminal.method_5977(true);
        server.tick();
        spiders.forEach(spider -> assertSame(criminal, spider.method_5968()));

        // Life: no early despawn up to life tick 100 (the chance only applies above 100), gone at 200.
        for (int i = 0; i < 98; i++) server.tick();
        assertEquals(5, Mobs.all(world, SpiderlingEntity.class).size());
        for (int i = 0; i < 100; i++) server.tick();
        // A hundred more ticks bring them to about 200, and by then all five are gone.
        assertTrue(Mobs.all(world, SpiderlingEntity.class).isEmpty());
    }
}
