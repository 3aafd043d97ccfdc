// Stand-in for Minecraft's TextComponent: only what heaven_block uses.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

/** Base of the concrete text components: holds the style and the children. */
public abstract class TextComponent implements IFormattableTextComponent {
    protected final List<ITextComponent> siblings = new ArrayList<ITextComponent>();
    private Style style = Style.EMPTY;

    @Override
    public IFormattableTextComponent func_230529_a_(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public IFormattableTextComponent func_240699_a_(TextFormatting formatting) {
        style = style.applyFormatting(formatting);
        return this;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(getUnformattedText());
        for (ITextComponent sibling : siblings) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        TextComponent other = (TextComponent) o;
        return siblings.equals(other.siblings) && style.equals(other.style);
    }

    @Override
    public int hashCode() {
        return 31 * style.hashCode() + siblings.hashCode();
    }
}
