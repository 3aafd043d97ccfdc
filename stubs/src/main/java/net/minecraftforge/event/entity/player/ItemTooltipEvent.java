// Stand-in for Forge's ItemTooltipEvent: only what heaven_block uses.
package net.minecraftforge.event.entity.player;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

/** Posted after a stack's tooltip lines are built; the lines may be changed. */
public class ItemTooltipEvent extends PlayerEvent {
    private final ItemStack itemStack;
    private final List<ITextComponent> toolTip;

    public ItemTooltipEvent(ItemStack itemStack, @Nullable PlayerEntity player, List<ITextComponent> toolTip,
                            ITooltipFlag flags) {
        // The flags are dropped here, unlike Forge, which keeps them for getFlags().
        super(player);
        this.itemStack = itemStack;
        this.toolTip = toolTip;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    /** The tooltip lines, mutable; the first is the stack's name. */
    public List<ITextComponent> getToolTip() {
        return toolTip;
    }
}
