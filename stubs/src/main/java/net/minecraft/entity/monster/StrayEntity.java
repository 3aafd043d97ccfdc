// Stand-in for Minecraft's StrayEntity: only what heaven_block uses.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/** A skeleton of the cold (not a SkeletonEntity). */
public class StrayEntity extends MonsterEntity {
    public StrayEntity(EntityType<? extends StrayEntity> type, World world) {
        super(type, world);
    }
}
