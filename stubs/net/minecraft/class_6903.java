// Stand-in for Minecraft's RegistryOps (net.minecraft.registry.RegistryOps): decoding with access to the
// server's registry entries, so a codec can take an entry (such as a biome) by its key.
package net.minecraft;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;

public class class_6903 {
    private final Map<class_5321<?>, class_6880.class_6883<?>> entries;

    public class_6903(Map<class_5321<?>, class_6880.class_6883<?>> entries) {
        this.entries = entries;
    }

    @SuppressWarnings("unchecked")
    public <E> class_6880.class_6883<E> entry(class_5321<E> key) {
        class_6880.class_6883<E> entry = (class_6880.class_6883<E>) entries.get(key);
        if (entry == null) throw new IllegalStateException("Missing registry entry " + key);
        return entry;
    }

    /** Reads nothing from the input: the field is the registry's entry for the key. */
    public static <E, O> RecordCodecBuilder<O, class_6880.class_6883<E>> method_46637(class_5321<E> key) {
        return new RecordCodecBuilder<>((ops, input) -> ops.entry(key));
    }
}
