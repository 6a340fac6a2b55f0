// Stand-in for Minecraft's MinecraftServer (net.minecraft.server.MinecraftServer): the worlds by key (the flat
// overworld and each dimension in data/*/dimension/*.json on the classpath, its generator decoded through the codec
// registered under its type), a task queue, the command dispatcher and the tick.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.serialization.MapCodec;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.stream.Stream;

public class MinecraftServer {
    private final long seed;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_3324 playerManager = new class_3324(this);
    /** The server's biome registry, which generators take their biome entries from. */
    private final class_6903 registryOps;

    /** dataDimensions: whether the dimensions found in data packs on the classpath are loaded. */
    public MinecraftServer(long seed, boolean dataDimensions) {
        this.seed = seed;
        class_6880.class_6883<class_1959> plains = new class_6880.class_6883<>(class_1972.field_9451, new class_1959());
        this.registryOps = new class_6903(Map.of(class_1972.field_9451, plains));
        // Only the overworld is built in here, where Minecraft also creates the Nether and the
        // End.
        worlds.put(class_1937.OVERWORLD, new class_3218(this, class_1937.OVERWORLD, new FlatChunkGenerator(plains), seed));
        if (dataDimensions) loadDimensions();
        // Passes a null registry access and the dedicated environment even with a client, where
        // Minecraft passes a CommandRegistryAccess and, in singleplayer, INTEGRATED.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.DEDICATED);
    }

    private void loadDimensions() {
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("data"))) {
                boolean jar = url.getProtocol().equals("jar");
                try (FileSystem fs = jar ? FileSystems.newFileSystem(url.toURI(), Map.of()) : null;
                     Stream<Path> files = Files.walk(jar ? fs.getPath("/data") : Path.of(url.toURI()), 3)) {
                    for (Path file : files.toList()) {
                        if (file.getNameCount() >= 3 && file.getParent().getFileName().toString().equals("dimension")
                                && file.toString().endsWith(".json")) {
                            String namespace = file.getParent().getParent().getFileName().toString();
                            String name = file.getFileName().toString().replace(".json", "");
                            loadDimension(class_2960.method_60655(namespace, name), Files.readString(file));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private void loadDimension(class_2960 id, String json) {
        JsonObject generatorJson = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("generator");
        class_2960 type = class_2960.parse(generatorJson.get("type").getAsString());
        MapCodec<? extends class_2794> codec = class_7923.field_41157.get(type);
        if (codec == null) throw new IllegalStateException("Unknown chunk generator type " + type + " in dimension " + id);
        class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, id);
        // Each data dimension gets the world seed XOR its id's hash, where Minecraft gives every
        // dimension the same world seed.
        worlds.put(key, new class_3218(this, key, codec.decode(registryOps, generatorJson), seed ^ id.hashCode()));
    }

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public class_3218 method_30002() { return worlds.get(class_1937.OVERWORLD); }
    public Collection<class_3218> getWorlds() { return worlds.values(); }
    public class_3324 method_3760() { return playerManager; }

    /** Queues the task for the start of the next tick. */
    public void execute(Runnable task) { tasks.add(task); }

    /** A player joins the overworld at the middle of its spawn block. */
    public class_3222 addPlayer() {
        class_3218 overworld = method_30002();
        class_3222 player = new class_3222(overworld);
        class_2338 spawn = overworld.method_43126();
        // Places the player at the middle of the spawn block, while Minecraft can spread new
        // players within the spawn radius.
        player.method_5808(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, 0.0f, 0.0f);
        overworld.method_8649(player);
        return player;
    }

    public int runCommand(class_2168 source, String command) {
        return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
    }

    public void tick() {
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
        for (class_3218 world : new ArrayList<>(worlds.values())) world.tick();
        // Only END_SERVER_TICK fires here, where Fabric also invokes START_SERVER_TICK before the
        // worlds tick.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public List<class_3222> getPlayers() { return playerManager.method_14571(); }
}
