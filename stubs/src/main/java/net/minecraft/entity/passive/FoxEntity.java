// Stand-in for Minecraft's FoxEntity: only what heaven_block uses.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/** A fox: an animal that is not a TameableEntity. */
public class FoxEntity extends AnimalEntity {
    public FoxEntity(EntityType<? extends FoxEntity> type, World world) {
        super(type, world);
    }
}
