/*
 * Declares an EPIC item in the HEAVENLY_REALM tab with a value of 64 that reports the func_77636_d
 * visual state for every stack.
 */
package com.teltavel.woh.heaven_block.item.custom.boss_fight_related;

import com.teltavel.woh.heaven_block.init.ModTabs;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class DiavoloSoulCoreItem extends Item {
    public DiavoloSoulCoreItem() {
        super(new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_200917_a(64).func_234689_a_()
                .func_208103_a(Rarity.EPIC));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }

}
