/*
 * Test helpers that spawn an entity of a given type at a point and list a world's entities of a
 * given class, in the order the world returns them.
 */
package com.brarerio.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;

import java.util.List;

/** Creates entities from their registered types as the game does (EntityType.create, then spawnEntity). */
final class Mobs {
    static <T extends class_1297> T spawn(class_1299<T> type, class_1937 world, double x, double y, double z) {
        T entity = type.method_5883(world);
        // Yaw and pitch start at zero.
        entity.method_5808(x, y, z, 0f, 0f);
        world.method_8649(entity);
        return entity;
    }

    static <T> List<T> all(class_1937 world, Class<T> type) {
        return world.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private Mobs() {}
}
