// Stand-in for Minecraft's WanderAroundGoal (net.minecraft.entity.ai.goal.WanderAroundGoal): when the mob is not
// walking anywhere, walks to a random point within 10 blocks.
package net.minecraft;

import java.util.EnumSet;

public class class_1379 extends class_1352 {
    protected final class_1314 mob;
    private final double speed;

    public class_1379(class_1314 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    protected class_243 method_6302() {
        return mob.method_19538().method_1031(mob.field_5974.method_43048(21) - 10, 0, mob.field_5974.method_43048(21) - 10);
    }

    /**
     * Starts whenever navigation is idle, with no random chance, unlike Minecraft's goal, which
     * starts only on a rare random tick.
     */
    @Override
    public boolean method_6264() {
        if (!mob.method_5942().isIdle()) return false;
        class_243 target = method_6302();
        return target != null && mob.method_5942().method_6337(target.field_1352, target.field_1351, target.field_1350, speed);
    }

    @Override
    public boolean method_6266() {
        return !mob.method_5942().isIdle();
    }
}
