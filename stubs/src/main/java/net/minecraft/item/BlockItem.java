// Stand-in for Minecraft's BlockItem: only what heaven_block uses.
package net.minecraft.item;

import net.minecraft.block.Block;

/** The item of a block. Making one joins the block to it, so the block's func_199767_j answers it. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        Block.setItemForBlock(block, this);
    }

    public Block getBlock() {
        return block;
    }
}
