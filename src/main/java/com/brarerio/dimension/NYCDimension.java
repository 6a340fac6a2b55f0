/*
 * Declares two registry keys that share the id new_york_city: one typed for class_1937 and one
 * typed for class_2874. The command handlers and the criminal spawner look up and compare against
 * NYC_WORLD.
 */
package com.brarerio.dimension;

import com.brarerio.SpidermanMod;

import net.minecraft.class_1937;
import net.minecraft.class_2874;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class NYCDimension {

    public static final class_5321<class_1937> NYC_WORLD = class_5321.method_29179(
            class_7924.field_41223,
            SpidermanMod.id("new_york_city")
    );

    public static final class_5321<class_2874> NYC_DIMENSION_TYPE = class_5321.method_29179(
            class_7924.field_41241,
            SpidermanMod.id("new_york_city")
    );

    /**
     * Only logs; calling it forces this class to load, which builds both keys.
     */
    public static void register() {
        SpidermanMod.LOGGER.info("Registering NYC Dimension...");
    }
}
