// The launcher, the host's part of the stand-in: it reads fabric.mod.json from the classpath and starts each mod's
// "main" entrypoints (and with --client its "client" entrypoints), as Fabric Loader does, then runs a server with
// one player, or a client, driven by lines read from standard input.
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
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
        long seed = seedIndex >= 0 ? Long.parseLong(args[seedIndex + 1]) : 0L;
        startMods(client);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        if (client) runClient(class_310.start(), in, System.out);
        else runServer(new MinecraftServer(seed, true), in, System.out);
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
                list.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot start entrypoint " + name, e);
            }
        }
        return list;
    }

    static void runServer(MinecraftServer server, BufferedReader in, PrintStream out) throws IOException {
        class_3222 player = server.addPlayer();
        out.println("Player joined " + player.method_37908().method_27983().getValue() + " at " + player.method_19538());
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            out.println("> " + line);
            try {
                if (line.startsWith("/")) {
                    class_2168 source = new class_2168(server, player);
                    int result = server.runCommand(source, line);
                    source.feedback.forEach(text -> out.println(text.getString()));
                    out.println("result " + result);
                } else if (line.startsWith("tick ")) {
                    int ticks = Integer.parseInt(line.substring(5).trim());
                    for (int i = 0; i < ticks; i++) server.tick();
                    printPlayer(player, out);
                } else if (line.startsWith("use ")) {
                    class_1792 item = class_7923.field_41178.get(class_2960.parse(line.substring(4).trim()));
                    if (item == null) throw new IllegalArgumentException("Unknown item " + line.substring(4).trim());
                    player.setStackInHand(class_1268.field_5808, new class_1799(item, 1));
                    class_1271<class_1799> result = item.method_7836(player.method_37908(), player, class_1268.field_5808);
                    out.println("use " + result.getResult() + ", " + player.method_6047().getCount() + " left in hand");
                } else if (line.startsWith("hold ")) {
                    class_1792 item = class_7923.field_41178.get(class_2960.parse(line.substring(5).trim()));
                    if (item == null) throw new IllegalArgumentException("Unknown item " + line.substring(5).trim());
                    player.setStackInHand(class_1268.field_5808, new class_1799(item, 1));
                } else if (line.startsWith("look ") || line.startsWith("tp ")) {
                    String[] words = line.split("\\s+");
                    if (words[0].equals("look")) {
                        player.method_36456(Float.parseFloat(words[1]));
                        player.setPitch(Float.parseFloat(words[2]));
                    } else {
                        player.method_5808(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                                player.method_36454(), player.method_36455());
                        player.method_18799(class_243.field_1353);
                    }
                } else if (line.startsWith("send ")) {
                    // The bytes the player's client would send: numbers as floats, words as strings, in order.
                    String[] words = line.split("\\s+");
                    class_9129 bytes = new class_9129();
                    for (int i = 2; i < words.length; i++) {
                        String word = words[i];
                        bytes.io(() -> {
                            if (word.matches("-?[0-9.]+")) bytes.out().writeFloat(Float.parseFloat(word));
                            else bytes.out().writeUTF(word);
                            return null;
                        });
                    }
                    ServerPlayNetworking.receive(player, new class_8710.class_9154<>(class_2960.parse(words[1])),
                            new class_9129(bytes.toByteArray()));
                } else {
                    out.println("Lines: /command, tick N, use ITEM, hold ITEM, look YAW PITCH, tp X Y Z, send PAYLOAD ARGS");
                }
                player.messages.forEach(text -> out.println(text.getString()));
                player.messages.clear();
                player.sentPayloads.forEach(payload -> out.println("to client " + payload.method_56479().id() + " " + payload));
                player.sentPayloads.clear();
            } catch (RuntimeException e) {
                out.println("Error: " + e.getMessage());
            }
        }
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

    static void runClient(class_310 client, BufferedReader in, PrintStream out) throws IOException {
        out.println("Client player in " + client.field_1687.method_27983().getValue() + " at " + client.field_1724.method_19538());
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            out.println("> " + line);
            String[] words = line.split("\\s+");
            try {
                switch (words[0]) {
                    case "press", "release" -> keyBinding(client, words[1]).setPressed(words[0].equals("press"));
                    case "hold" -> {
                        class_1792 item = class_7923.field_41178.get(class_2960.parse(words[1]));
                        if (item == null) throw new IllegalArgumentException("Unknown item " + words[1]);
                        client.field_1724.setStackInHand(class_1268.field_5808, new class_1799(item, 1));
                    }
                    case "tick" -> {
                        for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                            client.tick();
                            client.sentPayloads.forEach(payload -> out.println("sent " + payload.method_56479().id() + " " + payload));
                            client.sentPayloads.clear();
                        }
                    }
                    default -> out.println("Lines: press KEY, release KEY, hold ITEM, tick N");
                }
            } catch (RuntimeException e) {
                out.println("Error: " + e.getMessage());
            }
        }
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
