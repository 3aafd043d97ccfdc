// Stand-in for Minecraft's Style: only what heaven_block uses.
package net.minecraft.util.text;

import java.util.EnumSet;
import java.util.Set;

/** An immutable text style: one colour and a set of style flags (bold, italic, ...). */
public final class Style {
    public static final Style EMPTY = new Style(null, EnumSet.noneOf(TextFormatting.class));

    private final TextFormatting color;
    private final Set<TextFormatting> flags;

    private Style(TextFormatting color, Set<TextFormatting> flags) {
        this.color = color;
        this.flags = flags;
    }

    /** The style with the formatting applied: a colour replaces the colour, a flag is added, RESET clears all. */
    public Style applyFormatting(TextFormatting formatting) {
        if (formatting == TextFormatting.RESET) {
            return EMPTY;
        }
        if (formatting.isColor()) {
            return new Style(formatting, flags);
        }
        EnumSet<TextFormatting> newFlags = flags.isEmpty() ? EnumSet.noneOf(TextFormatting.class) : EnumSet.copyOf(flags);
        newFlags.add(formatting);
        return new Style(color, newFlags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Style)) {
            return false;
        }
        Style s = (Style) o;
        return color == s.color && flags.equals(s.flags);
    }

    @Override
    public int hashCode() {
        return 31 * (color == null ? 0 : color.hashCode()) + flags.hashCode();
    }

    @Override
    public String toString() {
        return "Style{color=" + color + ", flags=" + flags + "}";
    }
}
