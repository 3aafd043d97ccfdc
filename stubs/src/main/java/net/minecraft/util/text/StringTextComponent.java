// Stand-in for Minecraft's StringTextComponent: only what heaven_block uses.
package net.minecraft.util.text;

/** Literal text. */
public class StringTextComponent extends TextComponent {
    private final String text;

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    public String getUnformattedText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && text.equals(((StringTextComponent) o).text);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + text.hashCode();
    }

    @Override
    public String toString() {
        return "TextComponent{text='" + text + "', siblings=" + siblings + ", style=" + getStyle() + "}";
    }
}
