// Stand-in for Minecraft's ITextComponent: only what heaven_block uses.
package net.minecraft.util.text;

/** A piece of chat/tooltip text with a style and child components. */
public interface ITextComponent {
    /** The plain text of this component and its children, without formatting. */
    String getString();

    /** This component's own text, without children. */
    String getUnformattedText();

    Style getStyle();
}
