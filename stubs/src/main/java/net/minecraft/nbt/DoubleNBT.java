// Stand-in for Minecraft's DoubleNBT: only what heaven_block uses.
package net.minecraft.nbt;

/** Numeric tag; integer getters floor the value. */
public class DoubleNBT extends NumberNBT {
    private final double value;

    public DoubleNBT(double value) {
        this.value = value;
    }

    public static DoubleNBT valueOf(double value) {
        return new DoubleNBT(value);
    }

    @Override
    public long getLong() {
        return (long) Math.floor(value);
    }

    @Override
    public int getInt() {
        return (int) Math.floor(value);
    }

    @Override
    public short getShort() {
        return (short) Math.floor(value);
    }

    @Override
    public byte getByte() {
        return (byte) Math.floor(value);
    }

    @Override
    public double getDouble() {
        return value;
    }

    @Override
    public float getFloat() {
        return (float) value;
    }

    @Override
    public Number getAsNumber() {
        return Double.valueOf(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DoubleNBT && Double.valueOf(((DoubleNBT) o).value).equals(Double.valueOf(value));
    }

    @Override
    public int hashCode() {
        return Double.valueOf(value).hashCode();
    }
}
