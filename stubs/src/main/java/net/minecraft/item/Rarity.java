// Stand-in for Minecraft's Rarity: only what heaven_block uses.
package net.minecraft.item;

/** How rare an item is (it colours the item's name). */
public enum Rarity {
    COMMON,
    UNCOMMON,
    RARE,
    EPIC
}
