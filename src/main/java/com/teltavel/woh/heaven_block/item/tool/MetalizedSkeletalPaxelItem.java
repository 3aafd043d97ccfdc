/*
 * Defines a single tool item built on PickaxeItem that also registers axe and shovel tool types,
 * with a constant anonymous tier and a tab and rarity set in its properties. Enchanting-table
 * rules, a block check based on getHarvestTool, a fixed 30.0F from func_150893_a and a per-use
 * stack call in the mining and hit hooks shape how it behaves. Each func_77663_a call inspects
 * three enchantment levels on the stack and requests level 5 for any found at 3 or 4, then runs
 * the superclass update.
 */
package com.teltavel.woh.heaven_block.item.tool;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.Rarity;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

// 素铸骨钢多功能镐（斧、镐、铲）
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class MetalizedSkeletalPaxelItem extends PickaxeItem {
    /**
     * Everything is set through the superclass constructor: an anonymous IItemTier, the int 1 and
     * float 0.0F that PickaxeItem takes after the tier, and Properties carrying the HEAVENLY_REALM
     * tab, the three tool types with levels 1, 2 and 3, and UNCOMMON rarity.
     */
    public MetalizedSkeletalPaxelItem() {
        // The six tier methods take no arguments and return fixed values, so every stack of this
        // item shares them and a change here applies to the item everywhere.
        super(new IItemTier() {
                  @Override public int func_200926_a() {
                      return 6315;
                  }

                  @Override public float func_200928_b() {
                      return 30.0F;
                  }

                  @Override public float func_200929_c() {
                      return 12.0F;
                  }

                  @Override public int func_200925_d() {
                      return 4;
                  }

                  @Override public int func_200927_e() {
                      return 25;
                  }

                  @Override public Ingredient func_200924_f() {
                      // func_193369_a receives three stacks, so any one of the mod ingot,
                      // Items.field_151042_j or Blocks.field_189880_di matches this ingredient.
                      return Ingredient.func_193369_a(new ItemStack(ModItems.METALIZED_SKELETAL_INGOT.get()), new ItemStack(Items.field_151042_j), new ItemStack(Blocks.field_189880_di));
                  }
              }, 1, 0.0F, new Item.Properties()
                      .func_200916_a(ModTabs.HEAVENLY_REALM)
                      .addToolType(ToolType.AXE, 1)
                      .addToolType(ToolType.PICKAXE, 2)
                      .addToolType(ToolType.SHOVEL, 3)
                      .func_208103_a(Rarity.UNCOMMON));
    }

    /**
     * Rejection is tested first, so a VANISHABLE-type enchantment or field_190941_k is refused
     * even if its type is DIGGER or BREAKABLE or the superclass would accept it. Otherwise DIGGER,
     * BREAKABLE and field_185302_k are accepted outright, and anything else falls back to
     * PickaxeItem's own rule.
     */
    @Override public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        if (enchantment.field_77351_y == EnchantmentType.VANISHABLE || enchantment == Enchantments.field_190941_k) {
            return false;
        } else {
            return enchantment.field_77351_y == EnchantmentType.DIGGER || enchantment.field_77351_y == EnchantmentType.BREAKABLE || enchantment == Enchantments.field_185302_k || super.canApplyAtEnchantingTable(stack, enchantment);
        }
    }

    /**
     * Returns true for every shield, holder and attacker, ignoring all four arguments.
     */
    @Override public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
        return true;
    }

    /**
     * A block state passes only when getHarvestTool names one of the three types added in the
     * constructor; a state whose harvest tool is some other type, or null, yields false.
     */
    @Override public boolean func_150897_b(BlockState blockstate) {
        return blockstate.getHarvestTool() == ToolType.AXE || blockstate.getHarvestTool() == ToolType.PICKAXE || blockstate.getHarvestTool() == ToolType.SHOVEL;
    }

    /**
     * Returns 30.0F for every stack and block state, the same number func_200928_b gives in the
     * tier, so this method never varies by block.
     */
    @Override public float func_150893_a(ItemStack itemstack, BlockState blockstate) {
        return 30.0F;
    }

    /**
     * Only player miners reach the stack call; any other LivingEntity miner, and every path
     * through the method, ends by returning true.
     */
    @Override public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity miner) {
        if (miner instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity)miner;
            // A block whose func_185887_b value at this position is exactly 0.0F skips the stack
            // call, as does a player for whom func_184812_l_ is true.
            if (state.func_185887_b(world, pos) != 0.0F) {
                if (!player.func_184812_l_()) {
                    // The amount is a fixed 1 per block, and the lambda always names
                    // Hand.MAIN_HAND for func_213334_d, whichever hand holds the stack.
                    stack.func_222118_a(1, player, user -> user.func_213334_d(Hand.MAIN_HAND));
                }
            }
        }
        return true;
    }

    /**
     * Mirrors func_179218_a without the block check: a player attacker for whom func_184812_l_ is
     * false triggers func_222118_a with 1 on every hit, and true is returned in all cases.
     */
    @Override public boolean func_77644_a(ItemStack stack, LivingEntity victim, LivingEntity attacker) {
        if (attacker instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity)attacker;
            if (!player.func_184812_l_()) {
                stack.func_222118_a(1, player, user -> user.func_213334_d(Hand.MAIN_HAND));
            }
        }
        return true;
    }

    /**
     * Each of the three blocks reads one enchantment's level from the stack and fires only for 3
     * or 4. For example, level 3 passes both tests (3 < 5 and 3 > 2) and is requested at 5, while
     * 0, 1, 2, 5 and above skip the block.
     */
    @Override public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack) > 2) {
            // Level 5 is applied through three calls in order: func_77966_a on the stack, a put of
            // 5 into the map from func_82781_a, then func_82782_a writing a freshly read
            // func_82781_a map back onto the stack.
            stack.func_77966_a(Enchantments.field_185305_q, 5);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185305_q, 5);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // Same rule for field_185308_t; the blocks are independent, so a stack with two qualifying
        // enchantments has both handled in one call.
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
        // This final superclass call runs on every invocation, whether or not any block fired.
        super.func_77663_a(stack, world, entity, slot, selected);
    }
}
