// Stand-in for Minecraft's WitherEntity: only what heaven_block uses.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.world.World;

/** The wither: a boss monster. */
public class WitherEntity extends MonsterEntity {
    public WitherEntity(EntityType<? extends WitherEntity> type, World world) {
        super(type, world);
    }

    /** isNonBoss: the wither is a boss. */
    @Override
    public boolean func_184222_aU() {
        return false;
    }
}
