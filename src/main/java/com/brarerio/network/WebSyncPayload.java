package com.brarerio.network;

import com.brarerio.SpidermanMod;

import java.util.UUID;

import net.minecraft.class_243;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Payload for syncing web connection state to clients.
 * Sent from server to all clients in a player's world when their web state changes.
 */
public record WebSyncPayload(
    UUID playerId,
    boolean connected,
    double attachX,
    double attachY,
    double attachZ
) implements class_8710 {
    public static final class_8710.class_9154<WebSyncPayload> ID =
        new class_8710.class_9154<>(SpidermanMod.id("web_sync"));
    
    /**
     * The UUID travels as its string form. A malformed string makes UUID.fromString throw while
     * decoding. connected and the three coordinates follow in that order.
     */
    public static final class_9139<class_9129, WebSyncPayload> CODEC =
        class_9139.method_56906(
            class_9135.field_48554.method_56432(UUID::fromString, UUID::toString), WebSyncPayload::playerId,
            class_9135.field_48547, WebSyncPayload::connected,
            class_9135.field_48553, WebSyncPayload::attachX,
            class_9135.field_48553, WebSyncPayload::attachY,
            class_9135.field_48553, WebSyncPayload::attachZ,
            WebSyncPayload::new
        );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
    
    /**
     * Convenience constructor from an attach point vector
     */
    public WebSyncPayload(UUID playerId, boolean connected, class_243 attachPoint) {
        // A null attachPoint becomes 0.0 on every axis, so (0, 0, 0) cannot be told apart from no
        // point. Receivers must read connected first.
        this(playerId, connected, 
             attachPoint != null ? attachPoint.field_1352 : 0.0,
             attachPoint != null ? attachPoint.field_1351 : 0.0,
             attachPoint != null ? attachPoint.field_1350 : 0.0);
    }
    
    /**
     * Convert back to a vector
     */
    public class_243 getAttachPoint() {
        // This always builds a vector, even when not connected. Callers check connected first, as
        // ModNetworkingClient does.
        return new class_243(attachX, attachY, attachZ);
    }
}
