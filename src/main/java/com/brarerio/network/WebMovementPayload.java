/*
 * Record carrying forward, strafe and yaw floats from client to server, encoded in that order by a
 * three-field tuple codec. The server receiver passes them to WebManager.applyMovementInput on the
 * server thread.
 */
package com.brarerio.network;

import com.brarerio.SpidermanMod;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record WebMovementPayload(float forward, float strafe, float yaw) implements class_8710 {
    public static final class_8710.class_9154<WebMovementPayload> ID =
        new class_8710.class_9154<>(SpidermanMod.id("web_movement"));
    /**
     * Decoding calls the constructor with the three values in the order they were written.
     */
    public static final class_9139<class_9129, WebMovementPayload> CODEC =
        class_9139.method_56436(
            class_9135.field_48552, WebMovementPayload::forward,
            class_9135.field_48552, WebMovementPayload::strafe,
            class_9135.field_48552, WebMovementPayload::yaw,
            WebMovementPayload::new
        );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
