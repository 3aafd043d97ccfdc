// Stand-in for Minecraft's BlockState: only what heaven_block uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.ToolType;

/**
 * A block in a given state. Blocks here have a single state each, so a state answers for its block.
 */
public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    /** getBlock. */
    public Block func_177230_c() {
        return block;
    }

    /** isIn: whether this is a state of the given block. */
    public boolean func_203425_a(Block other) {
        return block == other;
    }

    /** getBlockHardness; -1 means unbreakable. */
    public float func_185887_b(IBlockReader worldIn, BlockPos pos) {
        return block.getHardness();
    }

    public Material getMaterial() {
        return block.getMaterial();
    }

    public boolean requiresTool() {
        return block.requiresTool();
    }

    public boolean isAir() {
        return block.getMaterial() == Material.AIR;
    }

    /** Forge: the tool that harvests this state, or null. */
    public ToolType getHarvestTool() {
        return block.getHarvestTool(this);
    }

    /** Forge: the tool level needed to harvest this state; -1 when none. */
    public int getHarvestLevel() {
        return block.getHarvestLevel(this);
    }

    @Override
    public String toString() {
        return "Block{" + block.getRegistryName() + "}";
    }
}
