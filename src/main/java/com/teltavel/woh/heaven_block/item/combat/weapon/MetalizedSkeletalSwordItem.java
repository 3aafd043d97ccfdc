/*
 * Defines a sword whose left-click on an entity replaces the normal hit with its own damage
 * calculation, which runs only in a server world. onLeftClickEntity computes two values: one used
 * when the target is a player, and a larger one for other entities. They are built from the
 * stack's attack damage modifiers, the enchantment level held in sharpnessLevel, the player's
 * attack damage attribute and the strength effect. The damage is applied through
 * ModHelper.simulateHurtLiving to the target and, on a charged swing, to entities around it. A
 * per-entity long tag "msaTick", set to 5 after each hit, works with ModHelper.getTickInInvul to
 * decide whether a target can be hit again. Each inventory tick raises some mid-range enchantment
 * levels and strips a CursePower tag.
 */
package com.teltavel.woh.heaven_block.item.combat.weapon;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.heaven_block.util.TagHelper;

import java.util.Collection;
import java.util.Objects;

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
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.StrayEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;

public class MetalizedSkeletalSwordItem extends SwordItem {
    /**
     * Adds 1 attack damage and a 0.0 attack speed value on top of the tier below, and gives the
     * item UNCOMMON rarity in the HEAVENLY_REALM tab.
     */
    public MetalizedSkeletalSwordItem() {
        super(new IItemTier() {
            /**
             * @return How many operations this tool can be used in.
             */
            @Override
            public int func_200926_a() {
                return 2048;
            }

            /**
             * The base mining/cutting speed for tier.
             *
             * @return How much faster than bare hands this tool is.
             */
            @Override
            public float func_200928_b() {
                return 1.0F;
            }

            /**
             * How much base damage this tool has.
             *
             * @return How much actual damage this deals.
             * @implNote Note this does NOT include the weapon or tool base damage.
             */
            @Override
            public float func_200929_c() {
                return 9.0F;
            }

            /**
             * The harvest level of this tool. (What ore levels it can mine.)
             *
             * @return What ores can be mined.
             */
            @Override
            public int func_200925_d() {
                return 1;
            }

            /**
             * The enchant-ability factor this tool has.
             *
             * @return An int that represents how active the enchanting will be.
             */
            @Override
            public int func_200927_e() {
                return 25;
            }

            /**
             * @return Ingredient used to repair this tool.
             */
            @MethodsReturnNonnullByDefault
            @Override
            public Ingredient func_200924_f() {
                // Any one of the three listed stacks can repair the sword.
                return Ingredient.func_193369_a(new ItemStack(Blocks.field_189880_di),new ItemStack(Items.field_151042_j),new ItemStack(ModItems.METALIZED_SKELETAL_INGOT.get()));
            }
        }, 1, 0.0F, new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_208103_a(Rarity.UNCOMMON));
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Rejects every enchantment of the VANISHABLE type and one further named enchantment; all
        // others are left to the parent's rules.
        if (enchantment.field_77351_y == EnchantmentType.VANISHABLE  ||  enchantment == Enchantments.field_190941_k) {
            return false;
        } else {
            return super.canApplyAtEnchantingTable(stack, enchantment);
        }
    }

