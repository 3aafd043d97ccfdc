/*
 * Defines a PickaxeItem whose tier and overrides push every number to an extreme: tier values of
 * Integer.MAX_VALUE or infinity, no damage taken, infinite additive modifiers in the main hand,
 * and any block accepted. While the item is in the selected slot of a living player, each
 * inventory tick raises several player values to fixed floors. A left click on an entity runs a
 * chain of calls ending in an infinite-amount hit with a custom damage source, then leaves normal
 * click handling to continue.
 */
package com.teltavel.woh.heaven_block.item.ring_related;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;

import java.util.function.Consumer;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.BlockState;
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
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.Rarity;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

public class RingPowerSourceItem extends PickaxeItem {
    public RingPowerSourceItem() {
        // Each numeric getter returns Integer.MAX_VALUE or positive infinity, except
        // func_200927_e, which returns 127. The repair ingredient is built from
        // ModItems.HEBIUM_INGOT on each call to func_200924_f.
        super(new IItemTier() {
            public int func_200926_a() {
                return Integer.MAX_VALUE;
            }

            public float func_200928_b() {
                return Float.POSITIVE_INFINITY;
            }

            public float func_200929_c() {
                return Float.POSITIVE_INFINITY;
            }

            public int func_200925_d() {
                return Integer.MAX_VALUE;
            }

            public int func_200927_e() {
                return 127;
            }

            public Ingredient func_200924_f() {
                return Ingredient.func_193369_a(new ItemStack(ModItems.HEBIUM_INGOT.get()));
            }
        }, Integer.MAX_VALUE, Float.POSITIVE_INFINITY, new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_234689_a_().func_208103_a(Rarity.EPIC));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
        // Only the main hand gets extra modifiers: everything super returns, plus two infinite
        // ADDITION modifiers and a reach bonus, so a reach of R becomes R + 4.
        if (equipmentSlot == EquipmentSlotType.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.func_111205_h(equipmentSlot));
            builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Tool modifier", Double.POSITIVE_INFINITY, AttributeModifier.Operation.ADDITION));
            // This modifier and the reach one use the same UUID field, field_185050_h, but target
            // different attributes.
            builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Tool modifier", Double.POSITIVE_INFINITY, AttributeModifier.Operation.ADDITION));
            builder.put(ForgeMod.REACH_DISTANCE.get(), new AttributeModifier(field_185050_h, "Tool modifier", 4, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.func_111205_h(equipmentSlot);
    }


    @Override
    public boolean canHarvestBlock(ItemStack itemstack, BlockState state) {
        return true;
    }

    public boolean func_150897_b(@ParametersAreNonnullByDefault BlockState blockstate) {

        return true;
    }

    /**
     * This override and the four after it report the stack as undamaged with a damage value of 0,
     * and damageItem returns 0 whatever amount is passed.
     */
    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    @Override
    public boolean isDamaged(ItemStack stack) {
        return false;
    }

    @Override
    public int getDamage(ItemStack stack) {
        return 0;
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        return 0;
    }


    @Override
    public void setDamage(ItemStack stack, int damage) {
        // The damage argument is ignored, so every call stores 0.
        super.setDamage(stack, 0);
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        return Integer.MAX_VALUE;
    }

    public float func_234675_d_() {
        return Float.POSITIVE_INFINITY;
    }

    public float func_150893_a(@ParametersAreNonnullByDefault ItemStack itemstack, @ParametersAreNonnullByDefault BlockState blockstate) {
        return Float.POSITIVE_INFINITY;
    }

    public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        entity.field_70172_ad = 0;
        itemstack.func_196085_b(0);
        return true;
    }

    public boolean func_179218_a(ItemStack itemstack, @ParametersAreNonnullByDefault World world, @ParametersAreNonnullByDefault BlockState blockstate, BlockPos pos, LivingEntity entity) {
        itemstack.func_196085_b(0);
        return true;
    }

    @Override
    public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            // The block runs only while the item is in the selected slot and func_110143_aJ is
            // above 0, so a player at 0 gets none of the top-ups.
            if (player.func_110143_aJ() > 0 && selected) {
                player.func_70606_j(player.func_110138_aP());
                player.func_241209_g_(0);
                // These are floors, not fixed values: 250 becomes 300 while 400 stays 400. The two
                // food-stat checks below work the same way with 20 and 20.0F.
                if (player.func_70086_ai() < 300) {
                    player.func_70050_g(300);
                }
                if (player.func_71024_bL().func_75116_a() < 20) {
                    player.func_71024_bL().func_75114_a(20);
                }
                if (player.func_71024_bL().func_75115_e() < 20.0F) {
                    player.func_71024_bL().func_75119_b(20f);
                }
                player.field_70172_ad = 20;

            }
        }
        // super runs on every tick, whether or not the block above ran.
        super.func_77663_a(itemstack, world, entity, slot, selected);
    }

    @Override
    public boolean onLeftClickEntity(ItemStack itemstack, PlayerEntity player, Entity entity) {
        // The source is built from the attacking player with three chained calls, and the same
        // object goes to both func_94547_a and func_70097_a.
        DamageSource damagesource = DamageSource.func_76365_a(player).func_76348_h().func_76359_i().func_151518_m();
        float damageAmount = Float.POSITIVE_INFINITY;
        entity.func_70015_d(1);
        // A non-living target skips these three calls and gets only func_70015_d(1) and the final
        // func_70097_a.
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).func_110149_m(0.0f);
            ((LivingEntity) entity).func_230246_e_(player);
            ((LivingEntity) entity).func_110142_aN().func_94547_a(damagesource, damageAmount, ((LivingEntity) entity).func_110143_aJ());
        }
        entity.func_70097_a(damagesource, damageAmount);
        // Returning false lets Forge continue the click, so the normal attack still runs after
        // this hit.
        return false;
    }
}
