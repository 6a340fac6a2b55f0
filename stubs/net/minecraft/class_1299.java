// Stand-in for Minecraft's EntityType (net.minecraft.entity.EntityType): a factory and dimensions.
package net.minecraft;

public class class_1299<T extends class_1297> {
    /** The players' type, which the host uses for every player. */
    public static final class_1299<class_1657> PLAYER = new class_1299<>(null, 0.6f, 1.8f);

    private final class_4049<T> factory;
    public final float width;
    public final float height;

    class_1299(class_4049<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6f;
        private float height = 1.8f;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        /**
         * The spawn group argument is ignored in this stub, unlike Minecraft, whose builder keeps
         * it for the built type.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Tracking range and tracking interval are ignored here, unlike Minecraft, which stores
         * both in the built type.
         */
        public class_1300<T> method_27299(int maxTrackingRange) { return this; }

        public class_1300<T> method_27300(int trackingTickInterval) { return this; }

        public class_1299<T> build() {
            return new class_1299<>(factory, width, height);
        }
    }
}