    @Override
    @MethodsReturnNonnullByDefault
    public Multimap<Attribute, AttributeModifier> func_111205_h(@ParametersAreNonnullByDefault EquipmentSlotType slotType) {
        // The parent's modifiers are copied in first, so the main hand keeps its attack modifiers
        // and also gains 1.6 added reach. Every other slot gets the parent's map unchanged.
        if (slotType == EquipmentSlotType.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.func_111205_h(slotType));
            builder.put(ForgeMod.REACH_DISTANCE.get(), new AttributeModifier(field_185050_h, "Tool modifier", 1.6D, AttributeModifier.Operation.ADDITION));//Extra reach distance in the main hand.
            return builder.build();
        } else {
            return super.func_111205_h(slotType);
        }
    }

    @Override
    public boolean func_179218_a(@ParametersAreNonnullByDefault ItemStack stack, @ParametersAreNonnullByDefault World world, @ParametersAreNonnullByDefault BlockState state, @ParametersAreNonnullByDefault BlockPos pos, @ParametersAreNonnullByDefault LivingEntity miner) {
        if (miner instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) miner;
            // Durability is spent only for a player outside creative mode and only on blocks whose
            // hardness is not zero. Non-player miners never wear the sword here, and the method
            // returns true in every case.
            if (state.func_185887_b(world, pos) != 0.0D && !player.func_184812_l_()) {
                stack.func_222118_a(1, player, user -> user.func_213361_c(EquipmentSlotType.MAINHAND));
            }
        }
        return true;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {

        World world = player.field_70170_p;
        // The target is hit if its "msaTick" value is 0 or less, or if getTickInInvul reports 5 or
        // more. A target stamped with 5 by an earlier hit is skipped until one of these holds.
        boolean shouldAttack = TagHelper.entityGetOrCreate.getLong(entity, "msaTick") <= 0 || ModHelper.getTickInInvul(entity) >= 5;
        if (!world.field_72995_K && world instanceof ServerWorld && shouldAttack) {
            ServerWorld serverLevel = (ServerWorld) world;

            boolean isSkeletonMain = entity instanceof SkeletonEntity || entity instanceof StrayEntity || entity instanceof WitherSkeletonEntity;
            // One source object, built by chaining three modifiers onto the player's attack
            // source, is reused for the main target and for every swept entity.
            DamageSource playerSource = DamageSource.func_76365_a(player).func_151518_m().func_76348_h().func_76359_i();
            Multimap<Attribute, AttributeModifier> attributes = stack.func_111283_C(EquipmentSlotType.MAINHAND);
            Collection<AttributeModifier> damageModifiers = attributes.get(Attributes.field_233823_f_);
            // Math.abs keeps the level at zero or above. The value later decides both the damage
            // bonus and which critical effect is shown.
            int sharpnessLevel = Math.abs(EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack));
            float sweepRatio = EnchantmentHelper.func_191527_a(player);

            // Worked example: with a largest modifier of 10, damagePlayer becomes 10. Adding 2
            // gives 12, and a level of 5 gives 12 + 1 + (1.5 + 2.5) = 17. With an attribute value
            // of 11, damageEntity is then 17 * 1.618 + 11 = 38.506.
            double damagePlayer = 9.0;
            for (AttributeModifier attribute : damageModifiers) {//Takes the largest attack damage modifier, but at least 9.
                if (damagePlayer < Math.abs(attribute.func_111164_d())) {
                    damagePlayer = Math.abs(attribute.func_111164_d());
                }
            }

            damagePlayer += 2.0;
            if (sharpnessLevel > 0) {
                damagePlayer = damagePlayer + 1.0 + (float) (1.5 + 0.5D * sharpnessLevel);
            }

            float attackDamage = (float) Math.abs(Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111125_b());
            double damageEntity = damagePlayer * 1.618 + attackDamage;

            if (player.func_70644_a(Effects.field_76420_g)) {
                // Math.abs makes the amplifier count as a non-negative value. The division
                // amplifier / 3.0 is floating-point, so it yields a fractional bonus.
                int amplifier = Math.abs(Objects.requireNonNull(player.func_70660_b(Effects.field_76420_g)).func_76458_c());
                // With amplifier 0, damagePlayer gains 1 + 3.9 + 1 = 5.9. damageEntity gains 1 +
                // 7.15 + 5.75 = 13.9.
                damagePlayer = damagePlayer + 1.0 + (float) (1.3 * (3.0 + amplifier / 3.0)) + 1.0;
                damageEntity = damageEntity + 1.0 + (float) (1.4300000000000002 * (5 + amplifier) + (5.0 + (amplifier + 1.5) / 2.0));
            }

            if (entity instanceof LivingEntity) {
                LivingEntity livingEntity = (LivingEntity) entity;
                livingEntity.func_110149_m(0.0F);//Strips the target's absorption.
            }

            entity.func_70015_d(4 * Math.abs(EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, stack)));//Burns for 4 seconds per Fire Aspect level.
            // Clears the target's hurt-resistance ticks before any damage below is dealt.
            entity.field_70172_ad = 0;
            if (entity.func_70089_S()) {
                // The sweep only happens when the attack is at least 90% charged. A weaker swing
                // plays a sound instead, but the main target is still damaged below.
                if (player.func_184825_o(0.1F) >= 0.9D) {
                    if (sharpnessLevel > 0) {
                        // Shows one critical effect when the enchantment level is positive and the
                        // other effect when it is zero.
                        player.func_71047_c(entity);
                    } else {
                        player.func_71009_b(entity);
                    }

                    ModHelper.sweepAndSound(serverLevel, player);

                    // Gathers entities inside the target's box grown by 1 block on each side. The
                    // player, the main target, dropped items and experience orbs are excluded.
                    for (Entity nearby : player.field_70170_p.func_217357_a(Entity.class, entity.func_174813_aQ().func_186662_g(1.0D))) {
                        if (nearby != player && nearby != entity && !(nearby instanceof ItemEntity) && !(nearby instanceof ExperienceOrbEntity)) {
                            boolean isSkeletonSweep = nearby instanceof SkeletonEntity || nearby instanceof WitherSkeletonEntity || nearby instanceof StrayEntity;
                            if (nearby instanceof LivingEntity) {
                                LivingEntity livingEntity = (LivingEntity) nearby;
                                livingEntity.func_110149_m(0.0F);
                            }
                            // The critical effect and the "msaTick" stamp need a living-state
                            // check plus either the invulnerability-tick condition or a skeleton
                            // type. Damage at the end of the loop is dealt to every swept entity
                            // whether or not this condition holds.
                            if ((ModHelper.getTickInInvul(nearby) >= 5 || isSkeletonSweep) && nearby.func_70089_S()) {
                                TagHelper.entityGetOrCreate.putLong(nearby, "msaTick", 5L);
                                if (nearby instanceof LivingEntity) {
                                    if (sharpnessLevel > 0) {
                                        player.func_71047_c(nearby);
                                    } else {
                                        player.func_71009_b(nearby);
                                    }
                                }
                            }
                            // Both sweep values are scaled by the sweep ratio and floored at 1.0.
                            // With a ratio of 0, each swept entity takes 1.0, except skeleton
                            // types, which take 1.0 + 161803.
                            float damagePlayerSweep = Math.max(1.0F, (float) damagePlayer * sweepRatio);
                            float finalDamageAmountSweep = Math.max(1.0F, (float) damageEntity * sweepRatio);
                            if (isSkeletonSweep) {
                                finalDamageAmountSweep += 161803;
                            } else if (nearby instanceof PlayerEntity) {
                                finalDamageAmountSweep = damagePlayerSweep;
                            }
                            ModHelper.simulateHurtLiving(nearby, player, playerSource, finalDamageAmountSweep);
                        }
                    }

                } else {
                    player.field_70170_p.func_184133_a(player, player.func_233580_cy_(), SoundEvents.field_187733_dX, player.func_184176_by(), 1.0f, 1.0f);
                }
                float finalDamageAmount = (float) damageEntity;
                // Skeleton, stray and wither skeleton targets get a flat 161803 added. Players get
                // the smaller damagePlayer value in place of damageEntity.
                if (isSkeletonMain) {
                    finalDamageAmount += 161803;
                } else if (entity instanceof PlayerEntity) {
                    finalDamageAmount = (float) damagePlayer;
                }

                ModHelper.simulateHurtLiving(entity, player, playerSource, finalDamageAmount);

                if (!player.func_184812_l_() && entity instanceof LivingEntity) {//No durability is used in creative mode.
                    stack.func_222118_a(1, player, user -> user.func_213361_c(EquipmentSlotType.MAINHAND));
                }

                // Stamps the target so a repeat click is gated by the check at the start of this
                // method.
                TagHelper.entityGetOrCreate.putLong(entity, "msaTick", 5L);
            } else {
                // A target that is no longer alive only triggers the sound: it takes no damage, no
                // durability is spent and no stamp is written.
                player.field_70170_p.func_184133_a(player, player.func_233580_cy_(), SoundEvents.field_187733_dX, player.func_184176_by(), 1.0f, 1.0f);
            }
        }
        // Returns true even when shouldAttack was false or the world was not a server world.
        return true;//Cancels the vanilla attack.
    }

    /**
     * The bumps below run on every inventory tick, whether or not the sword is selected.
     */
    @Override
    public void func_77663_a(@ParametersAreNonnullByDefault ItemStack stack, @ParametersAreNonnullByDefault World world, @ParametersAreNonnullByDefault Entity entity, int slot, boolean selected) {
        // An enchantment level of 5 or 6 is raised to 7. For example, level 6 passes both bounds
        // and becomes 7, while level 4 or 7 is left alone.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack) > 4) {
            stack.func_77966_a(Enchantments.field_185302_k, 7);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185302_k, 7);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // A level of 3 or 4 is raised to 5.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, stack) > 2) {
            stack.func_77966_a(Enchantments.field_191530_r, 5);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_191530_r, 5);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // This enchantment follows the same rule: a level of 3 or 4 is raised to 5.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, stack) > 2) {
            stack.func_77966_a(Enchantments.field_185304_p, 5);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185304_p, 5);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // A level of 3 or 4 is added to the stack at 5, while the map entry written on the next
        // line uses 7.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2) {
            stack.func_77966_a(Enchantments.field_185307_s, 5);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, 7);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        //Removes any CursePower tag from the stack.
        if (stack.func_77978_p() != null && stack.func_77978_p().func_74764_b("CursePower")) {
            stack.func_196083_e("CursePower");
        }

        // The parent tick runs here on every call, after the checks above.
        super.func_77663_a(stack, world, entity, slot, selected);
    }
}
