// Stand-in for Minecraft's GoalSelector (net.minecraft.entity.ai.goal.GoalSelector). Each tick a running goal that
// no longer continues is stopped, a stopped one that can start is started, then the running goals tick. A goal
// needs its controls free: one held by a goal of a larger priority number is taken from it, which stops that goal.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
    }

    public void tick() {
        for (Entry e : goals) {
            if (e.running && !e.goal.method_6266()) stop(e);
        }
        for (Entry e : goals) {
            if (e.running || !controlsAvailable(e) || !e.goal.method_6264()) continue;
            for (Entry other : goals) {
                if (other.running && sharesControl(other, e)) stop(other);
            }
            e.running = true;
            e.goal.method_6269();
        }
        for (Entry e : goals) {
            if (e.running) e.goal.method_6268();
        }
    }

    private boolean controlsAvailable(Entry e) {
        for (Entry other : goals) {
            if (other.running && sharesControl(other, e) && other.priority <= e.priority) return false;
        }
        return true;
    }

    private static boolean sharesControl(Entry a, Entry b) {
        return a != b && !Collections.disjoint(a.goal.getControls(), b.goal.getControls());
    }

    private void stop(Entry e) {
        e.running = false;
        e.goal.stop();
    }

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
