// Stand-in for Minecraft's ShulkerEntity: only what heaven_block uses.
package net.minecraft.entity.monster;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

/** A shulker: a hostile golem-like creature (not a MonsterEntity). */
public class ShulkerEntity extends CreatureEntity {
    public ShulkerEntity(EntityType<? extends ShulkerEntity> type, World world) {
        super(type, world);
    }

    /** getSoundCategory */
    @Override
    public SoundCategory func_184176_by() {
        return SoundCategory.HOSTILE;
    }
}
