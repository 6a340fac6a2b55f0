package com.brarerio;

import net.minecraft.class_310;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the mod the way the launcher does (fabric.mod.json, its entrypoints; once per JVM, as Fabric Loader
 * does), then a fresh server or client for each test.
 */
public final class TestHost {
    /** A server with the overworld and the data-pack worlds (the NYC world). */
    public static MinecraftServer server() {
        return server(true);
    }

    public static MinecraftServer server(boolean dataDimensions) {
        start(false);
        return new MinecraftServer(0L, dataDimensions);
    }

    public static class_310 client() {
        start(true);
        return class_310.start();
    }

    /** Runs the launcher in its own JVM, as its user does, with these lines typed in; returns all it printed. */
    public static String runLauncher(String input, String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Main.class.getName()));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().close();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        process.getInputStream().transferTo(output);
        if (process.waitFor() != 0) throw new IllegalStateException("launcher failed: " + output);
        return output.toString(StandardCharsets.UTF_8);
    }

    private static void start(boolean client) {
        try {
            Main.startMods(client);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private TestHost() {}
}
