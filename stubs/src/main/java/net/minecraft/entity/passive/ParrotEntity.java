// Stand-in for Minecraft's ParrotEntity: only what heaven_block uses.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/** A parrot, tameable (a TameableEntity, as in Minecraft). */
public class ParrotEntity extends TameableEntity {
    public ParrotEntity(EntityType<? extends ParrotEntity> type, World world) {
        super(type, world);
    }
}
