// Stand-in for Minecraft's CompoundNBT: only what heaven_block uses.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map from names to tags. Missing keys read as 0 / false / "" / a new empty compound; numeric getters
 * read any numeric tag type.
 */
public class CompoundNBT implements INBT {
    /**
     * Keys iterate in insertion order here; the real compound does not keep that order.
     */
    private final Map<String, INBT> tags = new LinkedHashMap<String, INBT>();

    /** contains: whether any tag is stored under key. */
    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    /** put: stores tag under key and returns the tag it replaced, or null. */
    public INBT func_218657_a(String key, INBT tag) {
        if (tag == null) {
            throw new NullPointerException("Invalid null NBT value with key " + key);
        }
        return tags.put(key, tag);
    }

    /** The tag stored under key, or null. */
    public INBT get(String key) {
        return tags.get(key);
    }

    /** getCompound: the stored compound (live), or a new compound not attached to this one. */
    public CompoundNBT func_74775_l(String key) {
        INBT tag = tags.get(key);
        return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
    }

    /** getList: the stored list (live), or a new empty list not attached to this compound; the element type is not checked. */
    public ListNBT func_150295_c(String key, int type) {
        INBT tag = tags.get(key);
        return tag instanceof ListNBT ? (ListNBT) tag : new ListNBT();
    }

    /** remove. */
    public void func_82580_o(String key) {
        tags.remove(key);
    }

    /** keySet: a live view of the keys; clearing it clears this compound. */
    public Set<String> func_150296_c() {
        return tags.keySet();
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    private NumberNBT number(String key) {
        INBT tag = tags.get(key);
        return tag instanceof NumberNBT ? (NumberNBT) tag : null;
    }

    /** getBoolean: a nonzero numeric tag. */
    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    /** putBoolean: stored as a byte 1 / 0. */
    public void func_74757_a(String key, boolean value) {
        tags.put(key, new NumberNBT(value ? (byte) 1 : (byte) 0));
    }

    /** getByte. */
    public byte func_74771_c(String key) {
        NumberNBT n = number(key);
        return n == null ? 0 : n.getByte();
    }

    /** putByte. */
    public void func_74774_a(String key, byte value) {
        tags.put(key, new NumberNBT(value));
    }

    /** getShort. */
    public short func_74765_d(String key) {
        NumberNBT n = number(key);
        return n == null ? 0 : n.getShort();
    }

    /** putShort. */
    public void func_74777_a(String key, short value) {
        tags.put(key, new NumberNBT(value));
    }

    /** getInt. */
    public int func_74762_e(String key) {
        NumberNBT n = number(key);
        return n == null ? 0 : n.getInt();
    }

    /** putInt. */
    public void func_74768_a(String key, int value) {
        tags.put(key, new NumberNBT(value));
    }

    /** getLong. */
    public long func_74763_f(String key) {
        NumberNBT n = number(key);
        return n == null ? 0L : n.getLong();
    }

    /** putLong. */
    public void func_74772_a(String key, long value) {
        tags.put(key, new NumberNBT(value));
    }

    public void putFloat(String key, float value) {
        tags.put(key, new NumberNBT(value));
    }

    /** The stored string, or "" when missing or not a string. */
    public String getString(String key) {
        INBT tag = tags.get(key);
        return tag instanceof StringNBT ? ((StringNBT) tag).getString() : "";
    }

    public void putString(String key, String value) {
        tags.put(key, StringNBT.valueOf(value));
    }

    /** A deep copy. */
    @Override
    public CompoundNBT copy() {
        CompoundNBT result = new CompoundNBT();
        for (Map.Entry<String, INBT> e : tags.entrySet()) {
            result.tags.put(e.getKey(), e.getValue().copy());
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundNBT && ((CompoundNBT) o).tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        // Prints as {key=value}; the real compound prints its text form, as {key:value}.
        return tags.toString();
    }
}
