// Stand-in for Minecraft's NearestAttackableTargetGoal: only what heaven_block uses.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

/** Target the nearest entity of a class. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetClass;

    public NearestAttackableTargetGoal(MobEntity goalOwner, Class<T> targetClass, boolean checkSight) {
        super(goalOwner, checkSight);
        this.targetClass = targetClass;
    }

    public Class<T> getTargetClass() {
        return targetClass;
    }
}
