// Stand-in for Minecraft's LivingEntity (net.minecraft.entity.LivingEntity): attributes from the type's registered
// defaults, health, two held stacks, and gravity 0.08 with drag 0.98 after each move.
package net.minecraft;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
    private final class_5132 attributes;
    private float health;
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = FabricDefaultAttributeRegistry.get(type);
        this.attributes = defaults != null ? defaults : method_26827().build();
        this.health = (float) getAttributeValue(class_5134.field_23716);
    }

    public static class_5132.class_5133 method_26827() { return new class_5132.class_5133(); }

    public double getAttributeValue(class_6880<class_1320> attribute) { return attributes.value(attribute); }
    public float getHealth() { return health; }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    /** Kill: health drops to zero and onDeath runs; nothing else removes the entity. */
    public void method_5768() {
        health = 0;
        method_6078(new class_1282("genericKill"));
    }

    /**
     * onDeath does nothing in this stub, unlike Minecraft, where it marks the entity dead and
     * drops its loot.
     */
    public void method_6078(class_1282 source) { }

    protected void method_6070() { }

    protected boolean method_27071() { return true; }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) mainHand = stack;
        else offHand = stack;
    }

    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6079() { return offHand; }

    @Override
    protected void tickMovement() {
        method_6070();
        move();
        if (!hasNoGravity()) method_18799(method_18798().method_1031(0, -0.08, 0).method_1021(0.98));
    }
}
