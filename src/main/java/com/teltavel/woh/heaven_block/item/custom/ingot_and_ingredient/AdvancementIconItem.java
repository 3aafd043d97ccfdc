/*
 * Defines an item with no creative tab, a value of 1 and COMMON rarity, and one override.
 */
package com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient;

import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;

public class AdvancementIconItem extends Item {

    public AdvancementIconItem() {
        super(new Item.Properties().func_200917_a(1).func_208103_a(Rarity.COMMON));
    }

    /**
     * Returns 0 for every stack and block state, whatever block is involved.
     */
    @Override
    public float func_150893_a(ItemStack itemStack, BlockState blockState) {
        return 0f;
    }
}
