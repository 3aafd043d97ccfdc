// Stand-in for Minecraft's TextFormatting: only what heaven_block uses.
package net.minecraft.util.text;

/** Colours and styles; toString() gives the section-sign control code, as in the game. */
public enum TextFormatting {
    DARK_GREEN('2', true),
    DARK_RED('4', true),
    GRAY('7', true),
    DARK_GRAY('8', true),
    BLUE('9', true),
    AQUA('b', true),
    RED('c', true),
    LIGHT_PURPLE('d', true),
    YELLOW('e', true),
    WHITE('f', true),
    BOLD('l', false),
    ITALIC('o', false),
    RESET('r', false);

    private final char code;
    private final boolean color;

    TextFormatting(char code, boolean color) {
        this.code = code;
        this.color = color;
    }

    /** Whether this is a colour (not a style or RESET). */
    public boolean isColor() {
        return color;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
