package com.brarerio;

import net.minecraft.class_310;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

import java.io.IOException;
import java.io.UncheckedIOException;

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

    private static void start(boolean client) {
        try {
            Main.startMods(client);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private TestHost() {}
}
