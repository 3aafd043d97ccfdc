// Stand-in for Minecraft's GhastEntity: only what heaven_block uses.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

/** A ghast: a hostile flying mob (not a MonsterEntity). */
public class GhastEntity extends MobEntity {
    public GhastEntity(EntityType<? extends GhastEntity> type, World world) {
        super(type, world);
    }

    /** getSoundCategory */
    @Override
    public SoundCategory func_184176_by() {
        return SoundCategory.HOSTILE;
    }
}
