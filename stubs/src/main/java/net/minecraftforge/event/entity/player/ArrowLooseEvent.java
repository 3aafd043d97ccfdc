// Stand-in for Forge's ArrowLooseEvent: only what heaven_block uses.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;

/** Posted when a player releases a drawn bow; the charge may be changed; cancelled, nothing is shot. */
@Cancelable
public class ArrowLooseEvent extends PlayerEvent {
    private int charge;

    public ArrowLooseEvent(PlayerEntity player, ItemStack bow, World world, int charge, boolean hasAmmo) {
        super(player);
        // Unlike Forge, there is no setCharge here; bow, world and hasAmmo are dropped.
        this.charge = charge;
    }

    public int getCharge() {
        return charge;
    }
}
