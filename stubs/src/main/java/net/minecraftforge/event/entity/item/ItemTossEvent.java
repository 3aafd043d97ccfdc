// Stand-in for Forge's ItemTossEvent: only what heaven_block uses.
package net.minecraftforge.event.entity.item;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

/** Posted when a player throws a stack out; cancelled, the item entity is not added to the world. */
@Cancelable
public class ItemTossEvent extends EntityEvent {
    private final ItemEntity entityItem;

    public ItemTossEvent(ItemEntity entityItem, PlayerEntity player) {
        // The player is dropped here, unlike Forge, which keeps it for getPlayer().
        super(entityItem);
        this.entityItem = entityItem;
    }

    /** The thrown item entity (the same as getEntity()). */
    public ItemEntity getEntityItem() {
        return entityItem;
    }
}
