/*
 * Defines a plain PickaxeItem with a constant anonymous tier, the HEAVENLY_REALM tab and UNCOMMON
 * rarity. Enchanting is narrowed by refusing two cases before deferring to the superclass. Each
 * func_77663_a call checks three enchantment levels on the stack, requests level 5 for any found
 * at 3 or 4, and then runs the superclass update.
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
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.Rarity;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.world.World;

// 素铸骨钢镐
public class MetalizedSkeletalPickaxeItem extends PickaxeItem {
    /**
     * The tier returns smaller fixed numbers than the paxel's (2219 and 12.0F against 6315 and
     * 30.0F), and -2.8F replaces the paxel's 0.0F as the float after the int 1. Unlike the paxel,
     * no tool types are added to the properties, so harvesting follows PickaxeItem alone.
     */
    public MetalizedSkeletalPickaxeItem() {
        super(new IItemTier() {
            @Override public int func_200926_a() {
                return 2219;
            }

            @Override public float func_200928_b() {
                return 12.0F;
            }

            @Override public float func_200929_c() {
                return 9.0F;
            }

            @Override public int func_200925_d() {
                return 3;
            }

            @Override public int func_200927_e() {
                return 25;
            }

            @Override public Ingredient func_200924_f() {
                // The same three stacks as the paxel's ingredient, so both tools match the same
                // alternatives.
                return Ingredient.func_193369_a(new ItemStack(ModItems.METALIZED_SKELETAL_INGOT.get()), new ItemStack(Items.field_151042_j), new ItemStack(Blocks.field_189880_di));
            }
        }, 1, -2.8F, new Item.Properties()
                        .func_200916_a(ModTabs.HEAVENLY_REALM)
                        .func_208103_a(Rarity.UNCOMMON)
        );
    }

    /**
     * Only VANISHABLE-type enchantments and field_190941_k are refused here. Everything else,
     * DIGGER and BREAKABLE included, is left to PickaxeItem's own decision rather than accepted
     * outright as in the paxel.
     */
    @Override public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        if (enchantment.field_77351_y == EnchantmentType.VANISHABLE || enchantment == Enchantments.field_190941_k) {
            return false;
        } else {
            return super.canApplyAtEnchantingTable(stack, enchantment);
        }
    }

    /**
     * Each block fires only for a level strictly between 2 and 5. For example, field_185308_t at
     * level 4 passes (4 < 5, 4 > 2) and is requested at 5, while a level of 5 fails the first
     * test.
     */
    @Override public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) > 2) {
            stack.func_77966_a(Enchantments.field_185305_q, 5);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185305_q, 5);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) > 2) {
            stack.func_77966_a(Enchantments.field_185308_t, 5);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185308_t, 5);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2) {
            stack.func_77966_a(Enchantments.field_185307_s, 5);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, 5);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // The superclass update always runs last, after any of the three blocks.
        super.func_77663_a(stack, world, entity, slot, selected);
    }
}
