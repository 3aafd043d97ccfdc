// Stand-in for Minecraft's StringNBT: only what heaven_block uses.
package net.minecraft.nbt;

public class StringNBT implements INBT {
    private final String value;

    public StringNBT(String value) {
        if (value == null) {
            throw new NullPointerException("Null string not allowed");
        }
        this.value = value;
    }

    public static StringNBT valueOf(String value) {
        return new StringNBT(value);
    }

    public String getString() {
        return value;
    }

    @Override
    public INBT copy() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringNBT && ((StringNBT) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // Quotes and backslashes inside the value are not escaped here, unlike Minecraft, which
        // escapes them.
        return "\"" + value + "\"";
    }
}
