/*
 * Defines one tool item that mines like a pickaxe and also carries Forge axe and shovel tool
 * types, with fixed stats from an inline tier. Its behaviour turns on a boolean "maximumOutput"
 * flag in the stack's data. The creative tab lists the item twice, once with that flag set. A
 * flagged stack takes no damage, is not damageable, shows an extra tooltip line and returns a much
 * larger value from func_150893_a. Each func_77663_a call raises three enchantments to level 7
 * once they reach a set floor, and hits and block breaks by non-func_184812_l_ players pass a cost
 * of 1 to func_222118_a.
 */
package com.teltavel.woh.heaven_block.item.tool;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.Rarity;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolType;

public class WitherizedDiamondPaxelItem extends PickaxeItem {
    /**
     * The addToolType calls add axe, pickaxe and shovel tool types at levels 1, 2 and 3 on top of
     * what PickaxeItem sets up; the 1 and 0.0F passed before the properties go straight to the
     * PickaxeItem constructor.
     */
    public WitherizedDiamondPaxelItem() {
        // The anonymous tier returns only constants. The 162.0F from func_200928_b is repeated as
        // a literal in func_150893_a, so change both together or flagged and unflagged stacks will
        // drift apart.
        super(new IItemTier() {
                  public int func_200926_a() {
                      return 12629;
                  }

                  public float func_200928_b() {
                      return 162.0F;
                  }

                  public float func_200929_c() {
                      return 30.0F;
                  }

                  public int func_200925_d() {
                      return 9;
                  }

                  public int func_200927_e() {
                      return 32;
                  }

                  public Ingredient func_200924_f() {
                      // The ingredient matches either the mod's WITHERIZED_DIAMOND_INGOT item or
                      // the Blocks.field_196705_eO block.
                      return Ingredient.func_193369_a(new ItemStack(ModItems.WITHERIZED_DIAMOND_INGOT.get()), new ItemStack(Blocks.field_196705_eO));
                  }
              },
                1, 0.0F, new Item.Properties()
                .func_200916_a(ModTabs.HEAVENLY_REALM)
                .addToolType(ToolType.AXE, 1)
                .addToolType(ToolType.PICKAXE, 2)
                .addToolType(ToolType.SHOVEL, 3)
                .func_234689_a_()
                .func_208103_a(Rarity.RARE));
    }

    public boolean canApplyAtEnchantingTable(ItemStack itemStack, Enchantment enchantment) {
        // The VANISHABLE type and Enchantments.field_190941_k are rejected first, so none of the
        // allowances below can let them through.
        if (enchantment.field_77351_y == EnchantmentType.VANISHABLE || enchantment == Enchantments.field_190941_k) {
            return false;
        } else {
            // DIGGER and BREAKABLE enchantments and Enchantments.field_185302_k are accepted here
            // even if the parent would refuse them. Anything else falls back to the parent's
            // answer.
            return enchantment.field_77351_y == EnchantmentType.DIGGER || enchantment.field_77351_y == EnchantmentType.BREAKABLE || enchantment == Enchantments.field_185302_k || super.canApplyAtEnchantingTable(itemStack, enchantment);
        }
    }

