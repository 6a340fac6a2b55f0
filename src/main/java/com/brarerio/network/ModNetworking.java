package com.brarerio.network;

import com.brarerio.SpidermanMod;
import com.brarerio.web.WallClimbManager;
import com.brarerio.web.WebManager;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Server-side networking for web synchronization.
 * Uses C2S (Client-to-Server) for user actions and S2C (Server-to-Client) for state sync.
 * 
 * Server sends WebSyncPayload to all clients when connection state changes.
 * Clients receive this and update their local WebManager state for rendering.
 */
public class ModNetworking {

    /**
     * Register payload types and the server-side receivers for client input.
     */
    public static void registerServer() {
        // Register S2C payload for broadcasting web state
        PayloadTypeRegistry.playS2C().register(WebSyncPayload.ID, WebSyncPayload.CODEC);

        // Register C2S payload for web actions
        PayloadTypeRegistry.playC2S().register(WebActionPayload.ID, WebActionPayload.CODEC);
        
        // Register C2S payload for web movement input
        PayloadTypeRegistry.playC2S().register(WebMovementPayload.ID, WebMovementPayload.CODEC);

        // Register C2S payload for wall-climb directional input
        PayloadTypeRegistry.playC2S().register(ClimbMovementPayload.ID, ClimbMovementPayload.CODEC);

        // Register receiver for web action packets (shoot, release, grapple, zip, reel)
        ServerPlayNetworking.registerGlobalReceiver(WebActionPayload.ID, (payload, context) -> {
            // Only the player is captured here. All work on game state is queued through
            // context.server().execute.
            class_3222 player = context.player();
            context.server().execute(() -> {
                // Strings must match exactly. An unknown or mis-cased action hits no case and the
                // packet does nothing. These names must agree with what clients put in
                // WebActionPayload.
                switch (payload.action()) {
                    case "shoot" -> WebManager.getInstance().tryShootWeb(player);
                    case "release" -> WebManager.getInstance().disconnect(player);
                    case "grapple" -> WebManager.getInstance().tryGrapplePull(player);
                    case "zipgun" -> WebManager.getInstance().tryZipGun(player);
                    case "wallzip" -> WebManager.getInstance().tryWallZip(player);
                    case "reel" -> WebManager.getInstance().reelWeb(player);
                }
            });
        });
        
        // Register receiver for movement input packets
        ServerPlayNetworking.registerGlobalReceiver(WebMovementPayload.ID, (payload, context) -> {
            class_3222 player = context.player();
            // forward, strafe and yaw are passed on exactly as received. Nothing here limits their
            // range.
            context.server().execute(() -> 
                WebManager.getInstance().applyMovementInput(player, payload.forward(), payload.strafe(), payload.yaw())
            );
        });

        // Register receiver for wall-climb directional input
        ServerPlayNetworking.registerGlobalReceiver(ClimbMovementPayload.ID, (payload, context) -> {
            class_3222 player = context.player();
            // Climb input goes straight to setClimbInput as received, queued the same way as the
            // web actions.
            context.server().execute(() ->
                WallClimbManager.getInstance().setClimbInput(player, payload.forward(), payload.strafe())
            );
        });

        // Receivers are registered after the payload types above. A receiver for an unregistered
        // payload type has no codec to decode with.
        SpidermanMod.LOGGER.info("Web sync networking registered!");
    }

    /**
     * Send web state update to all players in this player's world.
     * Called when a player's connection state changes.
     * 
     * @param player The player whose web state changed
     * @param isConnected Whether the web is connected
     * @param attachPoint The attach point if connected, null if disconnected
     */
    public static void syncWebToClients(class_3222 player, boolean isConnected, class_243 attachPoint) {
        // Only players in this player's current world receive the update. Players in other
        // dimensions keep whatever state they last received.
        class_3218 world = player.method_51469();
        // A null attachPoint is sent as (0, 0, 0). isConnected tells receivers whether the
        // coordinates mean anything.
        WebSyncPayload payload = new WebSyncPayload(player.method_5667(), isConnected, attachPoint);
        
        // Send to all players in the same world
        for (class_3222 p : world.method_18456()) {
            ServerPlayNetworking.send(p, payload);
        }
    }
}
