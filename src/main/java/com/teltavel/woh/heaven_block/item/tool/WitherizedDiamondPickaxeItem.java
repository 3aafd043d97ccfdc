/*
 * Defines a pickaxe item with fixed stats from an inline tier and no extra tool types. Damage is
 * switched off when the stack's boolean "autoRepair" flag is true. On each func_77663_a call the
 * same three enchantments handled by the paxel are raised to level 7 once they pass their floors.
 */
package com.teltavel.woh.heaven_block.item.tool;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;

import java.util.function.Consumer;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.Rarity;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class WitherizedDiamondPickaxeItem extends PickaxeItem {
    public WitherizedDiamondPickaxeItem() {
        // The tier returns only constants. With the 1 and -2.8F that follow, these values go
        // unchanged to PickaxeItem.
        super(new IItemTier() {
                  public int func_200926_a() {
                      return 4437;
                  }

                  public float func_200928_b() {
                      return 21.0F;
                  }

                  public float func_200929_c() {
                      return 20.0F;
                  }

                  public int func_200925_d() {
                      return 8;
                  }

                  public int func_200927_e() {
                      return 32;
                  }

                  public Ingredient func_200924_f() {
                      // The ingredient matches the mod's WITHERIZED_DIAMOND_INGOT item or the
                      // Blocks.field_196705_eO block, the same as the other tools here.
                      return Ingredient.func_193369_a(new ItemStack(ModItems.WITHERIZED_DIAMOND_INGOT.get()), new ItemStack(Blocks.field_196705_eO));
                  }
              },
                1, -2.8F, new Item.Properties()
                .func_200916_a(ModTabs.HEAVENLY_REALM)
                .func_234689_a_()
                .func_208103_a(Rarity.RARE));
    }

    public boolean canApplyAtEnchantingTable(ItemStack itemStack, Enchantment enchantment) {
        // The VANISHABLE type and Enchantments.field_190941_k are refused. Unlike the paxel,
        // nothing is added beyond the parent's own answer.
        if (enchantment.field_77351_y == EnchantmentType.VANISHABLE || enchantment == Enchantments.field_190941_k) {
            return false;
        } else {
            return super.canApplyAtEnchantingTable(itemStack, enchantment);
        }
    }

    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        // A true "autoRepair" flag returns 0 before super runs, so the stack loses no durability.
        if (stack.func_196082_o().func_74767_n("autoRepair")) {
            return 0;
        }
        return super.damageItem(stack, amount, entity, onBroken);
    }

    public boolean isDamageable(ItemStack stack) {
        // Reads the same "autoRepair" flag as damageItem, so a flagged stack is reported as not
        // damageable.
        if (stack.func_196082_o().func_74767_n("autoRepair")) {
            return false;
        }
        return super.isDamageable(stack);
    }

    @Override
    public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
        MinecraftForge.EVENT_BUS.start();
        // Levels 5 and 6 of field_185305_q are raised to 7. Level 4 and below, or 7 and above, are
        // left unchanged.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, itemstack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, itemstack) > 4) {
            itemstack.func_77966_a(Enchantments.field_185305_q, 7);
            EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185305_q, 7);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
            super.func_77663_a(itemstack, world, entity, slot, selected);
        }
        // For field_185308_t, levels 3 to 6 qualify. For example, 3 passes both tests (3 < 7, 3 >
        // 2) and becomes 7.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, itemstack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, itemstack) > 2) {
            itemstack.func_77966_a(Enchantments.field_185308_t, 7);
            EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185308_t, 7);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
            super.func_77663_a(itemstack, world, entity, slot, selected);
        }
        // field_185307_s uses the same floor of 2, so levels 3 to 6 are raised to 7.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, itemstack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, itemstack) > 2) {
            itemstack.func_77966_a(Enchantments.field_185307_s, 7);
            EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185307_s, 7);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
            super.func_77663_a(itemstack, world, entity, slot, selected);
        }
        // The parent's tick runs on every call, whether or not any enchantment was changed.
        super.func_77663_a(itemstack, world, entity, slot, selected);
    }

    public float getXpRepairRatio(ItemStack stack) {
        // Returns the same fixed ratio for every stack.
        return 100.0F;
    }
}
