/*
 * Declares a plain item with no overrides, built with a value of 64, the HEAVENLY_REALM tab and
 * EPIC rarity, the highest rarity here.
 */
package com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related;

import com.teltavel.woh.heaven_block.init.ModTabs;

import net.minecraft.item.Item;
import net.minecraft.item.Rarity;

public class ArtificialBedrockHighQualityIngotItem extends Item {
    public ArtificialBedrockHighQualityIngotItem() {
        super(new Item.Properties().func_200917_a(64).func_200916_a(ModTabs.HEAVENLY_REALM).func_234689_a_()
                .func_208103_a(Rarity.EPIC));
    }
}
