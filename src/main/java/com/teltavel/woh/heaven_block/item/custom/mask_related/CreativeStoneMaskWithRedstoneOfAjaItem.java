/*
 * Single-stack, fire-immune epic item. When right-clicked, it swings the hand that used it and
 * sets the isUltimateLifeForm flag on the player through TagHelper, with no cost, check or damage.
 */
package com.teltavel.woh.heaven_block.item.custom.mask_related;

import com.teltavel.woh.heaven_block.util.TagHelper;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CreativeStoneMaskWithRedstoneOfAjaItem extends Item {
    public CreativeStoneMaskWithRedstoneOfAjaItem() {
        super(new Properties().func_200917_a(1)
                .func_234689_a_().func_208103_a(Rarity.EPIC)
        );
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(@Nonnull World world, PlayerEntity player, @Nonnull Hand hand) {
        ItemStack item = player.func_184586_b(hand);
        player.field_82175_bq = true;
        player.field_184622_au = hand;
        player.func_184609_a(hand);
        {
            // With this flag set, StoneMaskItem deals only 1 damage.
            // StoneMaskWithRedstoneOfAjaItem skips its 40-damage penalty and its 19-damage
            // sunlight hit, dealing 2 instead.
            TagHelper.entityGetOrCreate.putBoolean(player,"isUltimateLifeForm",true);
        }
        // The held stack is returned unchanged, so the mask is never used up.
        return new ActionResult<>(ActionResultType.SUCCESS, item);
    }

    /**
     * Always true, so the item is drawn with the enchantment glint.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean func_77636_d(ItemStack itemstack) {
        return true;
    }
}
