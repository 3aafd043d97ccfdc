/*
 * Right-clicking swings the hand, then runs two checks that need this mask in the main hand. Using
 * it from the off hand does nothing more. First, a player flagged isVampire loses effects and
 * combat attributes. If that player stands in daylight, they take a heavy hit and may gain the
 * isUltimateLifeForm flag. Second, any main-hand holder still lacking that flag has effects
 * cleared and takes 40 damage. So the sunlight stage is the only way through without that penalty.
 */
package com.teltavel.woh.heaven_block.item.custom.mask_related;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.TagHelper;

import javax.annotation.Nonnull;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class StoneMaskWithRedstoneOfAjaItem extends Item{
    
    public StoneMaskWithRedstoneOfAjaItem() {
        super(new Item.Properties().func_200917_a(5)
                .func_234689_a_().func_208103_a(Rarity.RARE)
                .func_200916_a(ModTabs.HEAVENLY_REALM)
                );
    }

    @Override
    @Nonnull
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, @Nonnull Hand hand) {
        ItemStack item = player.func_184586_b(hand);
        player.field_82175_bq = true;
        player.field_184622_au = hand;
        player.func_184609_a(hand);

        // The hook's return value is ignored, so it never stops the rest of the method.
        super.onEntitySwing(item, player);
        if (player.func_184614_ca().func_77973_b() == ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get() &&
                TagHelper.entityGetOrCreate.getBoolean(player,"isVampire")) {

            // Effects and attributes are reset for every vampire holding the mask, even when the
            // light check below fails.
            player.func_195061_cb();
            player.func_110148_a(Attributes.field_233823_f_).func_111128_a(1.0);
            player.func_110148_a(Attributes.field_233826_i_).func_111128_a(0.0);
            player.func_110148_a(Attributes.field_233827_j_).func_111128_a(0.0);
            player.func_110148_a(Attributes.field_233820_c_).func_111128_a(0.0);
            // This is the block position at the player's eyes: the Y of the feet plus the eye
            // height, truncated by the int cast. For example, 64 + 1.62 = 65.62 gives 65.
            BlockPos eyePos = new BlockPos(player.func_233580_cy_().func_177958_n(),
                    (int)(player.func_233580_cy_().func_177956_o() + player.func_70047_e()),
                    player.func_233580_cy_().func_177952_p());

            // Daytime, bright, open sky at eye level and no helmet: the sunlight hurts
            if (player.field_70170_p.func_72935_r() && player.func_70013_c() > 0.5f && player.field_70170_p.func_226660_f_(eyePos)
                    && player.field_71071_by.field_70460_b.get(3).func_190926_b()) {
                    // The hit uses a generic source flagged to bypass armor, apply in creative and
                    // count as absolute. It deals 19, or 2 for a player already flagged.
                    if(!TagHelper.entityGetOrCreate.getBoolean(player,"isUltimateLifeForm")){
                        player.func_70097_a(new DamageSource("generic").func_76348_h().func_151518_m().func_76359_i(), 19.f);
                    }else {
                        player.func_70097_a(new DamageSource("generic").func_76348_h().func_151518_m().func_76359_i(), 2.f);
                    }

                    // Health is checked after the hit. With the full 19 taken, only a player who
                    // had more than 23 health keeps more than 4 and gains the flag.
                    if (player.func_110143_aJ() > 4.f){
                        TagHelper.entityGetOrCreate.putBoolean(player,"isUltimateLifeForm",true);
                    }
                }
            }

        // This runs after the sunlight stage, so a player flagged there is spared the penalty.
        if (player.func_184614_ca().func_77973_b() == ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get()) {
            if (!TagHelper.entityGetOrCreate.getBoolean(player, "isUltimateLifeForm")) {
                player.func_195061_cb();
                // Effects are cleared first, then 40 damage is dealt with the same flags as above.
                player.func_70097_a(new DamageSource("generic").func_76348_h().func_151518_m().func_76359_i(), 40.f);
            }
        }
        if(TagHelper.entityGetOrCreate.getBoolean(player,"isUltimateLifeForm")){
            TagHelper.entityGetOrCreate.putBoolean(player,"isUltimateLifeForm",true);
        }

        // The mask stack is returned unchanged; nothing here consumes it.
        return new ActionResult<>(ActionResultType.SUCCESS, item);
    }
}
