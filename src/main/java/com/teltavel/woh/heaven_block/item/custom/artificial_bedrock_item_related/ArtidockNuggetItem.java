/*
 * Defines a plain item built in the HEAVENLY_REALM tab with a value of 64 and RARE rarity, unlike
 * its UNCOMMON siblings.
 */
package com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related;

import com.teltavel.woh.heaven_block.init.ModTabs;

import net.minecraft.item.Item;
import net.minecraft.item.Rarity;

public class ArtidockNuggetItem extends Item {
    public ArtidockNuggetItem() {
        super(new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_200917_a(64).func_234689_a_()
                .func_208103_a(Rarity.RARE));
    }
}
