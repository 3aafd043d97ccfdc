// Stand-in for Minecraft's LookRandomlyGoal: only what heaven_block uses.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

/** Look around at random. */
public class LookRandomlyGoal extends Goal {
    public LookRandomlyGoal(MobEntity entity) {
    }
}
