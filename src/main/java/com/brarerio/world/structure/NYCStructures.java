/*
 * Holds constant keys for structure entries, each built by class_5321.method_29179 from the same
 * registry reference, class_7924.field_41246, and a path passed through SpidermanMod.id. The keys
 * only name entries, and nothing here defines or places a structure. Calling register() makes the
 * JVM initialize the class, which creates every key, and then writes one log line.
 */
package com.brarerio.world.structure;

import com.brarerio.SpidermanMod;

import net.minecraft.class_3195;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Registry keys for all NYC structures.
 */
public class NYCStructures {

    // Landmarks
    public static final class_5321<class_3195> EMPIRE_STATE_BUILDING = class_5321.method_29179(
        class_7924.field_41246, SpidermanMod.id("empire_state_building"));
    /**
     * Each key differs only in its id path, so a repeated path would give two fields the same key.
     */
    public static final class_5321<class_3195> FLAT_IRON_BUILDING = class_5321.method_29179(
        class_7924.field_41246, SpidermanMod.id("flat_iron_building"));
    public static final class_5321<class_3195> CHRYSLER_BUILDING = class_5321.method_29179(
        class_7924.field_41246, SpidermanMod.id("chrysler_building"));
    public static final class_5321<class_3195> ONE_WORLD_TRADE = class_5321.method_29179(
        class_7924.field_41246, SpidermanMod.id("one_world_trade"));
    public static final class_5321<class_3195> METROPOLITAN_OPERA = class_5321.method_29179(
        class_7924.field_41246, SpidermanMod.id("metropolitan_opera"));
    public static final class_5321<class_3195> STATUE_OF_LIBERTY = class_5321.method_29179(
        class_7924.field_41246, SpidermanMod.id("statue_of_liberty"));
    public static final class_5321<class_3195> BROOKLYN_BRIDGE = class_5321.method_29179(
        class_7924.field_41246, SpidermanMod.id("brooklyn_bridge"));
    public static final class_5321<class_3195> STOCK_EXCHANGE = class_5321.method_29179(
        class_7924.field_41246, SpidermanMod.id("stock_exchange"));

    // Common structures
    public static final class_5321<class_3195> SKYSCRAPER_SMALL = class_5321.method_29179(
        class_7924.field_41246, SpidermanMod.id("skyscraper_small"));
    /**
     * The three skyscraper keys follow the landmark pattern and differ only by their size suffix.
     */
    public static final class_5321<class_3195> SKYSCRAPER_MEDIUM = class_5321.method_29179(
        class_7924.field_41246, SpidermanMod.id("skyscraper_medium"));
    public static final class_5321<class_3195> SKYSCRAPER_LARGE = class_5321.method_29179(
        class_7924.field_41246, SpidermanMod.id("skyscraper_large"));

    /**
     * Adds nothing to a registry itself; the first call runs the static field initializers above
     * before the log line.
     */
    public static void register() {
        SpidermanMod.LOGGER.info("Registering NYC Structures...");
    }
}
