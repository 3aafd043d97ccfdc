// Stand-in for Minecraft's MeleeAttackGoal: only what heaven_block uses.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

/** Walk to the attack target and hit it when within reach. */
public class MeleeAttackGoal extends Goal {
    protected final CreatureEntity attacker;

    public MeleeAttackGoal(CreatureEntity creature, double speedIn, boolean useLongMemory) {
        this.attacker = creature;
    }

    /** getAttackReachSqr: (2 x own width)^2 plus the target's width. */
    protected double func_179512_a(LivingEntity attackTarget) {
        return attacker.func_213311_cf() * 2.0F * attacker.func_213311_cf() * 2.0F + attackTarget.func_213311_cf();
    }

    /** The squared reach against a target. */
    public double getAttackReachSqr(LivingEntity attackTarget) {
        return func_179512_a(attackTarget);
    }
}
