// Stand-in for Minecraft's RegistryByteBuf (net.minecraft.network.RegistryByteBuf): bytes written in order and read
// back in the same order.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class class_9129 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private final DataInputStream in;

    /** An empty buffer to write into. */
    public class_9129() {
        this.in = null;
    }

    /** A buffer to read the given bytes from. */
    public class_9129(byte[] data) {
        this.in = new DataInputStream(new ByteArrayInputStream(data));
    }

    public byte[] toByteArray() { return bytes.toByteArray(); }

    public interface IoAction<T> {
        T run() throws IOException;
    }

    public <T> T io(IoAction<T> action) {
        try {
            return action.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public DataOutputStream out() { return out; }
    public DataInputStream in() { return in; }
}
