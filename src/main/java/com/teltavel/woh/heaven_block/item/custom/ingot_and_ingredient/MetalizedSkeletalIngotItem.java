/*
 * Declares a plain UNCOMMON item in the HEAVENLY_REALM tab; unlike most items here, its chain
 * omits func_234689_a_.
 */
package com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient;

import com.teltavel.woh.heaven_block.init.ModTabs;

import net.minecraft.item.Item;
import net.minecraft.item.Rarity;

public class MetalizedSkeletalIngotItem extends Item {

    public MetalizedSkeletalIngotItem() {
        super(new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_200917_a(64)
                .func_208103_a(Rarity.UNCOMMON));
    }
}
