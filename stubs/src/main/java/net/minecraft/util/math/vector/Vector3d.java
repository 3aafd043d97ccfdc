// Stand-in for Minecraft's Vector3d: only what heaven_block uses.
package net.minecraft.util.math.vector;

/** An immutable double vector. */
public class Vector3d {
    public static final Vector3d field_186680_a = new Vector3d(0.0D, 0.0D, 0.0D);

    /** x */
    public final double field_72450_a;
    /** y */
    public final double field_72448_b;
    /** z */
    public final double field_72449_c;

    public Vector3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    /** The lower corner of a block: its integer coordinates. */
    public static Vector3d func_237491_b_(Vector3i v) {
        return new Vector3d(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    /** The bottom centre of a block: x + 0.5, y, z + 0.5. */
    public static Vector3d func_237492_c_(Vector3i v) {
        return new Vector3d(v.func_177958_n() + 0.5D, v.func_177956_o(), v.func_177952_p() + 0.5D);
    }

    /** x */
    public double func_82615_a() {
        return field_72450_a;
    }

    /** add */
    public Vector3d func_72441_c(double x, double y, double z) {
        return new Vector3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    /** squared distance to another vector */
    public double func_72436_e(Vector3d o) {
        double dx = o.field_72450_a - field_72450_a;
        double dy = o.field_72448_b - field_72448_b;
        double dz = o.field_72449_c - field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Vector3d)) {
            return false;
        }
        Vector3d v = (Vector3d) o;
        return Double.compare(v.field_72450_a, field_72450_a) == 0
                && Double.compare(v.field_72448_b, field_72448_b) == 0
                && Double.compare(v.field_72449_c, field_72449_c) == 0;
    }

    /**
     * This builds one long from the three bit patterns and folds it to an int only once. The
     * game's Vector3d folds each coordinate's bits to an int before combining them, so the hash
     * values differ from the game's, though equal vectors still get equal hashes here.
     */
    @Override
    public int hashCode() {
        long h = Double.doubleToLongBits(field_72450_a);
        h = 31 * h + Double.doubleToLongBits(field_72448_b);
        h = 31 * h + Double.doubleToLongBits(field_72449_c);
        return (int) (h ^ (h >>> 32));
    }

    @Override
    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
