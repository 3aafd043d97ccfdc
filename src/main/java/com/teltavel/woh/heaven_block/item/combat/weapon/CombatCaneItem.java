package com.teltavel.woh.heaven_block.item.combat.weapon;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.init.ModTabs;

import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;

/**
 * Sword whose tier has no durability. The attack damage modifier is the tier bonus plus the given
 * -1, so 4 + (-1) = 3. The attack speed modifier is positive infinity, and the stack size is
 * capped at 1.
 */
public class CombatCaneItem extends SwordItem {
    public CombatCaneItem() {
        super(new IItemTier() {
            /**
             * @return How many operations this tool can be used in.
             */
            @Override
            public int func_200926_a() {
                return 0;
            }

            /**
             * The base mining/cutting speed for tier.
             *
             * @return How much faster than bare hands this tool is.
             */
            @Override
            public float func_200928_b() {
                return 0.0F;
            }

            /**
             * How much base damage this tool has.
             *
             * @return How much actual damage this deals.
             * @implNote Note this does NOT include the weapon or tool base damage.
             */
            @Override
            public float func_200929_c() {
                return 4.0F;
            }

            /**
             * The harvest level of this tool. (What ore levels it can mine.)
             *
             * @return What ores can be mined.
             */
            @Override
            public int func_200925_d() {
                return 0;
            }

            /**
             * The enchant-ability factor this tool has.
             *
             * @return An int that represents how active the enchanting will be.
             */
            @Override
            public int func_200927_e() {
                return 0;
            }

            /**
             * @return Ingredient used to repair this tool.
             */
            @MethodsReturnNonnullByDefault
            @Override
            public Ingredient func_200924_f() {
                return Ingredient.func_193369_a(ItemStack.field_190927_a);
            }
        }, -1, Float.POSITIVE_INFINITY, new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_200917_a(1));
    }

    /**
     * Always returns true, so holding the cane never stops the player from breaking a block.
     */
    @ParametersAreNonnullByDefault
    public boolean func_195938_a(BlockState state, World world, BlockPos pos, PlayerEntity player) {
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return false;
    }

    @ParametersAreNonnullByDefault
    @Override
    public boolean func_77616_k(ItemStack stack) {
        return false;//Cannot be enchanted.
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return false;
    }

    @Override
    public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
        EffectInstance strength = attacker.func_70660_b(Effects.field_76420_g);
        // Any one of three conditions is enough: an effect amplifier of 1 or more, a total attack
        // damage attribute of at least 6.0, or an enchantment level of at least 5. The attribute
        // lookup throws if the attacker lacks that attribute.
        return (strength != null && strength.func_76458_c() >= 1)
                || Objects.requireNonNull(attacker.func_110148_a(Attributes.field_233823_f_)).func_111125_b() >= 6.0
                || EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack) >= 5;
    }//Shields are disabled only with enough strength, attack damage or sharpness.

    @Override
    @MethodsReturnNonnullByDefault
    @ParametersAreNonnullByDefault
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
        if (slot == EquipmentSlotType.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.func_111205_h(slot));
            // Added on top of the inherited main-hand modifiers and not in place of them. Other
            // slots get only the inherited map.
            builder.put(ForgeMod.REACH_DISTANCE.get(), new AttributeModifier(field_185050_h, "Tool modifier", 1.6D, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.func_111205_h(slot);
    }//Adds extra reach distance in the main hand.

    @ParametersAreNonnullByDefault
    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity entity, LivingEntity sourceEntity) {
        // 11 is the ceiling, so a hit landing during a longer hurt-resistance window still leaves
        // the target open to another hit soon after. Smaller values are kept as they are.
        if (entity.field_70172_ad > 11) {
            entity.field_70172_ad = 11;
        }
        return true;
    }//Caps the target's hurt-resistance time.

    @Override
    public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {
        // The same cap as in the post-hit hook, applied before the attack is processed.
        if (entity.field_70172_ad > 11) {
            entity.field_70172_ad = 11;
        }
        // Returning false lets the normal attack go ahead after the cap.
        return false;
    }

    /**
     * Together with the two overrides below, the stack always reports no damage and is never
     * damageable.
     */
    @Override
    public boolean isDamaged(ItemStack stack) {
        return false;
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    @Override
    public int getDamage(ItemStack stack) {
        return 0;
    }

    @ParametersAreNonnullByDefault
    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        // Only acts while this stack is the selected slot of a player.
        if (selected && entity instanceof PlayerEntity) {
            final PlayerEntity player = (PlayerEntity) entity;
            // A very large value, so the cooldown counter reads as fully charged for the whole
            // time the cane is held. Lower values are raised and higher ones kept.
            final int chargedTicks = 100_000_000;

            if (player.field_184617_aD < chargedTicks) {
                player.field_184617_aD = chargedTicks;
            }
        }
        super.func_77663_a(stack, world, entity, slot, selected);
    }//Keeps the attack cooldown fully charged while the cane is held.
}
