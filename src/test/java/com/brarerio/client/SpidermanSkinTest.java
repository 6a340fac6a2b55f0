package com.brarerio.client;

import com.brarerio.network.WebSyncPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4588;
import net.minecraft.class_746;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.brarerio.client.ClientHost.drawn;
import static org.junit.jupiter.api.Assertions.*;

/** SpidermanFeatureRenderer draws the player with SpidermanModel; a part's pose shows in its height edge. */
class SpidermanSkinTest {
    private static final class_2960 SKIN = class_2960.method_60655("spiderman", "textures/entity/spiderman_skin.png");
    private static final int BODY = 8, LEFT_ARM = 16, RIGHT_ARM = 24; // 8 vertices a part

    @Test
    void playerWearsTheSkinStandingUnlessInvisible() {
        class_310 client = ClientHost.client();
        client.tick();
        List<class_4588.Vertex> skin = drawn(client, SKIN);
        assertEquals(48, skin.size());
        assertPose(skin, RIGHT_ARM, 0.0f, 0.0f, 0.0f); // standing still: arms hang
        assertPose(skin, BODY, 0.0f, 0.0f, 0.0f);

        client.field_1724.setInvisible(true);
        client.tick();
        assertEquals(List.of(), drawn(client, SKIN));
    }

    @Test
    void climbingReachesUpWithAlternatingArms() {
        class_310 client = ClientHost.client();
        class_746 player = ClientHost.climbing(client);
        client.tick();

        float cycle = (player.field_6012 + 1.0f) * 0.15f; // animation progress (age + tick delta 1) x 0.15
        List<class_4588.Vertex> skin = drawn(client, SKIN);
        assertPose(skin, RIGHT_ARM, -2.5f + (float) Math.sin(cycle) * 0.4f, 0.2f, 0.3f);
        assertPose(skin, LEFT_ARM, -2.5f + (float) Math.sin(cycle + Math.PI) * 0.4f, -0.2f, -0.3f);
        assertPose(skin, BODY, 0.1f, 0.0f, 0.0f);
    }

    @Test
    void swingingRightArmTurnsTowardTheAnchor() {
        for (float facing : new float[] {0.0f, 360.0f, 720.0f}) { // facing +z, however often the player has turned
            class_310 client = ClientHost.client();
            class_746 player = client.field_1724;
            player.method_36456(facing);
            double hand = player.method_17682() * 0.7;
            // From the hand the anchor lies 45 degrees up toward +x: on the left of a player facing +z (yaw -90).
            ClientPlayNetworking.receive(new WebSyncPayload(player.method_5667(), true, new class_243(10.0, hand + 10.0, 0.0)));
            client.tick();

            // Target pitch -asin(0.707) - 1.5, eased 30 % from 0; at rest the fly angle is 0.3 x 0.8.
            float pitch = 0.3f * (float) (-Math.PI / 4 - 1.5) - 0.24f * 0.3f;
            float yaw = (float) (-Math.PI / 2);
            assertPose(drawn(client, SKIN), RIGHT_ARM, pitch, yaw * 0.5f, 0.3f + Math.abs(yaw) * 0.2f);
        }
    }

    @Test
    void backflipTurnsTheWholeModelAfter25FastFramesInTheAir() {
        class_310 client = ClientHost.client();
        client.field_1724.method_18800(1.0, 0.0, 0.0); // squared speed 1 > 0.8, off the ground, no web
        for (int i = 0; i < 25; i++) client.tick();
        assertPose(drawn(client, SKIN), BODY, 0.0f, 0.0f, 0.0f);
        client.tick();
        Quaternionf flip = new Quaternionf().rotationX(-0.09f); // one step of 0.09 rad back: the head (-y) tips to +z, the model's back
        assertAxis(drawn(client, SKIN), BODY, flip.transform(new Vector3f(0, 1, 0)));
        assertAxis(drawn(client, SKIN), RIGHT_ARM, flip.mul(new Quaternionf().rotationZYX(-0.3f, -0.2f, -1.8f)).transform(new Vector3f(0, 1, 0)));
    }

    private static void assertPose(List<class_4588.Vertex> skin, int part, float pitch, float yaw, float roll) {
        assertAxis(skin, part, new Quaternionf().rotationZYX(roll, yaw, pitch).transform(new Vector3f(0, 1, 0)));
    }

    /** The part's height axis in model space; the renderer turns the model (body yaw 0) to x, -y, -z. */
    private static void assertAxis(List<class_4588.Vertex> skin, int part, Vector3f expected) {
        Vector3f drawn = EntityRenderersTest.edge(skin, part, part + 2).normalize();
        assertArrayEquals(new float[] {expected.x, expected.y, expected.z}, new float[] {drawn.x, -drawn.y, -drawn.z}, 1e-4f);
    }
}
