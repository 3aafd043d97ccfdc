// Stand-in for Minecraft's IBlockReader: only what heaven_block uses.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

/** Something block states can be read from. */
public interface IBlockReader {
    /** getBlockState */
    BlockState func_180495_p(BlockPos pos);
}
