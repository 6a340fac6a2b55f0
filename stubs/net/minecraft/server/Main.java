// The launcher, the host's part of the stand-in: it reads fabric.mod.json from the classpath and starts each mod's
// "main" entrypoints (and with --client its "client" entrypoints), as Fabric Loader does, then runs a server with
// one player (with --client joined by its client, as in singleplayer), driven by lines read from standard input.
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Main {
    private static boolean mainStarted;
    private static boolean clientStarted;

    public static void main(String[] args) throws IOException {
        boolean client = List.of(args).contains("--client");
        int seedIndex = List.of(args).indexOf("--seed");
        // Without --seed the seed is 0, where a Minecraft server with no level-seed set picks a
        // random one.
        long seed = seedIndex >= 0 ? Long.parseLong(args[seedIndex + 1]) : 0L;
        startMods(client);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        MinecraftServer server = new MinecraftServer(seed, true);
        runServer(server, client ? class_310.start() : null, in, System.out);
    }

    /** Runs the entrypoints once per process, as Fabric Loader does: all "main" ones, then (client) all "client" ones. */
    public static synchronized void startMods(boolean client) throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (InputStream stream = url.openStream()) {
                mods.add(JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject());
            }
        }
        if (!mainStarted) {
            mainStarted = true;
            for (JsonObject mod : mods) {
                for (Object entrypoint : entrypoints(mod, "main")) ((ModInitializer) entrypoint).onInitialize();
            }
        }
        // No "server" entrypoints run here, while Fabric Loader runs them after the main ones on a
        // dedicated server.
        if (client && !clientStarted) {
            clientStarted = true;
            for (JsonObject mod : mods) {
                for (Object entrypoint : entrypoints(mod, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
    }

    private static List<Object> entrypoints(JsonObject mod, String kind) {
        List<Object> list = new ArrayList<>();
        JsonObject all = mod.getAsJsonObject("entrypoints");
        JsonArray names = all == null ? null : all.getAsJsonArray(kind);
        if (names == null) return list;
        for (JsonElement name : names) {
            try {
                // Each entry is taken as a plain class name, while Fabric Loader also accepts
                // objects with an adapter and a value, and Class::member references, which do not
                // load here.
                list.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot start entrypoint " + name, e);
            }
        }
        return list;
    }

    /**
     * Runs the server with its one player; with a client (singleplayer) that player's client-side twin is the client's
     * player, and the two sides exchange their payloads through their codecs, as an integrated server does.
     */
    static void runServer(MinecraftServer server, class_310 client, BufferedReader in, PrintStream out) throws IOException {
        class_3222 player = server.addPlayer();
        out.println("Player joined " + player.method_37908().method_27983().getValue() + " at " + player.method_19538());
        if (client != null) {
            client.field_1724.setUuid(player.method_5667());
            client.connection = payload -> {
                out.println("sent " + payload.method_56479().id() + " " + payload);
                ServerPlayNetworking.receive(player, payload);
            };
        }
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            out.println("> " + line);
            String[] words = line.split("\\s+");
            try {
                if (line.startsWith("/")) {
                    class_2168 source = new class_2168(server, player);
                    int result = server.runCommand(source, line);
                    source.feedback.forEach(text -> out.println(text.getString()));
                    out.println("result " + result);
                } else if (words[0].equals("tick")) {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        if (client != null) {
                            track(player, client.field_1724);
                            client.tick();
                        }
                        server.tick();
                        if (client != null) {
                            for (class_8710 payload : player.sentPayloads) {
                                out.println("received " + payload.method_56479().id() + " " + payload);
                                ClientPlayNetworking.receive(payload);
                            }
                            player.sentPayloads.clear();
                        }
                    }
                    printPlayer(player, out);
                } else if (words[0].equals("use")) {
                    class_1792 item = item(words[1]);
                    player.setStackInHand(class_1268.field_5808, new class_1799(item, 1));
                    class_1271<class_1799> result = item.method_7836(player.method_37908(), player, class_1268.field_5808);
                    out.println("use " + result.getResult() + ", " + player.method_6047().getCount() + " left in hand");
                } else if (client == null) {
                    out.println("Lines: /command, tick N, use ITEM");
                } else if (words[0].equals("press") || words[0].equals("release")) {
                    keyBinding(client, words[1]).setPressed(words[0].equals("press"));
                } else if (words[0].equals("hold")) {
                    class_1799 stack = new class_1799(item(words[1]), 1);
                    player.setStackInHand(class_1268.field_5808, stack);
                    client.field_1724.setStackInHand(class_1268.field_5808, stack);
                } else if (words[0].equals("look")) {
                    player.method_36456(Float.parseFloat(words[1]));
                    player.setPitch(Float.parseFloat(words[2]));
                } else if (words[0].equals("move")) {
                    client.field_1724.field_3913.field_3905 = Float.parseFloat(words[1]);
                    client.field_1724.field_3913.field_3907 = Float.parseFloat(words[2]);
                } else if (words[0].equals("tp")) {
                    player.method_5808(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                            player.method_36454(), player.method_36455());
                    player.method_18799(class_243.field_1353);
                } else {
                    out.println("Lines: /command, tick N, use ITEM, press KEY, release KEY, hold ITEM, look YAW PITCH, "
                            + "move FORWARD STRAFE, tp X Y Z");
                }
                player.messages.forEach(text -> out.println(text.getString()));
                player.messages.clear();
                if (line.startsWith("/") || words[0].equals("use")) printPlayer(player, out);
            } catch (RuntimeException e) {
                out.println("Error: " + e.getMessage());
            }
        }
    }

    private static class_1792 item(String id) {
        class_1792 item = class_7923.field_41178.get(class_2960.parse(id));
        if (item == null) throw new IllegalArgumentException("Unknown item " + id);
        return item;
    }

    /**
     * The client's twin takes the server player's position, rotation, velocity, on-ground flag and held items, as entity
     * tracking does.
     */
    private static void track(class_3222 player, class_746 twin) {
        // Copies the server player's state onto the client's own player every tick, where in
        // Minecraft the client moves its own player and the server tracks no player to itself.
        twin.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
        twin.method_18799(player.method_18798());
        twin.setOnGround(player.method_24828());
        twin.setStackInHand(class_1268.field_5808, player.method_6047());
        twin.setStackInHand(class_1268.field_5810, player.method_6079());
    }

    private static void printPlayer(class_3222 player, PrintStream out) {
        class_1937 world = player.method_37908();
        out.println("player in " + world.method_27983().getValue() + " at " + player.method_19538()
                + " velocity " + player.method_18798() + (player.method_24828() ? " on ground" : ""));
        Map<String, Integer> counts = new TreeMap<>();
        for (class_1297 entity : world.getEntities()) {
            class_2960 id = class_7923.field_41177.getId(entity.getType());
            if (id != null) counts.merge(id.toString(), 1, Integer::sum);
        }
        if (!counts.isEmpty()) out.println("entities " + counts);
    }

    private static class_304 keyBinding(class_310 client, String name) {
        if (name.equals("attack")) return client.field_1690.field_1886;
        if (name.equals("use")) return client.field_1690.field_1904;
        for (class_304 binding : KeyBindingHelper.getBindings()) {
            if (binding.getTranslationKey().equals(name)) return binding;
        }
        throw new IllegalArgumentException("Unknown key " + name);
    }

    private Main() {}
}
