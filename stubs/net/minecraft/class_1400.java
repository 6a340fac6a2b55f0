// Stand-in for Minecraft's ActiveTargetGoal (net.minecraft.entity.ai.goal.ActiveTargetGoal): makes the nearest
// living entity of the class (that passes the predicate) within follow range the mob's target.
package net.minecraft;

import java.util.EnumSet;
import java.util.function.Predicate;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private final Predicate<class_1309> predicate;
    private T found;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, checkVisibility, entity -> true);
    }

    /**
     * checkVisibility is ignored in this stub, unlike Minecraft, which then requires a line of
     * sight to the target.
     */
    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility, Predicate<class_1309> predicate) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.predicate = predicate;
        method_6265(EnumSet.of(class_4134.field_18408));
    }

    private double range() { return mob.getAttributeValue(class_5134.field_23717); }

    /**
     * Searches on every tick, unlike Minecraft's goal, which by default tries only about one tick
     * in ten.
     */
    @Override
    public boolean method_6264() {
        class_4051 inRange = class_4051.method_36625().method_18418(range());
        found = null;
        for (T candidate : mob.method_37908().method_8390(targetClass, mob.method_5829().method_1014(range()),
                e -> inRange.test(mob, e) && predicate.test(e))) {
            if (found == null || mob.method_5858(candidate) < mob.method_5858(found)) found = candidate;
        }
        return found != null;
    }

    @Override
    public void method_6269() { mob.setTarget(found); }

    @Override
    public boolean method_6266() {
        class_1309 target = mob.method_5968();
        return target != null && target == found && target.method_5805() && target.method_37908() == mob.method_37908()
                && mob.method_5858(target) <= range() * range();
    }

    @Override
    public void stop() { mob.setTarget(null); }
}
