/*
 * Defines a behaviour-free item constructed with a value of 64, the HEAVENLY_REALM tab and RARE
 * rarity, one step below its EPIC counterpart.
 */
package com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related;

import com.teltavel.woh.heaven_block.init.ModTabs;

import net.minecraft.item.Item;
import net.minecraft.item.Rarity;

public class ArtificialBedrockIngotItem extends Item {
    public ArtificialBedrockIngotItem() {
        super(new Item.Properties().func_200917_a(64).func_200916_a(ModTabs.HEAVENLY_REALM).func_234689_a_()
                .func_208103_a(Rarity.RARE));
    }
}
