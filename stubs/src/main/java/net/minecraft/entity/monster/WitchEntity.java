// Stand-in for Minecraft's WitchEntity: only what heaven_block uses.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/** A witch. */
public class WitchEntity extends MonsterEntity {
    public WitchEntity(EntityType<? extends WitchEntity> type, World world) {
        super(type, world);
    }
}
