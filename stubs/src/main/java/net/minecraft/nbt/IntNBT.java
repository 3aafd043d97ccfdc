// Stand-in for Minecraft's IntNBT: only what heaven_block uses.
package net.minecraft.nbt;

public class IntNBT extends NumberNBT {
    private final int value;

    public IntNBT(int value) {
        this.value = value;
    }

    public static IntNBT valueOf(int value) {
        return new IntNBT(value);
    }

    @Override
    public long getLong() {
        return (long) value;
    }

    @Override
    public int getInt() {
        return value;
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
        return Integer.valueOf(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntNBT && Integer.valueOf(((IntNBT) o).value).equals(Integer.valueOf(value));
    }

    @Override
    public int hashCode() {
        return Integer.valueOf(value).hashCode();
    }
}
