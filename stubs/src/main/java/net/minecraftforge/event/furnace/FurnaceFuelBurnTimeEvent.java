// Stand-in for Forge's FurnaceFuelBurnTimeEvent: only what heaven_block uses.
package net.minecraftforge.event.furnace;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Posted when a stack's burn time as fuel is worked out; setBurnTime gives the answer (and cancels the event). */
@Cancelable
public class FurnaceFuelBurnTimeEvent extends Event {
    private final ItemStack itemStack;
    private int burnTime;

    public FurnaceFuelBurnTimeEvent(ItemStack itemStack, int burnTime, @Nullable IRecipeType<?> recipeType) {
        // The recipe type is dropped here, unlike Forge, which keeps it for getRecipeType().
        this.itemStack = itemStack;
        this.burnTime = burnTime;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    /** Sets the burn time in ticks (0: not a fuel) and cancels the event, as Forge does. */
    public void setBurnTime(int burnTime) {
        this.burnTime = burnTime;
        setCanceled(true);
    }

    public int getBurnTime() {
        return burnTime;
    }
}
