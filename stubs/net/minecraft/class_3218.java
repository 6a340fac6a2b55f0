// Stand-in for Minecraft's ServerWorld (net.minecraft.server.world.ServerWorld): a world of the server.
package net.minecraft;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

import java.util.List;

public class class_3218 extends class_1937 implements class_5281 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_2794 generator, long seed) {
        super(key, generator, false, seed);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    @Override
    public List<class_3222> method_18456() { return playersOf(class_3222.class); }

    public int method_14199(class_2398 particle, double x, double y, double z, int count,
                            double deltaX, double deltaY, double deltaZ, double speed) {
        // Records only the type and returns count; Minecraft's returns how many nearby players the
        // particles were sent to.
        particles.add(particle);
        return count;
    }

    public void tick() {
        tickEntities();
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}
