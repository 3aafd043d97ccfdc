// Stand-in for Minecraft's FloatNBT: only what heaven_block uses.
package net.minecraft.nbt;

/** Numeric tag; integer getters floor the value. */
public class FloatNBT extends NumberNBT {
    private final float value;

    public FloatNBT(float value) {
        this.value = value;
    }

    public static FloatNBT valueOf(float value) {
        return new FloatNBT(value);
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
    public Number getAsNumber() {
        return Float.valueOf(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FloatNBT && Float.valueOf(((FloatNBT) o).value).equals(Float.valueOf(value));
    }

    @Override
    public int hashCode() {
        return Float.valueOf(value).hashCode();
    }
}
