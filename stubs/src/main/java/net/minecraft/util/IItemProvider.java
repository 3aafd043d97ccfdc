// Stand-in for Minecraft's IItemProvider: only what heaven_block uses.
package net.minecraft.util;

import net.minecraft.item.Item;

/** Something that stands for an item (an Item, a Block). */
public interface IItemProvider {
    /** asItem */
    Item func_199767_j();
}
