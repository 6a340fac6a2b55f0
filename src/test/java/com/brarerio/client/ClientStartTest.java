/*
 * Checks the client side of the mod's start. One test takes a fresh client from ClientHost and
 * checks that exactly two key bindings exist with their default codes and that the three biped
 * model layers are registered. It also checks that each mod entity type resolves to its renderer
 * class and that the player renderer carries SpidermanFeatureRenderer as its only feature. The
 * other test runs the launcher with --client in its own JVM, types held items, keys and ticks, and
 * matches the sent and received payload lines in its log.
 */
package com.brarerio.client;

import com.brarerio.TestHost;
import com.brarerio.entity.ModEntities;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3887;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** The client entrypoint, as the launcher starts it with --client. */
class ClientStartTest {

    @Test
    void clientStartRegistersKeysLayersRenderersAndTheSkinFeature() {
        class_310 client = ClientHost.client();
        Map<String, Integer> keys = new HashMap<>();
        // Every binding is collected by translation key, so the equality below fails on an extra
        // binding as well as on a changed default code.
        for (class_304 key : KeyBindingHelper.getBindings()) keys.put(key.getTranslationKey(), key.getCode());
        assertEquals(Map.of("key.spiderman.web_shoot", GLFW.GLFW_KEY_K, "key.spiderman.web_reel", GLFW.GLFW_KEY_SPACE), keys);

        assertTrue(EntityModelLayerRegistry.getProviders().keySet().containsAll(List.of(
                SpidermanModClient.POLICE_LAYER, SpidermanModClient.CRIMINAL_LAYER, SpidermanModClient.VENOM_LAYER)));

        Map<class_1299<?>, Class<?>> renderers = Map.of(ModEntities.NYPD_CAR, NYPDCarRenderer.class,
                ModEntities.SPIDERLING, SpiderlingRenderer.class, ModEntities.PEDESTRIAN, PedestrianRenderer.class,
                ModEntities.POLICE, PoliceRenderer.class, ModEntities.CRIMINAL, CriminalRenderer.class,
                ModEntities.VENOM, VenomRenderer.class, ModEntities.SPIDER_GRENADE_PROJECTILE, SpiderGrenadeRenderer.class);
        // Each renderer is checked through the instance the client built for the type, not through
        // what was registered.
        renderers.forEach((type, renderer) -> assertInstanceOf(renderer, client.getRenderer(type)));

        List<? extends class_3887<?, ?>> features = client.getPlayerRenderer().getFeatures();
        // Exactly one feature is allowed; any other layer on the player renderer fails this.
        assertEquals(1, features.size());
        assertInstanceOf(SpidermanFeatureRenderer.class, features.get(0));
    }

    /**
     * Typed into the launcher's singleplayer: K at the ground below, K again at once (grapple), then two quick attack
     * clicks (zip gun); each reaches the server, and its web_sync comes back to the client.
     */
    @Test
    void launcherSingleplayerCarriesTypedKeysToTheServerAndItsWebSyncBack() throws Exception {
        // The script holds the shooter and stands at x 0.5, z 0.5 looking straight down (pitch
        // 90). It taps K twice with one tick between, so the second tap falls inside the
        // double-tap window, then clicks attack twice a tick apart so the clicks pair.
        String text = TestHost.runLauncher("hold spiderman:web_shooter\ntp 0.5 70 0.5\nlook 0 90\n"
                + "press key.spiderman.web_shoot\ntick 1\nrelease key.spiderman.web_shoot\ntick 1\n"
                + "press key.spiderman.web_shoot\ntick 4\npress attack\ntick 1\nrelease attack\ntick 1\npress attack\ntick 4\n",
                "--client");

        assertTrue(text.contains("Spider-Man Mod Client initialized!"), text);
        // Only log lines starting with "sent " are kept, so other output cannot affect the
        // comparison.
        List<String> sent = text.lines().filter(line -> line.startsWith("sent ")).toList();
        assertEquals(List.of("sent spiderman:web_action WebActionPayload[action=shoot]",
                "sent spiderman:web_action WebActionPayload[action=grapple]",
                "sent spiderman:web_action WebActionPayload[action=zipgun]"), sent, text);
        // The shot hits the ground 7.53 below the eyes: connected, then each pull ends with its release.
        List<String> received = text.lines().filter(line -> line.startsWith("received spiderman:web_sync"))
                .map(line -> line.replaceAll(".*connected=(\\w+), attachX=([-0-9.]+), attachY=([-0-9.]+).*", "$1 $2 $3")).toList();
        // Five syncs in all: the shot, then two for each pull. The release syncs carry 0.0 for
        // both coordinates, which the regex reads from the payload's text.
        assertEquals(List.of("true 0.5 64.0", "true 0.5 64.0", "false 0.0 0.0", "true 0.5 64.0", "false 0.0 0.0"), received, text);
    }
}
