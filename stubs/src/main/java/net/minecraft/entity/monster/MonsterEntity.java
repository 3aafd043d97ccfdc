// Stand-in for Minecraft's MonsterEntity: only what heaven_block uses.
package net.minecraft.entity.monster;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

/**
 * A hostile creature. Its attribute builder is MobEntity's func_233666_p_, which the mod calls as
 * MonsterEntity.func_233666_p_().
 */
public abstract class MonsterEntity extends CreatureEntity {
    protected MonsterEntity(EntityType<? extends MonsterEntity> type, World world) {
        super(type, world);
    }

    /** getSoundCategory: monsters make hostile sounds. */
    @Override
    public SoundCategory func_184176_by() {
        return SoundCategory.HOSTILE;
    }
}
