// Stand-in for Minecraft's INBT: only what heaven_block uses.
package net.minecraft.nbt;

/**
 * A tag value. Tags are kept in memory only; nothing is written to disk.
 */
public interface INBT {

    /** A deep copy of this tag (immutable tags may return themselves). */
    INBT copy();
}
