/*
 * Uncommon, fire-immune item that stacks to 5 in the HEAVENLY_REALM tab, with no behavior of its
 * own.
 */
package com.teltavel.woh.heaven_block.item.custom.mask_related;

import com.teltavel.woh.heaven_block.init.ModTabs;

import net.minecraft.item.Item;
import net.minecraft.item.Rarity;

public class FlawlessAjaItem extends Item {
    public FlawlessAjaItem() {
        super(new Item.Properties().func_200917_a(5)
                .func_234689_a_().func_208103_a(Rarity.UNCOMMON)
                .func_200916_a(ModTabs.HEAVENLY_REALM));
    }
}
