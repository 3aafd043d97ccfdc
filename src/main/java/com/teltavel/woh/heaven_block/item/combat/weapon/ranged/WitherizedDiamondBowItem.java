/*
 * Defines a bow item whose optional "maximumOutput" stack tag turns it into a stronger,
 * unbreakable mode, plus a nested event handler that adds damage from its arrows. The creative tab
 * lists a plain bow and a tagged copy, and the durability, tooltip, tick and release methods all
 * read that same tag. On release the bow spawns an arrow, writes boolean tags onto the arrow
 * entity through TagHelper, and scales its speed and damage. When a tagged arrow later hurts
 * something, the handler reads those entity tags back to raise the hurt amount and restore the
 * shooter's health and food.
 */
package com.teltavel.woh.heaven_block.item.combat.weapon.ranged;

import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.heaven_block.util.TagHelper;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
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
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class WitherizedDiamondBowItem extends BowItem {
    /**
     * Range value returned by func_230305_d_.
     */
    public static final int DEFAULT_RANGE = 25;

    public WitherizedDiamondBowItem() {
        // One item per stack with a durability of 4096.
        super(new Item.Properties()
                .func_200916_a(ModTabs.HEAVENLY_REALM)
                .func_208103_a(Rarity.RARE)
                .func_200917_a(1)
                .func_200918_c(4096)
                .func_234689_a_()
        );
    }

    /**
     * Adds two stacks, and only when the tab being filled is HEAVENLY_REALM: a plain bow and a
     * copy whose tag has maximumOutput set to true. Other tabs get nothing from this bow.
     */
    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> stacks) {
        if (group == ModTabs.HEAVENLY_REALM) {
            ItemStack stack = new ItemStack(this);
            ItemStack stackMaximum = new ItemStack(this);
            stackMaximum.func_196082_o().func_74757_a("maximumOutput", true);
            stacks.add(stack);
            stacks.add(stackMaximum);
        }
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Vanishable-type enchantments and the one in field_190941_k are refused before piercing
        // is allowed, so these checks run first. Piercing is accepted even though the parent bow
        // would not take it.
        if (enchantment.field_77351_y == EnchantmentType.VANISHABLE || enchantment == Enchantments.field_190941_k) {
            return false;
        } else if (enchantment == Enchantments.field_222194_I) {
            return true;
        } else {
            return super.canApplyAtEnchantingTable(stack, enchantment);
        }
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        // A maximumOutput stack takes no wear at all. Returning 0 means the requested amount is
        // ignored.
        if (stack.func_196082_o().func_74767_n("maximumOutput")) {
            return 0;
        }
        return super.damageItem(stack, amount, entity, onBroken);
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        // Reports the tagged stack as not damageable, which fits the zero damage above and the
        // reset in func_77663_a.
        if (stack.func_196082_o().func_74767_n("maximumOutput")) {
            return false;
        }
        return super.isDamageable(stack);
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> list, ITooltipFlag flag) {
        super.func_77624_a(stack, world, list, flag);
        // The extra gray italic line is shown only on tagged stacks, below the parent's tooltip
        // lines.
        if (stack.func_196082_o().func_74767_n("maximumOutput")) {
            list.add(new TranslationTextComponent("tip.heaven_block.maximum_output").func_240699_a_(TextFormatting.GRAY).func_240699_a_(TextFormatting.ITALIC));
        }
    }

    public int func_77619_b() {
        return 32;
    }

    @MethodsReturnNonnullByDefault
    @ParametersAreNonnullByDefault
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.BOW;
    }

    /**
     * Draw power grows with charge ticks and is capped at 1.45. For example, 5 ticks gives power =
     * 1.0, 6 ticks gives (1.44 + 2.4) / 3 = 1.28, and 7 ticks would give about 1.59, so it is
     * capped at 1.45.
     */
    public static float func_185059_b(int chargeTime) {
        float power = chargeTime / 5.0F;
        power = (power * power + power * 2.0F) / 3.0F;
        if (power > 1.45F) {
            power = 1.45F;
        }

        return power;
    }

    /**
     * Called to trigger the item's "innate" right click behavior.
     */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // Ammo counts as present if the player finds a projectile stack, or if the bow carries the
        // enchantment in field_185312_x.
        boolean hasAmmo = !player.func_213356_f(stack).func_190926_b();
        if (EnchantmentHelper.func_82781_a(stack).containsKey(Enchantments.field_185312_x)) hasAmmo = true;

        // A non-null result from Forge's nock event replaces the normal handling, whether or not
        // the player has ammo.
        ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(stack, world, player, hand, hasAmmo);
        if (ret != null) return ret;

        // Without ammo, only a creative player may start drawing. Anyone else gets a failed result
        // and the bow is not used.
        if (!player.func_184812_l_() && !hasAmmo) {
            return ActionResult.func_226251_d_(stack);
        } else {
            player.func_184598_c(hand);
            return ActionResult.func_226249_b_(stack);
        }
    }

    /**
     * Called when the player stops using an Item (stops holding the right mouse button).
     */
    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            ItemStack ammo = player.func_213356_f(stack);
            // With the field_185312_x enchantment and no ammo found, a plain arrow stack is used
            // as ammo instead.
            if (ammo.func_190926_b() && EnchantmentHelper.func_82781_a(stack).containsKey(Enchantments.field_185312_x)) {
                ammo = new ItemStack(Items.field_151032_g);
            }

            if (!ammo.func_190926_b()) {
                // Charge ticks are the use duration minus the ticks still left. Forge may change
                // this value, and a negative result cancels the shot.
                int charge = this.func_77626_a(stack) - timeLeft;
                charge = net.minecraftforge.event.ForgeEventFactory.onArrowLoose(stack, world, player, charge, true);
                if (charge < 0) return;

                float power = func_185059_b(charge);
                // Tagged stacks always shoot at the cap of 1.45, however short the draw.
                if (stack.func_196082_o().func_74767_n("maximumOutput")) {
                    power = 1.45F;
                }
                // A draw that gives power below 0.1 fires nothing, plays no sound and uses no
                // ammo.
                if (!(power < 0.1D)) {
                    boolean infiniteAmmo = player.field_71075_bZ.field_75098_d || (ammo.func_77973_b() instanceof ArrowItem && ((ArrowItem) ammo.func_77973_b()).isInfinite(ammo, stack, player));
                    if (!world.field_72995_K) {
                        // Non-arrow ammo falls back to the plain arrow item, so the cast cannot
                        // fail.
                        ArrowItem arrowitem = (ArrowItem) (ammo.func_77973_b() instanceof ArrowItem ? ammo.func_77973_b() : Items.field_151032_g);
                        AbstractArrowEntity abstractarrow = arrowitem.func_200887_a(world, ammo, player);
                        abstractarrow = customArrow(abstractarrow);
                        // These entity tags are what the nested handler checks when this arrow
                        // hurts something.
                        TagHelper.entityGetOrCreate.putBoolean(abstractarrow, "increaseDamage1", true);
                        TagHelper.entityGetOrCreate.putBoolean(abstractarrow, "increaseDamage2", true);
                        int piercingLevel = EnchantmentHelper.func_77506_a(Enchantments.field_222194_I, stack);
                        if (piercingLevel > 0) {
                            abstractarrow.func_213872_b((byte) piercingLevel);
                        }
                        // Maximum output arrows pierce at least 10 targets
                        if (stack.func_196082_o().func_74767_n("maximumOutput")) {
                            TagHelper.entityGetOrCreate.putBoolean(abstractarrow, "maximumOutput", true);
                            // Piercing from the enchantment is kept if it is already 10 or more.
                            // Lower values are raised to 10.
                            if (abstractarrow.func_213874_s() < 10) {
                                abstractarrow.func_213872_b((byte) 10);
                            }
                        }

                        // Speed is power times 3, so a fully charged or tagged shot leaves at 1.45
                        // × 3 = 4.35.
                        abstractarrow.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, power * 3.0F, 0.0F);

                        // The critical flag is set only when power reaches the 1.45 cap, not at
                        // the lower full-draw value of 1.0.
                        if (power >= 1.45F) {
                            abstractarrow.func_70243_d(true);
                        }
                        // Base damage is first scaled by 1.62. A Power level then adds (powerLevel + 1)
                        // * 1.62. For example, level 7 adds 12.96.
                        double baseDamage = 1.62D;
                        // Multiplies whatever damage the arrow already has. An arrow at 2.0
                        // becomes 3.24, and Power 7 would then add 12.96 for 16.2 in all.
                        abstractarrow.func_70239_b(abstractarrow.func_70242_d() * baseDamage);
                        int powerLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack);
                        if (powerLevel > 0) {
                            abstractarrow.func_70239_b(abstractarrow.func_70242_d() + powerLevel * baseDamage + baseDamage);
                        }

                        // Knockback and fire use the bow's field_185310_v and field_185311_w
                        // enchantment levels. Any level of the fire one sets 100 fire ticks.
                        int punchLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);
                        if (punchLevel > 0) {
                            abstractarrow.func_70240_a(punchLevel);
                        }

                        if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0) {
                            abstractarrow.func_70015_d(100);
                        }

                        // Each shot costs one durability point, which damageItem makes zero for
                        // tagged stacks. The callback runs if the bow breaks.
                        stack.func_222118_a(1, player, (user) -> {
                            user.func_213334_d(player.func_184600_cs());
                        });

                        // Arrows shot with free ammo can only be picked up in creative, so they
                        // cannot be collected as real items.
                        if (infiniteAmmo || player.field_71075_bZ.field_75098_d && (ammo.func_77973_b() instanceof SpectralArrowItem || ammo.func_77973_b() instanceof TippedArrowItem)) {
                            abstractarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
                        }

                        world.func_217376_c(abstractarrow);
                    }

                    // Pitch rises with power. At the cap it is 1/(r×0.4+1.2)+0.725, for a random r
                    // between 0 and 1.
                    world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F, 1.0F / (world.func_201674_k().nextFloat() * 0.4F + 1.2F) + power * 0.5F);

                    // Survival players lose one ammo item. An emptied stack is also removed from
                    // the inventory.
                    if (!infiniteAmmo && !player.field_71075_bZ.field_75098_d) {
                        ammo.func_190918_g(1);
                        if (ammo.func_190926_b()) {
                            player.field_71071_by.func_184437_d(ammo);
                        }
                    }

                    player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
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

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        // Power above 4 and Unbreaking above 2 are raised to level 7
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack) > 4) {
            stack.func_77966_a(Enchantments.field_185309_u, 7);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185309_u, 7);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // The same rule applies to Unbreaking, but from level 3: levels 3 to 6 become 7.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2) {
            stack.func_77966_a(Enchantments.field_185307_s, 7);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, 7);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // A tagged stack's damage value is reset to 0 on every inventory tick.
        if (stack.func_196082_o().func_74767_n("maximumOutput")) {
            stack.func_196085_b(0);
        }
        super.func_77663_a(stack, world, entity, slot, selected);
    }

    @Mod.EventBusSubscriber(modid = "heaven_block")
    public static class witherizedBowAbilityHandler {
        /**
         * Runs at highest priority, so the amount is raised before lower-priority listeners see
         * it.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onGetHurt(LivingHurtEvent event) {
            if (event.getEntity() instanceof LivingEntity) {
                LivingEntity entity = (LivingEntity) event.getEntity();
                if (event.getSource().func_76346_g() instanceof PlayerEntity) {
                    PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
                    if (event.getSource().func_76364_f() instanceof ProjectileEntity) {
                        ProjectileEntity arrow = (ProjectileEntity) event.getSource().func_76364_f();
                        // Only arrows tagged by the release code get these bonuses. The direct
                        // source must be a projectile and the true source a player.
                        if (TagHelper.entityGetOrCreate.getBoolean(arrow, "increaseDamage2")) {
                            if (player.func_70644_a(Effects.field_76420_g)) {
                                // The Strength bonus is added before the multiplier, so it is
                                // scaled too. Amplifier 1 adds 2, and 10 damage against a mob
                                // becomes (10+2+3.23)×1.618 ≈ 24.64.
                                int amplifier = Math.abs(player.func_70660_b(Effects.field_76420_g).func_76458_c());
                                event.setAmount(event.getAmount() + amplifier * 2);
                            }
                            // Player targets get +2 then ×1.2, so 10 becomes 14.4. Other targets
                            // get +3.23 then ×1.618, so 10 becomes about 21.41.
                            if (event.getEntity() instanceof PlayerEntity) {
                                event.setAmount(event.getAmount() + 2F * 1.0F);
                                event.setAmount(event.getAmount() * 1.2F);
                            } else {
                                event.setAmount(event.getAmount() + 3.23F);
                                event.setAmount(event.getAmount() * 1.618F);
                            }
                            // Lowers the target's remaining invulnerability ticks to at most 15.
                            if (ModHelper.getRemainInvulTick(entity) > 15) {
                                ModHelper.setRemainInvulTick(entity, 15);
                            }
                            // The shooter gains 2 health only while alive. Food level and
                            // saturation each rise by 1 on every tagged hit.
                            if (player.func_110143_aJ() > 0F) {
                                player.func_70606_j(player.func_110143_aJ() + 2F);
                            }
                            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 1);
                            player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 1F);
                        }
                        // This flat bonus is added after the multipliers above, so it is not
                        // scaled by them.
                        if (TagHelper.entityGetOrCreate.getBoolean(arrow, "maximumOutput")) {
                            if (event.getEntity() instanceof PlayerEntity) {
                                event.setAmount(event.getAmount() + 10000F);
                            } else {
                                event.setAmount(event.getAmount() + 25000F);
                            }
                        }
                    }
                }
            }
        }
    }
}
