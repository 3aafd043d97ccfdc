/*
 * Plain uncommon item that stacks to 64 in the HEAVENLY_REALM tab. StoneMaskItem looks for it in
 * the off hand.
 */
package com.teltavel.woh.heaven_block.item.custom.mask_related;

import com.teltavel.woh.heaven_block.init.ModTabs;

import net.minecraft.item.Item;
import net.minecraft.item.Rarity;

public class BloodDropletItem extends Item {
    public BloodDropletItem() {
        super(new Item.Properties().func_200917_a(64)
                .func_208103_a(Rarity.UNCOMMON).func_200916_a(ModTabs.HEAVENLY_REALM)
        );
    }
}
