// Stand-in for Minecraft's TargetGoal: only what heaven_block uses.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

/** A goal that picks the mob's attack target. */
public abstract class TargetGoal extends Goal {
    public TargetGoal(MobEntity mob, boolean checkSight) {
    }
}
