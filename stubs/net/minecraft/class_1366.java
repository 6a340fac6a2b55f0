// Stand-in for Minecraft's MeleeAttackGoal (net.minecraft.entity.ai.goal.MeleeAttackGoal): walks toward the
// mob's living target.
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352 {
    private final class_1314 mob;
    private final double speed;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        return mob.method_5968() != null && mob.method_5968().method_5805();
    }

    /**
     * Only walks toward the target, unlike Minecraft's goal, which also looks at it and strikes
     * when in reach.
     */
    @Override
    public void method_6268() {
        mob.method_5942().method_6335(mob.method_5968(), speed);
    }

    @Override
    public void stop() {
        mob.method_5942().stop();
    }
}
