// Stand-in for Minecraft's TippedArrowItem: only what heaven_block uses.
package net.minecraft.item;

/** The tipped arrow item. */
public class TippedArrowItem extends ArrowItem {
    public TippedArrowItem(Item.Properties properties) {
        super(properties);
    }
}
