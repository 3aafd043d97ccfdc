// Stand-in for Minecraft's GoalSelector: only what heaven_block uses.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Holds a mob's goals with their priorities (kept, not run). */
public class GoalSelector {
    private final List<PrioritizedGoal> goals = new ArrayList<>();

    /** addGoal */
    public void func_75776_a(int priority, Goal goal) {
        goals.add(new PrioritizedGoal(priority, goal));
    }

    /** The goals in the order they were added. */
    public List<PrioritizedGoal> getGoals() {
        return Collections.unmodifiableList(goals);
    }

    /** A goal and its priority (lower runs first). */
    public static class PrioritizedGoal {
        private final int priority;
        private final Goal goal;

        public PrioritizedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        public int getPriority() {
            return priority;
        }

        public Goal getGoal() {
            return goal;
        }
    }
}
