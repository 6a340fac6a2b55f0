package com.brarerio.client;

import com.brarerio.SpidermanMod;
import com.brarerio.TestHost;
import com.brarerio.entity.ModEntities;
import com.brarerio.entity.NYPDCarEntity;
import com.brarerio.entity.PedestrianEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4588;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.brarerio.client.ClientHost.drawn;
import static org.junit.jupiter.api.Assertions.*;

/** The mod's entities drawn through the renderers the client built from EntityRendererRegistry. */
class EntityRenderersTest {
    private static final class_2960 CAR = SpidermanMod.id("textures/entity/nypd_car.png");

    @Test
    void eachEntityIsDrawnWithItsTextureModelAndScale() {
        class_310 client = ClientHost.client();
        PedestrianEntity pedestrian = spawn(client, ModEntities.PEDESTRIAN);
        for (class_1299<?> type : List.of(ModEntities.NYPD_CAR, ModEntities.POLICE, ModEntities.CRIMINAL, ModEntities.VENOM,
                ModEntities.SPIDERLING, ModEntities.SPIDER_GRENADE_PROJECTILE)) {
            spawn(client, type);
        }
        client.tick();

        // Vertices: 8 per cuboid. Edge lengths: the part's size in pixels / 16 times the renderer's scale.
        List<class_4588.Vertex> car = drawn(client, CAR);
        assertEquals(80, car.size()); // chassis, cabin, hood, trunk, 4 wheels, 2 sirens
        assertEquals(20 / 16.0 * 1.5, edge(car, 0, 1).length(), 1e-5);
        for (String skin : List.of("police", "criminal", "venom")) {
            List<class_4588.Vertex> biped = drawn(client, SpidermanMod.id("textures/entity/" + skin + ".png"));
            assertEquals(56, biped.size(), skin); // head, hat, body, arms, legs
            assertEquals(8 / 16.0, edge(biped, 16, 17).length(), 1e-5, skin); // the body's width
        }
        List<class_4588.Vertex> walker = drawn(client, class_2960.method_60656("textures/entity/zombie/zombie.png"));
        assertEquals(56, walker.size());
        assertEquals(8 / 16.0 * (0.9 + pedestrian.getSkinVariant() % 3 * 0.05), edge(walker, 16, 17).length(), 1e-5);
        List<class_4588.Vertex> spiderling = drawn(client, class_2960.method_60656("textures/entity/spider/spider.png"));
        assertEquals(80, spiderling.size()); // head, body, 8 legs
        assertEquals(10 / 16.0 * 0.5, edge(spiderling, 8, 9).length(), 1e-5);
        assertEquals(4, drawn(client, SpidermanMod.id("textures/item/spider_grenade.png")).size()); // the flying item
    }

    @Test
    void carLightsTheSirenSideAndTurnsItsWheelsWithItsSpeed() {
        class_310 client = ClientHost.client();
        NYPDCarEntity car = spawn(client, ModEntities.NYPD_CAR);
        car.method_18800(0.15, 0.0, 0.2); // speed 0.25: the wheels turn 2 x 0.25 rad a tick of its age
        client.tick();
        List<class_4588.Vertex> frame = drawn(client, CAR);
        assertEquals(0.5, wheelAngle(frame), 1e-5); // age 0 + tick delta 1
        assertSirens(frame, class_310.FULL_LIGHT, class_310.FULL_LIGHT / 2); // red lit
        car.field_6012++;
        client.tick();
        assertEquals(1.0, wheelAngle(drawn(client, CAR)), 1e-5);

        for (int i = 0; i < 5; i++) car.method_5773(); // the siren flips every 5 of the car's ticks
        car.method_18800(0.0, 0.0, 0.0);
        client.tick();
        assertSirens(drawn(client, CAR), class_310.FULL_LIGHT / 2, class_310.FULL_LIGHT); // blue lit
    }

    @Test
    void wreckedCarIsDrawnOnItsSide() {
        NYPDCarEntity wreck = ModEntities.NYPD_CAR.method_5883(TestHost.server(false).method_30002());
        wreck.method_5768(); // killed on the server: a wreck
        class_310 client = ClientHost.client();
        wreck.method_5808(0.0, 0.0, 5.0, 0.0f, 0.0f);
        client.field_1687.method_8649(wreck);
        client.tick();
        Vector3f height = edge(drawn(client, CAR), 0, 2); // the chassis' height edge
        assertEquals(0.0, height.y, 1e-5); // tipped 90 degrees: it lies flat
        assertEquals(5 / 16.0 * 1.5, height.length(), 1e-5);
    }

    private static <T extends class_1297> T spawn(class_310 client, class_1299<T> type) {
        T entity = type.method_5883(client.field_1687);
        entity.method_5808(0.0, 0.0, 5.0, 0.0f, 0.0f);
        client.field_1687.method_8649(entity);
        return entity;
    }

    /** From one corner of a drawn cuboid to another (corner bits: 1 x, 2 y, 4 z). */
    static Vector3f edge(List<class_4588.Vertex> vertices, int from, int to) {
        class_4588.Vertex a = vertices.get(from), b = vertices.get(to);
        return new Vector3f(b.x() - a.x(), b.y() - a.y(), b.z() - a.z());
    }

    /** The front-left wheel's tilt: the angle of its height edge from the vertical. */
    private static double wheelAngle(List<class_4588.Vertex> car) {
        Vector3f height = edge(car, 32, 34);
        return Math.acos(Math.abs(height.y) / height.length());
    }

    private static void assertSirens(List<class_4588.Vertex> car, int red, int blue) {
        assertTrue(car.subList(64, 72).stream().allMatch(v -> v.light() == red));
        assertTrue(car.subList(72, 80).stream().allMatch(v -> v.light() == blue));
    }
}
