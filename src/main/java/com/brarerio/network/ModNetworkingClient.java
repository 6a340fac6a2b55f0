package com.brarerio.network;

import com.brarerio.SpidermanMod;
import com.brarerio.web.WebManager;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/**
 * Client-side networking for web synchronization.
 * Receives WebSyncPayload from server and updates local WebManager state.
 */
public class ModNetworkingClient {

    /**
     * Register client-side packet receivers.
     */
    public static void registerClient() {
        // Register S2C receiver to get web state updates from server
        ClientPlayNetworking.registerGlobalReceiver(WebSyncPayload.ID, (payload, context) -> {
            // The update is applied through client().execute. When the web is not connected the
            // attach point becomes null, so the zeroed coordinates of a disconnect are never used
            // as a position.
            context.client().execute(() -> 
                WebManager.getInstance().setConnectionFromSync(
                    payload.playerId(), 
                    payload.connected(), 
                    payload.connected() ? payload.getAttachPoint() : null
                )
            );
        });

        SpidermanMod.LOGGER.info("Client web sync networking registered!");
    }
}
