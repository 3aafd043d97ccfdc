/*
 * Defines an item with no custom behaviour in the HEAVENLY_REALM tab with a value of 64 and EPIC
 * rarity.
 */
package com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient;

import com.teltavel.woh.heaven_block.init.ModTabs;

import net.minecraft.item.Item;
import net.minecraft.item.Rarity;

public class SupremeStickItem extends Item {
    public SupremeStickItem() {
        super(new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_200917_a(64).func_234689_a_()
                .func_208103_a(Rarity.EPIC));
    }
}
