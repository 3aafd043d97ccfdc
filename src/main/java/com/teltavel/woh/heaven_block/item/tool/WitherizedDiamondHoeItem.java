/*
 * Defines a HoeItem with a constant anonymous tier, the HEAVENLY_REALM tab, func_234689_a_ in its
 * properties and RARE rarity. Like the witherized axe, a true "autoRepair" boolean in the stack's
 * tag makes damageItem return 0 and isDamageable return false. Each func_77663_a call requests
 * level 7 for field_185305_q at 5 or 6 and for field_185307_s at 3 to 6, then runs the superclass
 * update.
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
import net.minecraft.item.HoeItem;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

// 凋零钻石锄
public class WitherizedDiamondHoeItem extends HoeItem {
    /**
     * HoeItem takes an int after the tier, hence 1 rather than the axe's 1.0F. The tier differs
     * from the axe's only in 4096 and 18.0F.
     */
    public WitherizedDiamondHoeItem() {
        super(new IItemTier() {
            @Override public int func_200926_a() {
                return 4096;
            }

            @Override public float func_200928_b() {
                return 21.0F;
            }

            @Override public float func_200929_c() {
                return 18.0F;
            }

            @Override public int func_200925_d() {
                return 8;
            }

            @Override public int func_200927_e() {
                return 32;
            }

            @Override public Ingredient func_200924_f() {
                // Same two alternatives as the witherized axe: the mod's witherized ingot or
                // Blocks.field_196705_eO.
                return Ingredient.func_193369_a(new ItemStack(ModItems.WITHERIZED_DIAMOND_INGOT.get()), new ItemStack(Blocks.field_196705_eO));
            }
        }, 1, 0.0F, new Item.Properties()
                        .func_200916_a(ModTabs.HEAVENLY_REALM)
                        .func_234689_a_()
                        .func_208103_a(Rarity.RARE)
        );
    }

    /**
     * Refuses VANISHABLE-type enchantments and field_190941_k; every other enchantment is left to
     * HoeItem's own check.
     */
    @Override public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        if (enchantment.field_77351_y == EnchantmentType.VANISHABLE || enchantment == Enchantments.field_190941_k) {
            return false;
        } else {
            return super.canApplyAtEnchantingTable(stack, enchantment);
        }
    }

    /**
     * A true "autoRepair" flag returns 0 without calling the superclass, so neither damage nor
     * onBroken is applied here. With the flag false, the amount goes to the superclass unchanged.
     */
    @Override public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        return stack.func_196082_o().func_74767_n("autoRepair") ? 0 : super.damageItem(stack, amount, entity, onBroken);
    }

    /**
     * Shares the flag with damageItem, so the stack reports itself as not damageable exactly while
     * damage is being suppressed.
     */
    @Override public boolean isDamageable(ItemStack stack) {
        return stack.func_196082_o().func_74767_n("autoRepair") ? false : super.isDamageable(stack);
    }

    /**
     * field_185305_q at level 6 qualifies (6 > 4, 6 < 7) and is requested at 7, while level 4 or
     * level 7 fails a bound and is skipped.
     */
    @Override public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        MinecraftForge.EVENT_BUS.start();
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) > 4) {
            stack.func_77966_a(Enchantments.field_185305_q, 7);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185305_q, 7);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // The lower bound here is above 2, not above 4, so levels 3 and 4 of field_185307_s are
        // also requested at 7.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2) {
            stack.func_77966_a(Enchantments.field_185307_s, 7);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, 7);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // Runs on every call, after both blocks.
        super.func_77663_a(stack, world, entity, slot, selected);
    }

    /**
     * A fixed 100.0F for every stack.
     */
    @Override public float getXpRepairRatio(ItemStack stack) {
        return 100.0F;
    }
}
