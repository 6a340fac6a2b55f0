package com.brarerio.client;

import com.brarerio.TestHost;
import com.brarerio.web.WallClimbManager;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4588;
import net.minecraft.class_746;
import net.minecraft.class_8710;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** A fresh client for each test, cleared of what earlier tests in this JVM left in the mod's static state. */
final class ClientHost {
    private static long next;

    static class_310 client() {
        class_310 client = TestHost.client();
        // WebManager and WallClimbManager key their state by UUID, and every fresh client's player gets the same one.
        client.field_1724.setUuid(new UUID(0x5149L, ++next));
        KeyBindingHelper.getBindings().forEach(key -> key.setPressed(false));
        client.tick(); // WebKeybindings sees every key up
        client.sentPayloads.clear();
        return client;
    }

    /** The client player in mid-air 0.3 from a stone wall on its east, climbing it. */
    static class_746 climbing(class_310 client) {
        class_746 player = client.field_1724;
        player.method_5808(0.7, 5.0, 0.5, 0.0f, 0.0f);
        client.field_1687.method_8652(new class_2338(1, 5, 0), class_2246.field_10340.method_9564(), 3);
        WallClimbManager.getInstance().tickPlayer(player);
        return player;
    }

    /** Runs ticks and returns what the client sent meanwhile. */
    static List<class_8710> tick(class_310 client, int ticks) {
        for (int i = 0; i < ticks; i++) client.tick();
        List<class_8710> sent = new ArrayList<>(client.sentPayloads);
        client.sentPayloads.clear();
        return sent;
    }

    /** The last frame's vertices with this entity texture. */
    static List<class_4588.Vertex> drawn(class_310 client, class_2960 texture) {
        class_4588 buffer = client.getLastFrame().getBuffers().get(class_1921.method_23572(texture));
        return buffer == null ? List.of() : buffer.vertices;
    }

    /** Waits out WebKeybindings' double-tap (400 ms) and double-click (350 ms) windows. */
    static void waitOutWindows() {
        try {
            Thread.sleep(450);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private ClientHost() {}
}
