// Stand-in for Fabric API's PayloadTypeRegistry (net.fabricmc.fabric.api.networking.v1): the codec of each payload
// type, per direction. A payload crosses the connection only as the bytes its codec writes.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_9129> C2S = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<class_9129> S2C = new PayloadTypeRegistry<>();

    private final Map<class_8710.class_9154<?>, class_9139<? super B, ?>> codecs = new LinkedHashMap<>();

    public static PayloadTypeRegistry<class_9129> playC2S() { return C2S; }
    public static PayloadTypeRegistry<class_9129> playS2C() { return S2C; }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        codecs.put(id, codec);
    }

    public Set<class_8710.class_9154<?>> ids() { return codecs.keySet(); }

    /** Encodes the payload with its registered codec and decodes the bytes again, as the other side would. */
    @SuppressWarnings("unchecked")
    public static class_8710 transmit(PayloadTypeRegistry<class_9129> registry, class_8710 payload) {
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) registry.codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload type not registered: " + payload.method_56479().id());
        class_9129 out = new class_9129();
        codec.encode(out, payload);
        return codec.decode(new class_9129(out.toByteArray()));
    }

    /** Reads a payload of type id from bytes that arrived, with the codec registered for it. */
    @SuppressWarnings("unchecked")
    public static class_8710 decode(PayloadTypeRegistry<class_9129> registry, class_8710.class_9154<?> id, class_9129 bytes) {
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) registry.codecs.get(id);
        if (codec == null) throw new IllegalArgumentException("Payload type not registered: " + id.id());
        return codec.decode(bytes);
    }

    private PayloadTypeRegistry() {}
}
