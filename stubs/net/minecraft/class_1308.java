// Stand-in for Minecraft's MobEntity (net.minecraft.entity.mob.MobEntity): goals, target goals, navigation and a
// target; each tick the AI runs (unless disabled) before the move.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    public final class_1355 field_6185 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private class_1309 target;
    private boolean aiDisabled;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        // Goals are set up on client worlds too, unlike Minecraft, which calls this only when the
        // world is not a client.
        method_5959();
    }

    public static class_5132.class_5133 method_26828() { return method_26827(); }

    protected void method_5959() { }

    public class_1408 method_5942() { return navigation; }
    public class_1309 method_5968() { return target; }
    public void setTarget(class_1309 target) { this.target = target; }
    public void method_5977(boolean aiDisabled) { this.aiDisabled = aiDisabled; }

    public boolean method_5947() { return false; }
    public boolean method_17326() { return method_5947(); }
    public boolean method_5974(double distanceSquared) { return true; }

    @Override
    protected void tickMovement() {
        if (!aiDisabled) {
            field_6185.tick();
            field_6201.tick();
            navigation.tick();
        }
        super.tickMovement();
    }
}
