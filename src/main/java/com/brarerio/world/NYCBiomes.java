/*
 * Holds five biome registry keys for city districts. Each one is built by the same factory call
 * from one shared registry reference and a mod-scoped id path. The keys are static constants,
 * created when the class loads.
 */
package com.brarerio.world;

import com.brarerio.SpidermanMod;

import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Custom NYC biomes for different areas of the city
 */
public class NYCBiomes {
    
    public static final class_5321<class_1959> MANHATTAN = class_5321.method_29179(
            class_7924.field_41236, SpidermanMod.id("manhattan"));
    public static final class_5321<class_1959> CENTRAL_PARK = class_5321.method_29179(
            class_7924.field_41236, SpidermanMod.id("central_park"));
    public static final class_5321<class_1959> FINANCIAL_DISTRICT = class_5321.method_29179(
            class_7924.field_41236, SpidermanMod.id("financial_district"));
    public static final class_5321<class_1959> TIMES_SQUARE = class_5321.method_29179(
            class_7924.field_41236, SpidermanMod.id("times_square"));
    public static final class_5321<class_1959> THEATER_DISTRICT = class_5321.method_29179(
            class_7924.field_41236, SpidermanMod.id("theater_district"));
    
    /**
     * Only logs, but calling it triggers the class's static initialisation, so all five keys exist
     * once it returns.
     */
    public static void register() {
        SpidermanMod.LOGGER.info("Registering NYC Biomes...");
    }
}
