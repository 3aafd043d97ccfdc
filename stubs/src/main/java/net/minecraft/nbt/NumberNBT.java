// Stand-in for Minecraft's NumberNBT: only what heaven_block uses.
package net.minecraft.nbt;

/**
 * A numeric tag holding a Byte, Short, Integer, Long or Float. Every numeric getter of CompoundNBT reads any
 * NumberNBT, converting as Java does; a float is floored first. Tags of different number types are not equal.
 */
public class NumberNBT implements INBT {
    private final Number value;

    public NumberNBT(Number value) {
        this.value = value;
    }

    public long getLong() {
        return value instanceof Float ? (long) Math.floor(value.floatValue()) : value.longValue();
    }

    public int getInt() {
        return value instanceof Float ? (int) Math.floor(value.floatValue()) : value.intValue();
    }

    public short getShort() {
        return (short) getInt();
    }

    public byte getByte() {
        return (byte) getInt();
    }

    @Override
    public INBT copy() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumberNBT && ((NumberNBT) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // A plain number; the real tags add a type suffix, as 5b or 5.0f.
        return String.valueOf(value);
    }
}
