/*
 * An AxeItem subclass with a finite tier from an anonymous IItemTier and UNCOMMON rarity. The
 * enchanting table refuses VANISHABLE-type enchantments and field_190941_k, and otherwise uses
 * AxeItem's answer. func_77663_a lifts field_185307_s to level 5 when it sits at 3 or 4, then
 * always calls super.
 */
package com.teltavel.woh.heaven_block.item.tool;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.item.AxeItem;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.world.World;

public class MetalizedSkeletalAxeItem extends AxeItem {
    public MetalizedSkeletalAxeItem() {
        // The tier methods return constants 2219, 12.0f, 10.0f, 3 and 25. The Ingredient accepts
        // any of three stacks: METALIZED_SKELETAL_INGOT, Items.field_151042_j and
        // Blocks.field_189880_di. 1.0f and -3.0f are passed to AxeItem unchanged.
        super(new IItemTier() {
            public int func_200926_a() { return 2219; }
            public float func_200928_b() { return 12.0f; }
            public float func_200929_c() { return 10.0f; }
            public int func_200925_d() { return 3; }
            public int func_200927_e() { return 25; }
            public Ingredient func_200924_f() { return Ingredient.func_193369_a(new ItemStack(ModItems.METALIZED_SKELETAL_INGOT.get()), new ItemStack(Items.field_151042_j), new ItemStack(Blocks.field_189880_di)); } },
                1.0f, -3.0f, new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_208103_a(Rarity.UNCOMMON));
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Blocks every enchantment whose type field equals EnchantmentType.VANISHABLE, and
        // field_190941_k, before AxeItem is asked.
        if (enchantment.field_77351_y == EnchantmentType.VANISHABLE || enchantment == Enchantments.field_190941_k) { return false; }
        else { return super.canApplyAtEnchantingTable(stack, enchantment); }
    }

    @Override
    public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
        if(EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, itemstack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, itemstack) > 4) {
            itemstack.func_77966_a(Enchantments.field_185305_q, 5);
            EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185305_q, 5);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
            super.func_77663_a(itemstack, world, entity, slot, selected);
        }
        // Only levels 3 and 4 of field_185307_s pass both bounds, and either one becomes 5 through
        // func_77966_a and a map write-back. Levels 0 to 2, and 5 or more, are left unchanged.
        if(EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, itemstack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, itemstack) > 2) {
            itemstack.func_77966_a(Enchantments.field_185307_s, 5);
            EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185307_s, 5);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
            super.func_77663_a(itemstack, world, entity, slot, selected);
        }
        // super's version runs here at the end, whichever branches fired.
        super.func_77663_a(itemstack, world, entity, slot, selected);
    }
}
