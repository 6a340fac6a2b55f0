package com.brarerio.client;

import com.brarerio.SpidermanMod;
import com.brarerio.entity.ModEntities;
import com.brarerio.network.ModNetworkingClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.class_1007;
import net.minecraft.class_2960;
import net.minecraft.class_5601;

/**
 * Client-only setup. Model layers and renderers registered here are looked up later when entities
 * are drawn.
 */
public class SpidermanModClient implements ClientModInitializer {

    // Police entity model layer
    public static final class_5601 POLICE_LAYER =
        new class_5601(class_2960.method_60655(SpidermanMod.MOD_ID, "police"), "main");

    // Criminal entity model layer
    public static final class_5601 CRIMINAL_LAYER =
        new class_5601(class_2960.method_60655(SpidermanMod.MOD_ID, "criminal"), "main");

    // Venom entity model layer
    public static final class_5601 VENOM_LAYER =
        new class_5601(class_2960.method_60655(SpidermanMod.MOD_ID, "venom"), "main");

    @Override
    public void onInitializeClient() {
        SpidermanMod.LOGGER.info("Spider-Man Mod Client initialized!");
        SpidermanMod.LOGGER.info("Your player now has the Spider-Man skin!");

        // Register web rendering
        WebRenderer.register();

        // Register client networking
        ModNetworkingClient.registerClient();

        // Register keybindings
        WebKeybindings.register();

        // Register NYC entity renderers
        EntityRendererRegistry.register(ModEntities.NYPD_CAR, NYPDCarRenderer::new);
        // Car and spiderling renderers bake or reuse their models directly, so they need no layer
        // registration here.
        EntityRendererRegistry.register(ModEntities.SPIDERLING, SpiderlingRenderer::new);
        EntityRendererRegistry.register(ModEntities.PEDESTRIAN, PedestrianRenderer::new);

        // Register police entity model and renderer
        EntityModelLayerRegistry.registerModelLayer(POLICE_LAYER, PoliceModel::getTexturedModelData);
        EntityRendererRegistry.register(ModEntities.POLICE, PoliceRenderer::new);

        // Register criminal entity model and renderer (street crime, not Venom)
        EntityModelLayerRegistry.registerModelLayer(CRIMINAL_LAYER, CriminalModel::getTexturedModelData);
        EntityRendererRegistry.register(ModEntities.CRIMINAL, CriminalRenderer::new);

        // Register Venom entity model and renderer
        EntityModelLayerRegistry.registerModelLayer(VENOM_LAYER, VenomModel::getTexturedModelData);
        EntityRendererRegistry.register(ModEntities.VENOM, VenomRenderer::new);

        // Register spider grenade renderer (renders as a flying item)
        EntityRendererRegistry.register(ModEntities.SPIDER_GRENADE_PROJECTILE, SpiderGrenadeRenderer::new);

        // Spider-Man suit on the player renderer
        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, entityRenderer, registrationHelper, context) -> {
            if (entityRenderer instanceof class_1007 playerRenderer) {
                registrationHelper.register(new SpidermanFeatureRenderer(playerRenderer));
            }
        });

        SpidermanMod.LOGGER.info("Web swinging system initialized!");
        // The key named here must match what WebKeybindings binds. Update both together.
        SpidermanMod.LOGGER.info("Press K to shoot web, Space to release!");
    }
}
