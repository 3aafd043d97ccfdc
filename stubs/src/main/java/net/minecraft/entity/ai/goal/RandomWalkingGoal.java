// Stand-in for Minecraft's RandomWalkingGoal: only what heaven_block uses.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

/** Wander about at the given speed. */
public class RandomWalkingGoal extends Goal {
    public RandomWalkingGoal(CreatureEntity creature, double speed) {
    }
}
