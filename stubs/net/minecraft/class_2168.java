// Stand-in for Minecraft's ServerCommandSource (net.minecraft.server.command.ServerCommandSource): who runs a
// command (a player, or none for the console) on which server, collecting the feedback sent back.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    public final List<class_2561> feedback = new ArrayList<>();

    public class_2168(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public class_3222 method_44023() { return player; }
    public MinecraftServer method_9211() { return server; }

    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        feedback.add(feedbackSupplier.get());
    }
}
