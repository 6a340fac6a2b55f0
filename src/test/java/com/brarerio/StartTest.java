/*
 * Checks what starting the mod leaves behind. Once TestHost.server has run the main entrypoint,
 * the entity, item, feature and world registries must hold the mod's ids, and the six living types
 * must have default attributes while the grenade projectile has none. The tools tab must list the
 * three items, and the play payload registries must hold exactly the mod's C2S and S2C ids. A
 * second test runs the launcher in its own JVM and checks its log and its answer to a typed
 * /spiderman.
 */
package com.brarerio;

import com.brarerio.network.ClimbMovementPayload;
import com.brarerio.network.WebActionPayload;
import com.brarerio.network.WebMovementPayload;
import com.brarerio.network.WebSyncPayload;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1299;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

/** The start, through fabric.mod.json's main entrypoint as the launcher runs it. */
class StartTest {

    @Test
    void startFillsTheRegistries() {
        // The server is needed only because creating it starts the mods; the returned server is
        // unused.
        TestHost.server();

        for (String type : List.of("nypd_car", "spiderling", "pedestrian", "police", "criminal", "venom")) {
            class_1299<?> entityType = class_7923.field_41177.get(SpidermanMod.id(type));
            assertNotNull(entityType, type);
            assertNotNull(FabricDefaultAttributeRegistry.get(entityType), type + " attributes");
        }
        class_1299<?> grenade = class_7923.field_41177.get(SpidermanMod.id("spider_grenade_projectile"));
        assertNotNull(grenade);
        // The projectile is expected to have no attribute entry, unlike the six types checked
        // above.
        assertNull(FabricDefaultAttributeRegistry.get(grenade));

        List<class_1792> tools = class_1761.build(class_7706.field_41060).getEntries();
        for (String item : List.of("nyc_portal", "web_shooter", "spider_grenade")) {
            class_1792 registered = class_7923.field_41178.get(SpidermanMod.id(item));
            assertNotNull(registered, item);
            assertTrue(tools.contains(registered), item + " in the tools tab");
        }

        for (String feature : List.of("skyscraper", "statue_of_liberty", "brooklyn_bridge", "street")) {
            assertNotNull(class_7923.field_41144.get(SpidermanMod.id(feature)), feature);
        }
        assertNotNull(class_7923.field_41157.get(SpidermanMod.id("nyc_city")));

        // Whole sets are compared, so any extra payload id registered in either direction fails
        // the test.
        assertEquals(Set.of(WebActionPayload.ID, WebMovementPayload.ID, ClimbMovementPayload.ID), PayloadTypeRegistry.playC2S().ids());
        assertEquals(Set.of(WebSyncPayload.ID), PayloadTypeRegistry.playS2C().ids());
    }

    /** The launcher as its user starts it: the start lines in the log, then a typed /spiderman. */
    @Test
    void launcherPrintsStartLinesAndAnswersSpiderman() throws Exception {
        String text = TestHost.runLauncher("/spiderman\n");

        assertTrue(text.contains("Spider-Man Mod initializing... Welcome to New York City!"), text);
        assertTrue(text.contains("Spider-Man Mod loaded! Time to swing through the city!"), text);
        assertTrue(text.contains("§7• Wall Street & Stock Exchange"), text);
        // The typed /spiderman must report result 1; the lines checked before it come from the
        // start and from the command's own output.
        assertTrue(text.contains("result 1"), text);
    }
}
