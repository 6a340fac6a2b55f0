// Stand-in for Minecraft's DataTracker (net.minecraft.entity.data.DataTracker) and its Builder: an entity's tracked
// values by key, which the real game also sends to the clients tracking the entity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private final Map<class_2940<?>, Object> entries;

    private class_2945(Map<class_2940<?>, Object> entries) {
        this.entries = entries;
    }

    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2943<T> handler) {
        return new class_2940<>();
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        if (!entries.containsKey(data)) throw new IllegalArgumentException("Tracked data not added to this entity");
        return (T) entries.get(data);
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        method_12789(data);
        entries.put(data, value);
    }

    /** Collects the entries an entity adds in method_5693 while it is constructed. */
    public static class class_9222 {
        private final Map<class_2940<?>, Object> entries = new HashMap<>();

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            entries.put(data, value);
            return this;
        }

        class_2945 build() { return new class_2945(entries); }
    }
}
