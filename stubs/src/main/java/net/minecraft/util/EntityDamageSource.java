// Stand-in for Minecraft's EntityDamageSource: only what heaven_block uses.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

/** Damage dealt directly by an entity. */
public class EntityDamageSource extends DamageSource {
    @Nullable
    protected final Entity damageSourceEntity;

    public EntityDamageSource(String damageType, @Nullable Entity damageSourceEntity) {
        super(damageType);
        this.damageSourceEntity = damageSourceEntity;
    }

    @Nullable
    @Override
    public Entity func_76346_g() {
        return damageSourceEntity;
    }

    /** A living non-player attacker's damage is scaled by difficulty. */
    @Override
    public boolean isDifficultyScaled() {
        return super.isDifficultyScaled()
            || damageSourceEntity instanceof LivingEntity && !(damageSourceEntity instanceof PlayerEntity);
    }

    @Override
    public String toString() {
        return "EntityDamageSource(" + damageType + ", " + damageSourceEntity + ")";
    }
}
