/*
 * Defines a ShovelItem with a constant anonymous tier, the HEAVENLY_REALM tab and UNCOMMON rarity.
 * Enchanting refuses VANISHABLE-type enchantments and field_190941_k before deferring to the
 * superclass. Each func_77663_a call checks two enchantment levels rather than the pickaxe's
 * three, requesting level 5 for either found at 3 or 4.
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
import net.minecraft.item.Rarity;
import net.minecraft.item.ShovelItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.world.World;

// 素铸骨钢铲
public class MetalizedSkeletalShovelItem extends ShovelItem {
    /**
     * ShovelItem takes a float where PickaxeItem takes an int, hence 1.0F here; -3.0F is the float
     * that follows it.
     */
    public MetalizedSkeletalShovelItem() {
        super(new IItemTier() {
                  @Override public int func_200926_a() {
                      return 1877;
                  }

                  @Override public float func_200928_b() {
                      return 12.0F;
                  }

                  @Override public float func_200929_c() {
                      return 8.0F;
                  }

                  @Override public int func_200925_d() {
                      return 3;
                  }

                  @Override public int func_200927_e() {
                      return 25;
                  }

                  @Override public Ingredient func_200924_f() {
                      // The same three stacks as the pickaxe's ingredient, listed in reverse
                      // order.
                      return Ingredient.func_193369_a(new ItemStack(Blocks.field_189880_di), new ItemStack(Items.field_151042_j),
                              new ItemStack(ModItems.METALIZED_SKELETAL_INGOT.get()));
                  }
              }, 1.0F, -3.0F, new Item.Properties()
                      .func_200916_a(ModTabs.HEAVENLY_REALM)
                      .func_208103_a(Rarity.UNCOMMON)
        );
    }

    /**
     * Refuses a VANISHABLE-type enchantment or field_190941_k; all others go to ShovelItem's own
     * check, so DIGGER or BREAKABLE ones are accepted only if the superclass allows them.
     */
    @Override public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        if (enchantment.field_77351_y == EnchantmentType.VANISHABLE || enchantment == Enchantments.field_190941_k) {
            return false;
        } else {
            return super.canApplyAtEnchantingTable(stack, enchantment);
        }
    }

    /**
     * Only field_185305_q and field_185307_s are checked here, so field_185308_t, handled by the
     * pickaxe and paxel, keeps whatever level it has. Example: field_185307_s at 3 is requested at
     * 5, while at 2 or at 5 it is skipped.
     */
    @Override public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) > 2) {
            stack.func_77966_a(Enchantments.field_185305_q, 5);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185305_q, 5);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2) {
            stack.func_77966_a(Enchantments.field_185307_s, 5);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, 5);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // Runs on every call, even when neither block fired.
        super.func_77663_a(stack, world, entity, slot, selected);
    }
}
