// Stand-in for Minecraft's SwimGoal: only what heaven_block uses.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

/** Keep afloat in water. */
public class SwimGoal extends Goal {
    /**
     * The game's constructor also lets the mob's navigator swim; this stub does nothing.
     */
    public SwimGoal(MobEntity entity) {
    }
}
