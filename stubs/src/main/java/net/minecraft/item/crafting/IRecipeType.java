// Stand-in for Minecraft's IRecipeType: only what heaven_block uses.
package net.minecraft.item.crafting;

/** A kind of recipe (the furnace kinds ask items for their burn time). */
public interface IRecipeType<T> {
}
