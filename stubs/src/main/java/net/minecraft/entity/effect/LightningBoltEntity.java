// Stand-in for Minecraft's LightningBoltEntity: only what heaven_block uses.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * A lightning bolt. On its first tick on the server, unless it is effect only (func_233623_a_),
 * it strikes every other entity within 3 blocks: each is set on fire for 8 seconds and takes 5
 * damage from {@link DamageSource#LIGHTNING_BOLT}. It is gone after its second tick.
 */
public class LightningBoltEntity extends Entity {
    /** Strike damage. */
    public static final float DAMAGE = 5.0F;

    private boolean effectOnly;
    private int lightningState = 2;

    public LightningBoltEntity(EntityType<? extends LightningBoltEntity> type, World world) {
        super(type, world);
    }

    /** setEffectOnly: a visual bolt that hurts nothing. */
    public void func_233623_a_(boolean effectOnly) {
        this.effectOnly = effectOnly;
    }

    public boolean isEffectOnly() {
        return effectOnly;
    }

    @Override
    public void tick() {
        super.tick();
        if (field_70128_L) {
            return;
        }
        if (lightningState == 2 && !field_70170_p.func_201670_d() && !effectOnly) {
            AxisAlignedBB area = new AxisAlignedBB(func_226277_ct_() - 3.0D, func_226278_cu_() - 3.0D, func_226281_cx_() - 3.0D,
                func_226277_ct_() + 3.0D, func_226278_cu_() + 6.0D + 3.0D, func_226281_cx_() + 3.0D);
            for (Entity entity : field_70170_p.func_217357_a(Entity.class, area)) {
                if (entity != this && entity.func_70089_S()) {
                    // Same fire and damage for all; the game posts Forge's struck event and calls
                    // each entity's own lightning reaction.
                    strike(entity);
                }
            }
        }
        --lightningState;
        if (lightningState < 0) {
            func_70106_y();
        }
    }

    /** Strikes one entity: fire for 8 seconds and the strike damage. */
    protected void strike(Entity entity) {
        entity.func_70015_d(8);
        entity.func_70097_a(DamageSource.LIGHTNING_BOLT, DAMAGE);
    }
}
