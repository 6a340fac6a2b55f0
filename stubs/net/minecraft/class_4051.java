// Stand-in for Minecraft's TargetPredicate (net.minecraft.entity.ai.TargetPredicate): a living target within a
// maximum distance of the one looking.
package net.minecraft;

public class class_4051 {
    private double baseMaxDistance = -1.0;

    public static class_4051 method_36625() { return new class_4051(); }

    public class_4051 method_18418(double distance) {
        this.baseMaxDistance = distance;
        return this;
    }

    public boolean test(class_1309 tester, class_1309 target) {
        if (target == tester || !target.method_5805()) return false;
        return baseMaxDistance < 0 || tester == null || tester.method_5858(target) <= baseMaxDistance * baseMaxDistance;
    }
}
