// Stand-in for Minecraft's BlockPos: only what heaven_block uses.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3i;

/** An immutable block position. */
public class BlockPos extends Vector3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /** The position offset by the given amounts. */
    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(func_177958_n() + dx, func_177956_o() + dy, func_177952_p() + dz);
    }

    /** The neighbouring position on the given side. */
    public BlockPos offset(Direction side) {
        return offset(side.func_82601_c(), side.func_96559_d(), side.func_82599_e());
    }
}
