// Stand-in for Minecraft's Vector3i: only what heaven_block uses.
package net.minecraft.util.math.vector;

/** An integer vector; BlockPos extends it. */
public class Vector3i {
    private final int x;
    private final int y;
    private final int z;

    public Vector3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Each coordinate rounded down. */
    public Vector3i(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** x */
    public int func_177958_n() {
        return x;
    }

    /** y */
    public int func_177956_o() {
        return y;
    }

    /** z */
    public int func_177952_p() {
        return z;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Vector3i)) {
            return false;
        }
        Vector3i v = (Vector3i) o;
        return x == v.x && y == v.y && z == v.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    /**
     * The game's Vector3i prints as Vector3i{x=1, y=2, z=3}, or BlockPos{...} for a BlockPos; this
     * stub prints [1, 2, 3].
     */
    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
