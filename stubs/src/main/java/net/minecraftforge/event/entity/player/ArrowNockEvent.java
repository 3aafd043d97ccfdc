// Stand-in for Forge's ArrowNockEvent: only what heaven_block uses.
package net.minecraftforge.event.entity.player;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/** Posted when a player starts to draw a bow; a listener that sets an action decides the outcome instead. */
public class ArrowNockEvent extends PlayerEvent {
    @Nullable
    private ActionResult<ItemStack> action;

    public ArrowNockEvent(PlayerEntity player, ItemStack bow, Hand hand, World world, boolean hasAmmo) {
        super(player);
    }

    @Nullable
    public ActionResult<ItemStack> getAction() {
        // With no setAction in this stub, this is always null, unlike Forge.
        return action;
    }
}
