// Stand-in for Minecraft's EntityNavigation (net.minecraft.entity.ai.pathing.EntityNavigation): no paths; each
// tick the mob's horizontal velocity points straight at the target at speed x movement speed, until it is within
// one block.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_243 target;
    private class_1297 targetEntity;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    /**
     * Always returns true, as no path is sought, unlike Minecraft's navigation, which returns
     * false when no path can be found.
     */
    public boolean method_6337(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.targetEntity = null;
        this.speed = speed;
        return true;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        this.target = null;
        this.targetEntity = entity;
        this.speed = speed;
        return true;
    }

    public boolean isIdle() { return target == null && targetEntity == null; }

    public class_243 getTarget() { return targetEntity != null ? targetEntity.method_19538() : target; }

    public void stop() {
        target = null;
        targetEntity = null;
    }

    public void tick() {
        if (targetEntity != null && targetEntity.isRemoved()) stop();
        if (isIdle()) return;
        class_243 to = getTarget();
        double dx = to.field_1352 - mob.method_23317();
        double dz = to.field_1350 - mob.method_23321();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double vy = mob.method_18798().field_1351;
        if (distance < 1.0) {
            stop();
            mob.method_18800(0, vy, 0);
            return;
        }
        double v = speed * mob.getAttributeValue(class_5134.field_23719);
        mob.method_18800(dx / distance * v, vy, dz / distance * v);
        mob.method_36456((float) Math.toDegrees(Math.atan2(-dx, dz)));
    }
}
