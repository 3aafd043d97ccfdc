// Stand-in for Minecraft's LongNBT: only what heaven_block uses.
package net.minecraft.nbt;

public class LongNBT extends NumberNBT {
    private final long value;

    public LongNBT(long value) {
        this.value = value;
    }

    public static LongNBT valueOf(long value) {
        return new LongNBT(value);
    }

    @Override
    public long getLong() {
        return value;
    }

    @Override
    public int getInt() {
        return (int) value;
    }

    @Override
    public short getShort() {
        return (short) value;
    }

    @Override
    public byte getByte() {
        return (byte) value;
    }

    @Override
    public Number getAsNumber() {
        return Long.valueOf(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LongNBT && Long.valueOf(((LongNBT) o).value).equals(Long.valueOf(value));
    }

    @Override
    public int hashCode() {
        return Long.valueOf(value).hashCode();
    }
}
