// Stand-in for Minecraft 1.21.1's PrioritizedGoal: a goal in a selector, with its priority and running state.
package net.minecraft;

/**
 * method_6269 starts the wrapped goal again even when already running; the game's version skips it
 * then.
 */
public class class_4135 extends class_1352 {
    private final class_1352 goal;
    private final int priority;
    private boolean running;

    public class_4135(int priority, class_1352 goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public class_1352 method_19058() {
        return goal;
    }

    public int method_19057() {
        return priority;
    }

    public boolean method_19056() {
        return running;
    }

    @Override
    public boolean method_6264() {
        return goal.method_6264();
    }

    @Override
    public boolean method_6266() {
        return goal.method_6266();
    }

    @Override
    public void method_6269() {
        running = true;
        goal.method_6269();
    }

    @Override
    public void method_6270() {
        if (running) {
            running = false;
            goal.method_6270();
        }
    }
}
