// Stand-in for Minecraft's IFormattableTextComponent: only what heaven_block uses.
package net.minecraft.util.text;

/** A text component whose style and children can be changed in place. */
public interface IFormattableTextComponent extends ITextComponent {
    /** append: adds a child component and returns this. */
    IFormattableTextComponent func_230529_a_(ITextComponent sibling);

    /** mergeStyle: applies the formatting to this component's style and returns this. */
    IFormattableTextComponent func_240699_a_(TextFormatting formatting);
}