    /**
     * Returns true for every stack, shield and pair of entities.
     */
    public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
        return true;
    }

    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        // When the flag is set, 0 is returned before super runs, so the stack takes no damage.
        if (stack.func_196082_o().func_74767_n("maximumOutput")) {
            return 0;
        }
        return super.damageItem(stack, amount, entity, onBroken);
    }

    public boolean isDamageable(ItemStack stack) {
        // Uses the same flag as damageItem, so a flagged stack is reported as not damageable at
        // all.
        if (stack.func_196082_o().func_74767_n("maximumOutput")) {
            return false;
        }
        return super.isDamageable(stack);
    }

    @ParametersAreNonnullByDefault
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> list, ITooltipFlag flag) {
        // The parent's lines are added first, so the flag line always comes last.
        super.func_77624_a(stack, world, list, flag);
        if (stack.func_196082_o().func_74767_n("maximumOutput")) {
            // The translated line is styled gray and then italic.
            list.add(new TranslationTextComponent("tip.heaven_block.maximum_output").func_240699_a_(TextFormatting.GRAY).func_240699_a_(TextFormatting.ITALIC));
        }
    }

    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> stacks) {
        // Only the HEAVENLY_REALM tab gets entries. Super is never called, so every other group
        // gets nothing from this item.
        if (group == ModTabs.HEAVENLY_REALM) {
            ItemStack stack = new ItemStack(this);
            ItemStack stackMaximum = new ItemStack(this);
            // The flag is written before the stack is added, so the second entry is the flagged
            // variant and the first stays plain.
            stackMaximum.func_196082_o().func_74757_a("maximumOutput", true);
            stacks.add(stack);
            stacks.add(stackMaximum);
        }
    }

    public boolean func_150897_b(BlockState blockstate) {
        // Returns true for every block state, whatever the tool types or tier say.
        return true;
    }

    public float func_150893_a(ItemStack stack, BlockState blockstate) {
        // A flagged stack gets 65536.0F for every block state. An unflagged one gets 162.0F, the
        // same number the tier returns.
        if (stack.func_196082_o().func_74767_n("maximumOutput")) {
            return 65536.0F;
        }
        return 162.0F;
    }

    public float getXpRepairRatio(ItemStack stack) {
        // The same fixed ratio applies to every stack, flagged or not.
        return 100.0F;
    }

    @Override
    public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
        MinecraftForge.EVENT_BUS.start();
        // Only levels strictly between 4 and 7 qualify. For example, level 5 becomes 7, while
        // level 4 or level 7 is left alone. The new level is written both through func_77966_a and
        // through the map from func_82781_a, which func_82782_a stores back.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, itemstack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, itemstack) > 4) {
            itemstack.func_77966_a(Enchantments.field_185305_q, 7);
            EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185305_q, 7);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
            super.func_77663_a(itemstack, world, entity, slot, selected);
        }
        // The floor is lower for this enchantment. Level 3 passes (3 < 7 and 3 > 2) and is raised
        // to 7, while level 2 does not.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, itemstack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, itemstack) > 2) {
            itemstack.func_77966_a(Enchantments.field_185308_t, 7);
            EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185308_t, 7);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
            super.func_77663_a(itemstack, world, entity, slot, selected);
        }
        // Same floor as the previous block: levels 3 to 6 are raised to 7.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, itemstack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, itemstack) > 2) {
            itemstack.func_77966_a(Enchantments.field_185307_s, 7);
            EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185307_s, 7);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
            super.func_77663_a(itemstack, world, entity, slot, selected);
        }
        // This call runs on every tick, whether or not any enchantment block above ran.
        super.func_77663_a(itemstack, world, entity, slot, selected);
    }

    public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        if (sourceentity instanceof PlayerEntity) {
            PlayerEntity playerEntity = (PlayerEntity) sourceentity;
            // The cost applies only when the attacker is a player for whom func_184812_l_ is false
            // and the target's func_70089_S is true.
            if (!playerEntity.func_184812_l_() && entity.func_70089_S() && entity instanceof LivingEntity) {
                // The hit entity, not the player, is passed as the second argument. The callback
                // then calls func_213334_d with MAIN_HAND on whichever entity it receives.
                itemstack.func_222118_a(1, entity, user -> {
                    user.func_213334_d(Hand.MAIN_HAND);
                });
            }
        }

        // Returns true whether or not any cost was applied.
        return true;
    }

    public boolean func_179218_a(ItemStack itemstack, World world, BlockState state, BlockPos pos, LivingEntity entityLiving) {
        if (entityLiving instanceof PlayerEntity) {
            PlayerEntity playerEntity = (PlayerEntity) entityLiving;
            // Blocks whose func_185887_b value is exactly 0.0F cost nothing, and neither does
            // breaking by a player for whom func_184812_l_ is true.
            if (state.func_185887_b(world, pos) != 0.0F && !playerEntity.func_184812_l_()) {
                itemstack.func_222118_a(1, playerEntity, user -> {
                    user.func_213334_d(Hand.MAIN_HAND);
                });
            }
        }
        // Returns true even when the breaker is not a player.
        return true;
    }
}
