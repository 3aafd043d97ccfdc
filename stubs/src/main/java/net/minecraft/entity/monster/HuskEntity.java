// Stand-in for Minecraft's HuskEntity: only what heaven_block uses.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/** A zombie of the desert (the base class of the mod's bosses). */
public class HuskEntity extends ZombieEntity {
    public HuskEntity(EntityType<? extends HuskEntity> type, World world) {
        super(type, world);
    }
}
