// Stand-in for Minecraft's ShortNBT: only what heaven_block uses.
package net.minecraft.nbt;

public class ShortNBT extends NumberNBT {
    private final short value;

    public ShortNBT(short value) {
        this.value = value;
    }

    public static ShortNBT valueOf(short value) {
        return new ShortNBT(value);
    }

    @Override
    public long getLong() {
        return (long) value;
    }

    @Override
    public int getInt() {
        return (int) value;
    }

    @Override
    public short getShort() {
        return value;
    }

    @Override
    public byte getByte() {
        return (byte) value;
    }

    @Override
    public Number getAsNumber() {
        return Short.valueOf(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ShortNBT && Short.valueOf(((ShortNBT) o).value).equals(Short.valueOf(value));
    }

    @Override
    public int hashCode() {
        return Short.valueOf(value).hashCode();
    }
}
