/*
 * Record carrying one action name as a string under the web_action id. ModNetworking's receiver
 * matches the string against fixed names, and a string that matches none of them does nothing.
 */
package com.brarerio.network;

import com.brarerio.SpidermanMod;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Payload for web actions (shoot, release, grapple, zipgun, wallzip, reel)
 */
public record WebActionPayload(String action) implements class_8710 {
    public static final class_8710.class_9154<WebActionPayload> ID =
        new class_8710.class_9154<>(SpidermanMod.id("web_action"));
    public static final class_9139<class_9129, WebActionPayload> CODEC =
        class_9139.method_56434(class_9135.field_48554, WebActionPayload::action, WebActionPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
