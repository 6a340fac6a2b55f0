// Stand-in for Minecraft's PlayerManager (net.minecraft.server.PlayerManager): the players in all the server's worlds.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
    private final MinecraftServer server;

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() {
        List<class_3222> players = new ArrayList<>();
        for (class_3218 world : server.getWorlds()) players.addAll(world.method_18456());
        return players;
    }
}
