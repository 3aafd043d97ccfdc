// Stand-in for Minecraft's BlockRayTraceResult: only what heaven_block uses.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

/** A ray hit on a block face. */
public class BlockRayTraceResult extends RayTraceResult {
    private final Direction face;
    private final BlockPos pos;

    /**
     * The inside flag is dropped here; Minecraft's result keeps it.
     */
    public BlockRayTraceResult(Vector3d hitVec, Direction face, BlockPos pos, boolean inside) {
        super(hitVec);
        this.face = face;
        this.pos = pos;
    }

    /** the block hit */
    public BlockPos func_216350_a() {
        return pos;
    }

    /** the face hit */
    public Direction func_216354_b() {
        return face;
    }
}
