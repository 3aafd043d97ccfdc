/*
 * Right-clicking swings the hand. When a blood droplet is in the off hand, it also runs a
 * conversion that turns the player into a vampire through TagHelper flags. The conversion clears
 * effects and resets combat attributes. It may empty hunger and uses up one droplet outside
 * creative. It then deals damage whose size depends on the isVampire and isUltimateLifeForm flags.
 * Health is checked before that damage, so only a player above 19 health gains the isVampire flag.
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
import net.minecraft.world.World;

public class StoneMaskItem extends Item {
    public StoneMaskItem() {
        super(new Properties().func_200917_a(5)
                .func_234689_a_().func_208103_a(Rarity.UNCOMMON)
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
            // The conversion needs a blood droplet in the off hand, whichever hand holds the mask.
            if (player.func_184592_cb().func_77973_b() == ModItems.BLOOD_DROPLET.get()) {
                // Clears all active effects, then sets the attack damage base to 1 and the armor,
                // armor toughness and knockback resistance bases to 0.
                player.func_195061_cb();
                player.func_110148_a(Attributes.field_233823_f_).func_111128_a(1.0);
                player.func_110148_a(Attributes.field_233826_i_).func_111128_a(0.0);
                player.func_110148_a(Attributes.field_233827_j_).func_111128_a(0.0);
                player.func_110148_a(Attributes.field_233820_c_).func_111128_a(0.0);
                // This is true unless the player has both flags. So hunger and saturation drop to
                // 0 for everyone except a vampire who is also an ultimate life form.
                if(!TagHelper.entityGetOrCreate.getBoolean(player,"isVampire")
                        || !TagHelper.entityGetOrCreate.getBoolean(player,"isUltimateLifeForm")){
                    player.func_71024_bL().func_75114_a(0);
                    player.func_71024_bL().func_75119_b(0);
                }
                // Health is read before any damage below. At 20 health, an untagged player becomes
                // a vampire here and then takes 9. At 19, the flag stays unset and the player
                // takes 19.
                if(player.func_110143_aJ() > 19){
                    TagHelper.entityGetOrCreate.putBoolean(player,"isVampire",true);
                }
                // Creative players keep the droplet; everyone else loses one from the off-hand
                // stack.
                if(!player.func_184812_l_()){
                    player.func_184592_cb().func_190918_g(1);
                }
                // Each hit uses a generic source flagged to bypass armor, apply in creative and
                // count as absolute. The amount is 1 for an ultimate life form, 19 (with hunger
                // zeroed again) for a non-vampire, and otherwise 9.
                if(TagHelper.entityGetOrCreate.getBoolean(player,"isUltimateLifeForm")){
                    player.func_70097_a(new DamageSource("generic").func_151518_m().func_76348_h().func_76359_i(), 1.0f);
                }else if(!TagHelper.entityGetOrCreate.getBoolean(player,"isVampire")){
                    player.func_71024_bL().func_75114_a(0);
                    player.func_71024_bL().func_75119_b(0);
                    player.func_70097_a(new DamageSource("generic").func_76348_h().func_151518_m().func_76359_i(), 19.0f);
                }else {
                    player.func_70097_a(new DamageSource("generic").func_76348_h().func_151518_m().func_76359_i(), 9.0f);
                }
            }

        if(TagHelper.entityGetOrCreate.getBoolean(player,"isVampire")){
            TagHelper.entityGetOrCreate.putBoolean(player,"isVampire",true);
        }
        // Only the droplet is consumed; the mask stack comes back as it was.
        return new ActionResult<>(ActionResultType.SUCCESS, item);
    }
}
