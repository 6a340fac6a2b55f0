// Stand-in for Fabric API's ClientPlayNetworking (net.fabricmc.fabric.api.client.networking.v1): the client's
// payload receivers, and sending to the server, which hands the payload to the client's connection.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_8710;

import java.util.HashMap;
import java.util.Map;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    public static void send(class_8710 payload) {
        class_310.method_1551().connection.accept(PayloadTypeRegistry.transmit(PayloadTypeRegistry.playC2S(), payload));
    }

    /** A payload arriving from the server: decoded through its codec, then handed to its receiver. */
    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload) {
        class_8710 decoded = PayloadTypeRegistry.transmit(PayloadTypeRegistry.playS2C(), payload);
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(decoded.method_56479());
        if (handler != null) handler.receive(decoded, new Context(class_310.method_1551()));
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {
    }

    private ClientPlayNetworking() {}
}
