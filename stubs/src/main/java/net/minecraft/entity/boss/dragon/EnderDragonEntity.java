// Stand-in for Minecraft's EnderDragonEntity: only what heaven_block uses.
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

/**
 * The ender dragon: a boss mob made of parts. Its parts move with it; damage to a part reaches the
 * dragon through {@link #attackEntityPartFrom}.
 */
public class EnderDragonEntity extends MobEntity {
    private final EnderDragonPartEntity head;
    private final EnderDragonPartEntity[] parts;

    public EnderDragonEntity(EntityType<? extends EnderDragonEntity> type, World world) {
        super(type, world);
        this.head = new EnderDragonPartEntity(this, "head", 1.0F, 1.0F);
        this.parts = new EnderDragonPartEntity[] {
            head,
            new EnderDragonPartEntity(this, "neck", 3.0F, 3.0F),
            new EnderDragonPartEntity(this, "body", 5.0F, 3.0F),
            new EnderDragonPartEntity(this, "tail1", 2.0F, 2.0F),
            new EnderDragonPartEntity(this, "tail2", 2.0F, 2.0F),
            new EnderDragonPartEntity(this, "tail3", 2.0F, 2.0F),
            new EnderDragonPartEntity(this, "wing1", 4.0F, 2.0F),
            new EnderDragonPartEntity(this, "wing2", 4.0F, 2.0F)
        };
    }

    /**
     * Damage to one of the parts: a hit on any part but the head counts a quarter (plus up to one
     * point), then goes to the dragon.
     */
    public boolean attackEntityPartFrom(EnderDragonPartEntity part, DamageSource source, float damage) {
        // Every source hurts here; the game applies only player or explosion hits, and none while
        // the dragon is dying.
        if (part != head) {
            damage = damage / 4.0F + Math.min(damage, 1.0F);
        }
        return func_70097_a(source, damage);
    }

    /** setPosition: the parts go along. */
    @Override
    public void func_70107_b(double x, double y, double z) {
        super.func_70107_b(x, y, z);
        if (parts != null) {
            for (EnderDragonPartEntity part : parts) {
                part.func_70107_b(x, y, z);
            }
        }
    }

    /** isNonBoss: the dragon is a boss. */
    @Override
    public boolean func_184222_aU() {
        return false;
    }

    /** getSoundCategory */
    @Override
    public SoundCategory func_184176_by() {
        return SoundCategory.HOSTILE;
    }
}
