// Stand-in for Minecraft's ByteNBT: only what heaven_block uses.
package net.minecraft.nbt;

public class ByteNBT extends NumberNBT {
    private final byte value;

    public ByteNBT(byte value) {
        this.value = value;
    }

    public static ByteNBT valueOf(byte value) {
        return new ByteNBT(value);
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
        return (short) value;
    }

    @Override
    public byte getByte() {
        return value;
    }

    @Override
    public Number getAsNumber() {
        return Byte.valueOf(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteNBT && Byte.valueOf(((ByteNBT) o).value).equals(Byte.valueOf(value));
    }

    @Override
    public int hashCode() {
        return Byte.valueOf(value).hashCode();
    }
}
