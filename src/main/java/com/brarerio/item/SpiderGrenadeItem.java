package com.brarerio.item;

import com.brarerio.entity.SpiderGrenadeEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * Throwable grenade. On the server each use throws a SpiderGrenadeEntity from the user's eyes along the look, and
 * the stack shrinks by one.
 */
public class SpiderGrenadeItem extends class_1792 {
    private static final double THROW_SPEED = 1.5;

    public SpiderGrenadeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (!world.field_9236) {
            SpiderGrenadeEntity grenade = new SpiderGrenadeEntity(world, user);
            grenade.method_18799(user.method_5828(1.0f).method_1021(THROW_SPEED));
            world.method_8649(grenade);
        }

        stack.method_7934(1);
        return class_1271.method_29237(stack, world.field_9236);
    }
}
