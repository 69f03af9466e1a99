// Stand-in for Minecraft 1.21.1's GoalSelector: stops goals that should not go on, starts those that can.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_1355 {
    private final Set<class_4135> goals = new LinkedHashSet<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new class_4135(priority, goal));
    }

    public Set<class_4135> method_35115() {
        return goals;
    }

    /**
     * Priorities and controls are ignored here, unlike Minecraft.
     */
    public void method_6275() {
        for (class_4135 goal : goals) {
            if (goal.method_19056()) {
                if (!goal.method_6266()) {
                    goal.method_6270();
                }
            } else if (goal.method_6264()) {
                goal.method_6269();
            }
        }
    }
}
