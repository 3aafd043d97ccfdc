/*
 * Single-stack, fire-immune epic item. When right-clicked, it swings the hand that used it and
 * sets the isVampire flag on the player through TagHelper, with no cost, check or damage.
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

public class CreativeStoneMaskItem extends Item {
    public CreativeStoneMaskItem() {
        super(new Properties().func_200917_a(1)
                .func_234689_a_().func_208103_a(Rarity.EPIC)
        );
    }

    @Override
    @Nonnull
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, @Nonnull Hand hand) {
        ItemStack item = player.func_184586_b(hand);
        // The two swing fields plus the swing call start the arm-swing animation for the hand that
        // used the item.
        player.field_82175_bq = true;
        player.field_184622_au = hand;
        player.func_184609_a(hand);
        {
            // This is the same flag StoneMaskItem reads and sets, so that item then follows its
            // vampire branches for this player.
            TagHelper.entityGetOrCreate.putBoolean(player,"isVampire",true);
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
