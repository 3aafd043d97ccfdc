// Stand-in for Forge's EntityJoinWorldEvent: only what heaven_block uses.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;

/** Posted when an entity is about to be added to a world; cancelled, it is not added. */
@Cancelable
public class EntityJoinWorldEvent extends EntityEvent {
    public EntityJoinWorldEvent(Entity entity, World world) {
        // The world argument is dropped here, unlike Forge, which keeps it for getWorld().
        super(entity);
    }
}
