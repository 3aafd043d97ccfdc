/*
 * Defines a plain item in the HEAVENLY_REALM tab with a value of 2 and COMMON rarity, like the
 * armour trophy.
 */
package com.teltavel.woh.heaven_block.item.custom.boss_fight_related;

import com.teltavel.woh.heaven_block.init.ModTabs;

import net.minecraft.item.Item;
import net.minecraft.item.Rarity;

public class SwordTrophyItem extends Item {

    public SwordTrophyItem() {
        super(new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_200917_a(2).func_234689_a_()
                .func_208103_a(Rarity.COMMON));
    }
}
