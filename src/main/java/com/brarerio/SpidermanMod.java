package com.brarerio;

import com.brarerio.command.NYCCommands;
import com.brarerio.dimension.NYCDimension;
import com.brarerio.entity.CriminalSpawner;
import com.brarerio.entity.ModEntities;
import com.brarerio.entity.NYPDCarSpawner;
import com.brarerio.entity.PedestrianSpawner;
import com.brarerio.entity.PoliceSpawner;
import com.brarerio.entity.VenomSpawner;
import com.brarerio.item.ModItems;
import com.brarerio.item.NYCPortalItem;
import com.brarerio.network.ModNetworking;
import com.brarerio.web.WebTickHandler;
import com.brarerio.world.NYCBiomes;
import com.brarerio.world.gen.LandmarkFeature;
import com.brarerio.world.gen.NYCCityChunkGenerator;
import com.brarerio.world.gen.SkyscraperFeature;
import com.brarerio.world.gen.StreetFeature;
import com.brarerio.world.structure.NYCStructures;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point run once at mod initialization. Registration is done in the fixed order below, and
 * each registry is filled only here.
 */
public class SpidermanMod implements ModInitializer {
    public static final String MOD_ID = "spiderman";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds an identifier in this mod's namespace, so callers pass only the path, e.g. "police"
     * becomes "spiderman:police".
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    /**
     * Entity types are registered before the spawners that follow, and the portal item before the
     * other items. Keep those pairs in this order when adding new registrations.
     */
    @Override
    public void onInitialize() {
        LOGGER.info("Spider-Man Mod initializing... Welcome to New York City!");

        // Register custom dimension
        NYCDimension.register();

        // Register NYC City Chunk Generator
        NYCCityChunkGenerator.register();

        // Register NYC Biomes
        NYCBiomes.register();

        // Register NYC Structures
        NYCStructures.register();

        // Register skyscraper features
        SkyscraperFeature.register();

        // Register Custom Landmarks
        LandmarkFeature.register();

        // Register Street Features
        StreetFeature.register();

        // Register custom entities
        ModEntities.register();

        // Register NYPD car spawner
        NYPDCarSpawner.register();

        // Register NYC pedestrian spawner
        PedestrianSpawner.register();

        // Register NYPD police spawner
        PoliceSpawner.register();

        // Register street criminal spawner
        CriminalSpawner.register();

        // Register Venom spawner
        VenomSpawner.register();

        // Register NYC Portal Item
        NYCPortalItem.register();

        // Register items
        ModItems.register();

        // Register networking
        ModNetworking.registerServer();

        // Register web tick handler
        WebTickHandler.register();

        // Register commands
        NYCCommands.register();

        LOGGER.info("Spider-Man Mod loaded! Time to swing through the city!");
        // These hints name the command and item players should use. Update them if NYCCommands or
        // the item names change.
        LOGGER.info("Use /nyc to teleport to New York City!");
        LOGGER.info("Use the Web Shooter to swing like Spider-Man!");
    }
}
