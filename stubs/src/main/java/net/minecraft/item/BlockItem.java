// Stand-in for Minecraft's BlockItem: only what heaven_block uses.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

/** The item of a block. Making one joins the block to it, so the block's func_199767_j answers it. */
public class BlockItem extends Item {
    private final Block block;

    /**
     * Unlike Minecraft's BlockItem, this stub places no block when used on one.
     */
    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        Block.setItemForBlock(block, this);
    }

    public Block getBlock() {
        return block;
    }

    /** The block's translation key: block.&lt;namespace&gt;.&lt;path&gt;. */
    @Override
    public String getTranslationKey() {
        ResourceLocation id = block.getRegistryName();
        return id == null ? super.getTranslationKey() : "block." + id.func_110624_b() + "." + id.func_110623_a();
    }
}
