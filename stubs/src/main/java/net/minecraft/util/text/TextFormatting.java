// Stand-in for Minecraft's TextFormatting: only what heaven_block uses.
package net.minecraft.util.text;

/** Colours and styles; toString() gives the section-sign control code, as in the game. */
public enum TextFormatting {
    BLACK('0', true),
    DARK_BLUE('1', true),
    DARK_GREEN('2', true),
    DARK_AQUA('3', true),
    DARK_RED('4', true),
    DARK_PURPLE('5', true),
    GOLD('6', true),
    GRAY('7', true),
    DARK_GRAY('8', true),
    BLUE('9', true),
    GREEN('a', true),
    AQUA('b', true),
    RED('c', true),
    LIGHT_PURPLE('d', true),
    YELLOW('e', true),
    WHITE('f', true),
    OBFUSCATED('k', false),
    BOLD('l', false),
    STRIKETHROUGH('m', false),
    UNDERLINE('n', false),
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

    public char getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
