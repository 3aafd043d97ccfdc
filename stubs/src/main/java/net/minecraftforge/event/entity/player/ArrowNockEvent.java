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
    private final ItemStack bow;
    private final Hand hand;
    private final World world;
    private final boolean hasAmmo;
    @Nullable
    private ActionResult<ItemStack> action;

    public ArrowNockEvent(PlayerEntity player, ItemStack bow, Hand hand, World world, boolean hasAmmo) {
        super(player);
        this.bow = bow;
        this.hand = hand;
        this.world = world;
        this.hasAmmo = hasAmmo;
    }

    @Nullable
    public ActionResult<ItemStack> getAction() {
        return action;
    }
}
