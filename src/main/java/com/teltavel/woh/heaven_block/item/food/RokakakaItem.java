/*
 * Defines an edible item whose finish-use step resets the eating player's state. The constructor
 * sets the food profile, tab and rarity, and two small overrides give the item the eat animation
 * and make func_77626_a return 1 for any stack. Once super has run, the finish-use step acts only
 * when the user is a PlayerEntity: it writes three flags as false through TagHelper and sets five
 * attributes to fixed base values. Before and after those resets, a player for whom both
 * func_184812_l_ and func_175149_v are false has two field_71075_bZ fields set to false and
 * func_71016_p called.
 */
package com.teltavel.woh.heaven_block.item.food;

import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.TagHelper;

import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.item.UseAction;
import net.minecraft.world.World;

public class RokakakaItem extends Item {


    public RokakakaItem() {
    // The food builder gets 1 and 1f plus three argument-free calls; the item goes in the
    // ModTabs.HEAVENLY_REALM tab with Rarity.COMMON.
    super(new Properties()
            .func_200916_a(ModTabs.HEAVENLY_REALM)
            .func_200917_a(64)
            .func_208103_a(Rarity.COMMON)
            .func_221540_a((new Food.Builder()).func_221456_a(1).func_221454_a(1f).func_221455_b().func_221457_c().func_221453_d())
    );
    }

    @MethodsReturnNonnullByDefault
    @ParametersAreNonnullByDefault
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.EAT;
    }

    @ParametersAreNonnullByDefault
    public int func_77626_a(ItemStack stack) {
        return 1;
    }

    @Override
    @MethodsReturnNonnullByDefault
    @ParametersAreNonnullByDefault
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        // Base behaviour runs first, but its returned stack is discarded, so callers always get
        // back the same stack object that came in.
        super.func_77654_b(stack, world, entity);
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            if (!player.func_184812_l_()) {
                if (!player.func_175149_v()) {
                    player.field_71075_bZ.field_75100_b = false;
                    player.field_71075_bZ.field_75101_c = false;
                    player.func_71016_p();

                }
            }
                // These writes sit outside the two checks above, so they apply to every player,
                // whatever func_184812_l_ and func_175149_v return.
                TagHelper.entityGetOrCreate.putBoolean(player, "isVampire", false);
                TagHelper.entityGetOrCreate.putBoolean(player, "isUltimateLifeForm", false);
                TagHelper.entityGetOrCreate.putBoolean(player, "isAdvancedGoldenSpinUser", false);
                // requireNonNull throws NullPointerException when the player has no instance of
                // that attribute, which stops the method before the later resets run.
                Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111128_a(20.0f);
                Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111128_a(1.0f);
                Objects.requireNonNull(player.func_110148_a(Attributes.field_233826_i_)).func_111128_a(0.0f);
                Objects.requireNonNull(player.func_110148_a(Attributes.field_233827_j_)).func_111128_a(0.0f);
                Objects.requireNonNull(player.func_110148_a(Attributes.field_233820_c_)).func_111128_a(0.0f);
                if (!player.func_184812_l_()) {
                    if (!player.func_175149_v()) {
                        player.field_71075_bZ.field_75100_b = false;
                        player.field_71075_bZ.field_75101_c = false;
                        player.func_71016_p();
                }
            }
        }

        return stack;
    }
}
