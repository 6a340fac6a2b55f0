// Stand-in for Minecraft's PacketCodecs (net.minecraft.network.codec.PacketCodecs): the codecs of plain values.
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class class_9135 {
    public static final class_9139<class_9129, Boolean> field_48547 = of(DataInputStream::readBoolean, DataOutputStream::writeBoolean);
    public static final class_9139<class_9129, Float> field_48552 = of(DataInputStream::readFloat, DataOutputStream::writeFloat);
    public static final class_9139<class_9129, Double> field_48553 = of(DataInputStream::readDouble, DataOutputStream::writeDouble);
    /**
     * Uses DataOutputStream's two-byte length and modified UTF-8, where Minecraft writes a VarInt
     * length and standard UTF-8.
     */
    public static final class_9139<class_9129, String> field_48554 = of(in -> in.readUTF(), DataOutputStream::writeUTF);

    private interface Reader<V> {
        V read(DataInputStream in) throws IOException;
    }

    private interface Writer<V> {
        void write(DataOutputStream out, V value) throws IOException;
    }

    private static <V> class_9139<class_9129, V> of(Reader<V> reader, Writer<V> writer) {
        return new class_9139<>() {
            public V decode(class_9129 buf) { return buf.io(() -> reader.read(buf.in())); }
            public void encode(class_9129 buf, V value) { buf.io(() -> { writer.write(buf.out(), value); return null; }); }
        };
    }

    private class_9135() {}
}
