// Stand-in for Minecraft's HurtByTargetGoal: only what heaven_block uses.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

/** Target whoever last hurt the mob (except the excluded classes). */
public class HurtByTargetGoal extends TargetGoal {
    /**
     * Drops the excluded classes, which the game skips when alerting others.
     */
    public HurtByTargetGoal(CreatureEntity creature, Class<?>... excludeReinforcementTypes) {
        super(creature, true);
    }
}
