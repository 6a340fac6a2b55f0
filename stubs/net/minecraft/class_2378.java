// Stand-in for Minecraft's Registry (net.minecraft.registry.Registry): ids to values, in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // A repeated id silently replaces the entry here; Minecraft's registry rejects duplicate
        // ids.
        registry.entries.put(id, entry);
        return entry;
    }

    public T get(class_2960 id) { return entries.get(id); }

    public class_2960 getId(T value) {
        for (Map.Entry<class_2960, T> e : entries.entrySet()) {
            if (e.getValue() == value) return e.getKey();
        }
        return null;
    }
}
