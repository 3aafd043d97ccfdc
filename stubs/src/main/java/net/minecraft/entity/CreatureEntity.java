// Stand-in for Minecraft's CreatureEntity: only what heaven_block uses.
package net.minecraft.entity;

import net.minecraft.world.World;

/** A mob that walks about (the base of monsters and animals). */
public abstract class CreatureEntity extends MobEntity {
    protected CreatureEntity(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
    }
}
