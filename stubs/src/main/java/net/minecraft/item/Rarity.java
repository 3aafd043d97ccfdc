// Stand-in for Minecraft's Rarity: only what heaven_block uses.
package net.minecraft.item;

import net.minecraft.util.text.TextFormatting;

/** How rare an item is; it colours the item's name. */
public enum Rarity {
    COMMON(TextFormatting.WHITE),
    UNCOMMON(TextFormatting.YELLOW),
    RARE(TextFormatting.AQUA),
    EPIC(TextFormatting.LIGHT_PURPLE);

    /** The colour of the item's name. */
    public final TextFormatting color;

    Rarity(TextFormatting color) {
        this.color = color;
    }
}
