// Stand-in for Minecraft's RayTraceResult: only what heaven_block uses.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

/** Where a ray hit. */
public abstract class RayTraceResult {
    /**
     * The hit vector is dropped; Minecraft keeps it.
     */
    protected RayTraceResult(Vector3d hitVec) {
    }
}
