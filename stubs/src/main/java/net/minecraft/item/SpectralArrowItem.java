// Stand-in for Minecraft's SpectralArrowItem: only what heaven_block uses.
package net.minecraft.item;

/** The spectral arrow item. */
public class SpectralArrowItem extends ArrowItem {
    public SpectralArrowItem(Item.Properties properties) {
        super(properties);
    }
}
