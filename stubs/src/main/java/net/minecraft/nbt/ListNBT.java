// Stand-in for Minecraft's ListNBT: only what heaven_block uses.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of tags.
 */
public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> tags = new ArrayList<INBT>();

    @Override
    public INBT get(int index) {
        return tags.get(index);
    }

    @Override
    public int size() {
        return tags.size();
    }

    @Override
    public INBT set(int index, INBT tag) {
        return tags.set(index, tag);
    }

    @Override
    public void add(int index, INBT tag) {
        // Mixed tag types are accepted; the real list throws on a type unlike its elements'.
        tags.add(index, tag);
    }

    @Override
    public INBT remove(int index) {
        return tags.remove(index);
    }

    /** getCompound: the compound at index, or a new empty compound when that entry is missing or not a compound. */
    public CompoundNBT func_150305_b(int index) {
        if (index >= 0 && index < tags.size() && tags.get(index) instanceof CompoundNBT) {
            return (CompoundNBT) tags.get(index);
        }
        return new CompoundNBT();
    }

    @Override
    public ListNBT copy() {
        ListNBT result = new ListNBT();
        for (INBT tag : tags) {
            result.tags.add(tag.copy());
        }
        return result;
    }
}
