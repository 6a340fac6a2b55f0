package com.brarerio.web;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class WebTickHandler implements ServerTickEvents.EndTick {

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(new WebTickHandler());
    }

    @Override
    public void onEndTick(MinecraftServer server) {
        // Every server tick, for each online player, climbing runs before web physics, so a web
        // pull (a wall zip off the wall) sets the velocity last.
        for (class_3222 player : server.method_3760().method_14571()) {
            WallClimbManager.getInstance().tickPlayer(player);
            WebManager.getInstance().tick(player);
        }
    }
}
