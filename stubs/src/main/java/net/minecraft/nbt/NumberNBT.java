// Stand-in for Minecraft's NumberNBT: only what heaven_block uses.
package net.minecraft.nbt;

/**
 * A numeric tag. Every numeric getter of CompoundNBT reads any NumberNBT, converting as Java does.
 */
public abstract class NumberNBT implements INBT {

    public abstract long getLong();

    public abstract int getInt();

    public abstract short getShort();

    public abstract byte getByte();

    public abstract Number getAsNumber();

    @Override
    public INBT copy() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(getAsNumber());
    }
}
