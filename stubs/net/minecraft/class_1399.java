// Stand-in for Minecraft's RevengeGoal (net.minecraft.entity.ai.goal.RevengeGoal): never starts here, as mobs take no damage from attackers.
package net.minecraft;

public class class_1399 extends class_1352 {
    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) { }

    @Override
    public boolean method_6264() { return false; }
}
