/*
 * Defines a bow that charges faster than the usual curve, fires stronger arrows, and adds extra
 * damage when those arrows hit. Right-clicking starts drawing the bow. Releasing it turns the held
 * ticks into a power value, spawns an arrow on the server and marks it with the "increaseDamage1"
 * entity tag. The nested LivingHurtEvent handler reads that tag to scale the damage from arrows
 * shot by players. A per-tick hook also raises two enchantment levels that sit just under set
 * targets.
 */
package com.teltavel.woh.heaven_block.item.combat.weapon.ranged;

import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.heaven_block.util.TagHelper;

import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.boss.WitherEntity;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.item.SpectralArrowItem;
import net.minecraft.item.TippedArrowItem;
import net.minecraft.item.UseAction;
import net.minecraft.potion.Effects;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class MetalizedSkeletalBowItem extends BowItem {
    /**
     * Returned as the range value in func_230305_d_.
     */
    public static final int DEFAULT_RANGE = 25;
    public MetalizedSkeletalBowItem() {
        super(new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM)
                .func_208103_a(Rarity.UNCOMMON).func_200917_a(1).func_200918_c(2048));
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Refuses any enchantment of type VANISHABLE and one further specific enchantment; every
        // other enchantment falls through to the BowItem rules.
        if(enchantment.field_77351_y == EnchantmentType.VANISHABLE || enchantment == Enchantments.field_190941_k) {
            return false;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public int func_77619_b() {
        return 25;
    }

    // Converts charge time into draw strength, capped at 1.43
    public static float func_185059_b(int ticks) {
        float power = ticks / 9.5F;
        power = (power * power + power * 2.0F) / 3.0F;
        if (power > 1.43F) {
            power = 1.43F;
        }

        return power;
    }

    /**
     * Called to trigger the item's "innate" right click behavior.
     */
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        boolean hasAmmo = !playerIn.func_213356_f(itemstack).func_190926_b();
        if (EnchantmentHelper.func_82781_a(itemstack).containsKey(Enchantments.field_185312_x)) {
            hasAmmo = true;
        }

        // A non-null result from the Forge nock event replaces the normal decision.
        ActionResult<ItemStack> ret = net.minecraftforge.event.ForgeEventFactory.onArrowNock(itemstack, worldIn, playerIn, handIn, hasAmmo);
        if (ret != null) return ret;

        // Use is only refused when func_184812_l_ is false and there is no ammo; otherwise the
        // hand starts using the bow.
        if (!playerIn.func_184812_l_() && !hasAmmo) {
            return ActionResult.func_226251_d_(itemstack);
        } else {
            playerIn.func_184598_c(handIn);
            return ActionResult.func_226249_b_(itemstack);
        }
    }

    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.BOW;
    }

    public void func_77615_a(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof PlayerEntity) {
            PlayerEntity playerentity = (PlayerEntity) entityLiving;
            ItemStack ammo = playerentity.func_213356_f(stack);
            if (ammo.func_190926_b() && EnchantmentHelper.func_82781_a(stack).containsKey(Enchantments.field_185312_x)) {
                ammo = new ItemStack(Items.field_151032_g);
            }
            if (!ammo.func_190926_b()) {
                // Charge is the item's use duration minus the ticks left, and the Forge loose
                // event may change it; a negative value cancels the shot without using ammo.
                int charge = this.func_77626_a(stack) - timeLeft;
                charge = net.minecraftforge.event.ForgeEventFactory.onArrowLoose(stack, worldIn, playerentity, charge, true);
                if (charge < 0) return;

                float power = func_185059_b(charge);
                // Below 0.1 nothing fires: 1 tick gives 0.074, while 2 ticks give 0.155 and fire.
                if (!(power < 0.1D)) {
                    // infiniteAmmo is true for the player ability flag or when the ArrowItem
                    // reports itself infinite for this bow.
                    boolean infiniteAmmo = playerentity.field_71075_bZ.field_75098_d || ammo.func_77973_b() instanceof ArrowItem && ((ArrowItem) ammo.func_77973_b()).isInfinite(ammo, stack, playerentity);
                    // Only the server spawns the arrow; the sound, ammo use and stat below run on
                    // both sides.
                    if (!worldIn.field_72995_K) {
                        ArrowItem arrowitem = (ArrowItem) (ammo.func_77973_b() instanceof ArrowItem ? ammo.func_77973_b() : Items.field_151032_g);
                        AbstractArrowEntity abstractarrowentity = arrowitem.func_200887_a(worldIn, ammo, playerentity);
                        abstractarrowentity = customArrow(abstractarrowentity);
                        // This tag is the only link to skeletalBowAbilityHandler, which boosts
                        // damage only for projectiles carrying it.
                        TagHelper.entityGetOrCreate.putBoolean(abstractarrowentity, "increaseDamage1", true);
                        // Speed is power times 3, so a capped draw launches at 4.29.
                        abstractarrowentity.func_234612_a_(playerentity, playerentity.field_70125_A, playerentity.field_70177_z, 0.0F, power * 3.0F, 0.0F);
                        // Only a full, capped draw is critical.
                        if (power >= 1.43F) {
                            abstractarrowentity.func_70243_d(true);
                        }
                        // The arrow's own damage is scaled by 1.5 before any enchantment bonus.
                        abstractarrowentity.func_70239_b(abstractarrowentity.func_70242_d() * 1.5);
                        int powerLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack);
                        if (powerLevel > 0) {
                            // Adds level*0.75+0.75 on top of the scaled value, e.g. level 7 adds
                            // 6.0.
                            abstractarrowentity.func_70239_b(abstractarrowentity.func_70242_d() + powerLevel * 0.75D + 0.75d);
                        }

                        int punchLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);
                        if (punchLevel > 0) {
                            abstractarrowentity.func_70240_a(punchLevel);
                        }

                        if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0) {
                            abstractarrowentity.func_70015_d(100);
                        }

                        // Each shot wears the bow by 1; the callback runs with the player's active
                        // hand when the stack breaks.
                        stack.func_222118_a(1, playerentity, (user) -> {
                            user.func_213334_d(playerentity.func_184600_cs());
                        });
                        // Arrows from infinite ammo, and spectral or tipped arrows under the
                        // ability flag, can only be picked up by creative players.
                        if (infiniteAmmo || playerentity.field_71075_bZ.field_75098_d && (ammo.func_77973_b() instanceof SpectralArrowItem || ammo.func_77973_b() instanceof TippedArrowItem)) {
                            abstractarrowentity.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
                        }

                        worldIn.func_217376_c(abstractarrowentity);
                    }

                    // Pitch is 1/(random*0.4+1.2) plus power*0.5, so stronger draws sound higher.
                    worldIn.func_184148_a(null, playerentity.func_226277_ct_(), playerentity.func_226278_cu_(), playerentity.func_226281_cx_(), SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F, 1.0F / (worldIn.func_201674_k().nextFloat() * 0.4F + 1.2F) + power * 0.5F);
                    // Ammo is used only when neither infinite rule applies, and the emptied stack
                    // is then removed from the inventory.
                    if (!infiniteAmmo && !playerentity.field_71075_bZ.field_75098_d) {
                        ammo.func_190918_g(1);
                        if (ammo.func_190926_b()) {
                            playerentity.field_71071_by.func_184437_d(ammo);
                        }
                    }
                    playerentity.func_71029_a(Stats.field_75929_E.func_199076_b(this));
                }
            }
        }
    }

    public Predicate<ItemStack> func_220004_b() {
        return field_220007_a;
    }

    public int func_230305_d_() {
        return DEFAULT_RANGE;
    }

    /**
     * Registered on the event bus for the "heaven_block" mod so it runs without any reference from
     * the bow.
     */
    @Mod.EventBusSubscriber(modid = "heaven_block")
    public static class skeletalBowAbilityHandler {
        /**
         * Highest priority lets it change the amount before lower-priority listeners see it.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onGetHurt(LivingHurtEvent event) {
            if (event.getEntity() instanceof LivingEntity) {
                LivingEntity entity = (LivingEntity) event.getEntity();
                if (event.getSource().func_76346_g() instanceof PlayerEntity) {
                    PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
                    if (event.getSource().func_76364_f() instanceof ProjectileEntity) {
                        ProjectileEntity arrow = (ProjectileEntity) event.getSource().func_76364_f();
                        // Acts only when the direct source is a tagged projectile and the indirect
                        // source is a player.
                        if (TagHelper.entityGetOrCreate.getBoolean(arrow, "increaseDamage1")) {
                            if (player.func_70644_a(Effects.field_76420_g)) {
                                // The effect was just checked as present, so requireNonNull only
                                // guards the lookup; its absolute amplifier is added as flat
                                // damage.
                                int amplifier = Math.abs(Objects.requireNonNull(player.func_70660_b(Effects.field_76420_g)).func_76458_c());
                                event.setAmount(event.getAmount() + amplifier);
                            }
                            // Most targets get (amount+2.2)*2.236, so 10 becomes 27.28; players,
                            // ender dragons and withers get (amount+1)*1.5, so 10 becomes 16.5.
                            if(!(event.getEntity() instanceof PlayerEntity || event.getEntity() instanceof EnderDragonEntity || event.getEntity() instanceof WitherEntity)) {
                                event.setAmount(event.getAmount() + 2.2f);
                                event.setAmount(event.getAmount() * 2.236f);
                            }
                            else {
                                event.setAmount(event.getAmount() + 1.0f);
                                event.setAmount(event.getAmount() * 1.5f);
                            }

                            // Shortens the target's remaining invulnerable ticks to at most 15 so
                            // later hits land sooner.
                            if (ModHelper.getRemainInvulTick(entity) > 15) {
                                ModHelper.setRemainInvulTick(entity, 15);
                            }

                            // Only when the shooter's func_110143_aJ value is above zero is it
                            // passed back to func_70606_j plus 1.0.
                            if(player.func_110143_aJ() > 0) {
                                player.func_70606_j(player.func_110143_aJ() + 1.0f);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // 提升力量与耐久魔咒等级
        if(EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack) > 4) {
            // A level of 5 or 6 is lifted to 7; level 7 is outside the range, so once raised it is
            // not changed again, and levels of 4 or less are left alone.
            stack.func_77966_a(Enchantments.field_185309_u, 7);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185309_u, 7);
            // The map with the new level is written back to the stack so the stored enchantments
            // hold 7.
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
        }
        // The same steps lift a level of 3 or 4 to 5 for the second enchantment.
        if(EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2) {
            stack.func_77966_a(Enchantments.field_185307_s, 5);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, 5);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
            super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
        }
        // Super runs here on every call, plus once more for each branch above that fired, so up to
        // three times in one tick.
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
    }
}
