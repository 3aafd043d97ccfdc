// Stand-in for Minecraft's SkeletonEntity: only what heaven_block uses.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/** A skeleton (stray and wither skeleton are not subclasses of it). */
public class SkeletonEntity extends MonsterEntity {
    public SkeletonEntity(EntityType<? extends SkeletonEntity> type, World world) {
        super(type, world);
    }
}
