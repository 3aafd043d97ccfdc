// Stand-in for Minecraft's DrownedEntity: only what heaven_block uses.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/** A kind of zombie. */
public class DrownedEntity extends ZombieEntity {
    public DrownedEntity(EntityType<? extends DrownedEntity> type, World world) {
        super(type, world);
    }
}
