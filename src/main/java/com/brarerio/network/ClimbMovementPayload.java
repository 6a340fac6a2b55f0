/*
 * Record carrying two floats of wall-climb input from client to server. The codec writes and reads
 * forward before strafe, and ModNetworking's receiver passes both to WallClimbManager on the
 * server thread.
 */
package com.brarerio.network;

import com.brarerio.SpidermanMod;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Payload for wall-climb input from client.
 * forward = W/S keys, strafe = A/D keys.
 */
public record ClimbMovementPayload(float forward, float strafe) implements class_8710 {
    public static final class_8710.class_9154<ClimbMovementPayload> ID =
        new class_8710.class_9154<>(SpidermanMod.id("climb_movement"));
    /**
     * Tuple order fixes the wire order, and swapping the pairs would swap the values on arrival.
     */
    public static final class_9139<class_9129, ClimbMovementPayload> CODEC =
        class_9139.method_56435(
            class_9135.field_48552, ClimbMovementPayload::forward,
            class_9135.field_48552, ClimbMovementPayload::strafe,
            ClimbMovementPayload::new
        );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
