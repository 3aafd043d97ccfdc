// Stand-in for Minecraft's IndirectEntityDamageSource: only what heaven_block uses.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

/** Damage dealt by one entity (e.g. an arrow) on behalf of another (e.g. its shooter). */
public class IndirectEntityDamageSource extends EntityDamageSource {
    @Nullable
    private final Entity indirectEntity;

    public IndirectEntityDamageSource(String damageType, Entity source, @Nullable Entity indirectEntity) {
        super(damageType, source);
        this.indirectEntity = indirectEntity;
    }

    @Nullable
    @Override
    public Entity func_76364_f() {
        return damageSourceEntity;
    }

    @Nullable
    @Override
    public Entity func_76346_g() {
        return indirectEntity;
    }

    @Override
    public String toString() {
        return "IndirectEntityDamageSource(" + damageType + ", " + damageSourceEntity + ", " + indirectEntity + ")";
    }
}
