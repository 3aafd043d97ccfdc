/*
 * Defines a four-piece armor set that shares one armor material, plus a static event handler that
 * grants effects for each piece and for the full set. Each piece's constructor passes an anonymous
 * IArmorMaterial, its slot and its item properties to ArmorItem. Each piece overrides the Forge
 * damage hooks so its stack reports no wear, and on every update call it re-imposes fixed
 * enchantment levels and NBT flags. The handler, subscribed to the mod's Forge event bus, compares
 * the armor inventory by item identity. A full set cancels death, attack, hurt and damage events
 * and resets player state each tick, while single pieces grant effects tracked through four shared
 * static key lists.
 */
package com.teltavel.woh.heaven_block.item.combat.armor;

import com.google.common.collect.Lists;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.TagHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Holds only the shared constructor; the four nested subclasses fix the slot and supply every
 * override, so a new piece has to repeat those overrides itself.
 */
public abstract class HebiumArmorItem extends ArmorItem {

    /**
     * Builds a fresh anonymous material for each piece constructed; every value it returns is the
     * same for all four pieces, so only the slot and the properties differ between them.
     */
    public HebiumArmorItem(EquipmentSlotType equipmentSlotType, Properties properties) {

        super(new IArmorMaterial() {
            // One entry per slot, read with the value returned by the slot's func_188454_b(); that
            // value must lie in 0..3 or the lookup throws ArrayIndexOutOfBoundsException.
            private final int[] MAX_DAMAGE_ARRAY = new int[]{Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE};

            // Indexed the same way as MAX_DAMAGE_ARRAY, and every slot gets 20, so nothing
            // returned by the material varies by slot.
            private final int[] DAMAGE_REDUCTION_ARRAY = {20, 20, 20, 20};

            @ParametersAreNonnullByDefault
            public int func_200896_a(EquipmentSlotType slotIn) {
                return MAX_DAMAGE_ARRAY[slotIn.func_188454_b()];
            }

            @ParametersAreNonnullByDefault
            public int func_200902_b(EquipmentSlotType slotIn) {
                return DAMAGE_REDUCTION_ARRAY[slotIn.func_188454_b()];
            }

            public int func_200900_a() {
                return 127;
            }

            @MethodsReturnNonnullByDefault
            public SoundEvent func_200899_b() {
                return SoundEvents.field_232681_Q_;
            }

            @MethodsReturnNonnullByDefault
            public Ingredient func_200898_c() {
                // The ingot is fetched from its supplier each time this method is called, not when
                // the piece is constructed.
                return Ingredient.func_199804_a(ModItems.HEBIUM_INGOT.get());
            }

            @MethodsReturnNonnullByDefault
            public String func_200897_d() {
                return "hebium";
            }

            public float func_200901_e() {
                return 20.0F;
            }

            public float func_230304_f_() {
                return 0.25F;
            }

        }, equipmentSlotType, properties.func_200916_a(ModTabs.HEAVENLY_REALM));
    }

    /**
     * Head piece; it shares texture layer 1 and every damage and enchanting override with the
     * chestplate and boots, and differs in its update routine.
     */
    public static class Helmet extends HebiumArmorItem {
        public Helmet() {
            // The same Properties chain, func_234689_a_ and then EPIC rarity, is used by all four
            // pieces.
            super(EquipmentSlotType.HEAD, new Item.Properties().func_234689_a_().func_208103_a(Rarity.EPIC));
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
            // Fixed path regardless of stack, entity or layer type, so one texture file serves
            // every render of this piece.
            return "heaven_block:textures/models/armor/ultimate_armor_layer_1.png";
        }

        @Override
        public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
            // Refuses any enchantment whose field_77351_y is VANISHABLE, and also field_190941_k
            // by identity; everything else falls back to the ArmorItem rules, so this can only
            // narrow what the table offers, never widen it.
            if (enchantment.field_77351_y != EnchantmentType.VANISHABLE && enchantment != Enchantments.field_190941_k)
                return super.canApplyAtEnchantingTable(stack, enchantment);
            return false;
        }

        @Override
        public boolean makesPiglinsNeutral(ItemStack itemstack, LivingEntity entity){
            return true;
        }

        @Override
        public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
            // Reports no wear whatever amount is passed; together with the other damage overrides
            // below, the stack always reads as undamaged with a maximum of Integer.MAX_VALUE.
            return 0;
        }

        @Override
        public boolean isDamageable(ItemStack stack) {
            return false;
        }

        @Override
        public int getDamage(ItemStack stack) {
            return 0;
        }

        @Override
        public boolean isDamaged(ItemStack stack) {
            return false;
        }

        @Override
        public void setDamage(ItemStack stack, int damage) {
            // The requested value is discarded and 0 is stored instead, so any caller that tries
            // to wear the item down writes zero.
            super.setDamage(stack, 0);
        }

        @Override
        public int getMaxDamage(ItemStack stack) {
            // Integer.MAX_VALUE matches MAX_DAMAGE_ARRAY, so the maximum reported by the item and
            // by the material agree.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isEnderMask(ItemStack stack, PlayerEntity player, EndermanEntity endermanEntity) {
            return true;
        }

        @Override
        @ParametersAreNonnullByDefault
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected){
            // Floor rule: a level below 10 is lifted to 10, and a level above 10 is left alone.
            // For example, level 3 becomes 10 and level 15 stays 15. The super call inside the
            // block means the superclass runs once more for every enchantment raised during this
            // call.
            if(EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) < 10){
                // func_77966_a is given the target level; the read and write on the following
                // lines then store the enchantment map from a fresh read of the stack.
                stack.func_77966_a(Enchantments.field_180310_c,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180310_c, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) < 10){
                stack.func_77966_a(Enchantments.field_77329_d,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_77329_d, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) < 10){
                stack.func_77966_a(Enchantments.field_185297_d,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185297_d, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) < 10){
                stack.func_77966_a(Enchantments.field_180309_e,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180309_e, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) < 10){
                stack.func_77966_a(Enchantments.field_180308_g,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180308_g, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, stack) < 10){
                stack.func_77966_a(Enchantments.field_92091_k,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_92091_k, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            // The seventh level-10 floor, for field_185299_g, appears only on the helmet.
            if(EnchantmentHelper.func_77506_a(Enchantments.field_185299_g, stack) < 10){
                stack.func_77966_a(Enchantments.field_185299_g,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185299_g, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }

            // Unlike the floor checks above, this uses !=, so it fires whenever the level is
            // anything other than 3, and the stack is rewritten on each call until the read
            // returns exactly 3.
            if(EnchantmentHelper.func_77506_a(Enchantments.field_185298_f, stack) != 3){
                stack.func_77966_a(Enchantments.field_185298_f,3);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185298_f, 3);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }

            // One snapshot map serves both removals; the second write reuses it and so still lacks
            // the first key, which lets both enchantments be stripped in one call.
            Map<Enchantment,Integer> ench = EnchantmentHelper.func_82781_a(stack);
            MinecraftForge.EVENT_BUS.start();
            // Strips field_190941_k even when it reached the stack by some path other than the
            // enchanting table, which already refuses it.
            if(ench.containsKey(Enchantments.field_190941_k)){
                ench.remove(Enchantments.field_190941_k);
                EnchantmentHelper.func_82782_a(ench,stack);
            }

            // The stack is rewritten only when this key is actually present, so a stack without it
            // is not touched here.
            if(ench.containsKey(Enchantments.field_190940_C)){
                ench.remove(Enchantments.field_190940_C);
                EnchantmentHelper.func_82782_a(ench,stack);
            }

            // A new compound is attached only when func_77978_p() returns null; an existing
            // compound is kept with all of its keys.
            CompoundNBT tags = stack.func_77978_p();
            if (tags == null)
            {
                tags = new CompoundNBT();
                stack.func_77982_d(tags);
            }

            // The flag is written once and then left alone, because the read before the write
            // stops a stack that already carries it from being rewritten on each call.
            if (!stack.func_196082_o().func_74767_n("Unbreakable"))
            {
                stack.func_196082_o().func_74757_a("Unbreakable", true);
            }

            // HideFlags is compared as a number with a floor of 4: 0 or 3 become 4, while 4, 6 or
            // 12 stay as they are, so values above 4 keep their extra bits.
            if (stack.func_196082_o().func_74771_c("HideFlags") < 4)
            {
                stack.func_196082_o().func_74774_a("HideFlags", (byte) 4);
            }

            // This closing super call runs on every call, so the superclass update logic still
            // happens when nothing above needed changing.
            super.func_77663_a(stack, world, entity, slot, selected);
        }
    }

    /**
     * Chest piece: same overrides as the helmet, but its update routine keeps only six level-10
     * enchantments and also drops the stack's CursePower key.
     */
    public static class Chestplate extends HebiumArmorItem {
        public Chestplate() {
            super(EquipmentSlotType.CHEST, new Item.Properties().func_234689_a_().func_208103_a(Rarity.EPIC));
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
            return "heaven_block:textures/models/armor/ultimate_armor_layer_1.png";
        }

        @Override
        public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
            if (enchantment.field_77351_y != EnchantmentType.VANISHABLE && enchantment != Enchantments.field_190941_k)
                return super.canApplyAtEnchantingTable(stack, enchantment);
            return false;
        }

        @Override
        public boolean makesPiglinsNeutral(ItemStack itemstack, LivingEntity entity){
            return true;
        }

        @Override
        public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
            return 0;
        }

        @Override
        public boolean isDamageable(ItemStack stack) {
            return false;
        }

        @Override
        public int getDamage(ItemStack stack) {
            return 0;
        }

        @Override
        public boolean isDamaged(ItemStack stack) {
            return false;
        }

        @Override
        public void setDamage(ItemStack stack, int damage) {
            super.setDamage(stack, 0);
        }

        @Override
        public int getMaxDamage(ItemStack stack) {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isEnderMask(ItemStack stack, PlayerEntity player, EndermanEntity endermanEntity) {
            return true;
        }

        @Override
        @ParametersAreNonnullByDefault
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected){
            // These are the same six level-10 floors as the helmet's first six; the helmet's
            // seventh floor and its exact-3 rule do not appear on this piece.
            if(EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) < 10){
                stack.func_77966_a(Enchantments.field_180310_c,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180310_c, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) < 10){
                stack.func_77966_a(Enchantments.field_77329_d,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_77329_d, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) < 10){
                stack.func_77966_a(Enchantments.field_185297_d,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185297_d, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) < 10){
                stack.func_77966_a(Enchantments.field_180309_e,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180309_e, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) < 10){
                stack.func_77966_a(Enchantments.field_180308_g,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180308_g, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, stack) < 10){
                stack.func_77966_a(Enchantments.field_92091_k,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_92091_k, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }

            // The removal step matches the helmet's, so a change to which enchantments are
            // stripped has to be made in all four update routines.
            Map<Enchantment,Integer> ench = EnchantmentHelper.func_82781_a(stack);
            MinecraftForge.EVENT_BUS.start();
            if(ench.containsKey(Enchantments.field_190941_k)){
                ench.remove(Enchantments.field_190941_k);
                EnchantmentHelper.func_82782_a(ench,stack);
            }

            if(ench.containsKey(Enchantments.field_190940_C)){
                ench.remove(Enchantments.field_190940_C);
                EnchantmentHelper.func_82782_a(ench,stack);
            }

            CompoundNBT tags = stack.func_77978_p();
            if (tags == null)
            {
                tags = new CompoundNBT();
                stack.func_77982_d(tags);
            }
            stack.func_196085_b(0);
            // CursePower is removed whenever it appears, so the key does not survive an update of
            // this piece; the null test keeps the key lookup from running on a missing compound.
            if(stack.func_77978_p() != null && stack.func_77978_p().func_74764_b("CursePower"))
                stack.func_77978_p().func_82580_o("CursePower");
            if (!stack.func_196082_o().func_74767_n("Unbreakable"))
            {
                stack.func_196082_o().func_74757_a("Unbreakable", true);
            }

            if (stack.func_196082_o().func_74771_c("HideFlags") < 4)
            {
                stack.func_196082_o().func_74774_a("HideFlags", (byte) 4);
            }
            super.func_77663_a(stack, world, entity, slot, selected);
        }
    }

    /**
     * Leg piece: its update routine matches the chestplate's step for step, including the
     * CursePower removal, and only the slot and texture differ.
     */
    public static class Leggings extends HebiumArmorItem {
        public Leggings() {
            super(EquipmentSlotType.LEGS, new Item.Properties().func_234689_a_().func_208103_a(Rarity.EPIC));
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
            // Layer 2 is used only by this piece; the other three pieces use layer 1.
            return "heaven_block:textures/models/armor/ultimate_armor_layer_2.png";
        }

        @Override
        public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
            if (enchantment.field_77351_y != EnchantmentType.VANISHABLE && enchantment != Enchantments.field_190941_k)
                return super.canApplyAtEnchantingTable(stack, enchantment);
            return false;
        }

        @Override
        public boolean makesPiglinsNeutral(ItemStack itemstack, LivingEntity entity){
            return true;
        }

        @Override
        public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
            return 0;
        }

        @Override
        public boolean isDamageable(ItemStack stack) {
            return false;
        }

        @Override
        public int getDamage(ItemStack stack) {
            return 0;
        }

        @Override
        public boolean isDamaged(ItemStack stack) {
            return false;
        }

        @Override
        public void setDamage(ItemStack stack, int damage) {
            super.setDamage(stack, 0);
        }

        @Override
        public int getMaxDamage(ItemStack stack) {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isEnderMask(ItemStack stack, PlayerEntity player, EndermanEntity endermanEntity) {
            return true;
        }

        @Override
        @ParametersAreNonnullByDefault
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected){
            if(EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) < 10){
                stack.func_77966_a(Enchantments.field_180310_c,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180310_c, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) < 10){
                stack.func_77966_a(Enchantments.field_77329_d,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_77329_d, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) < 10){
                stack.func_77966_a(Enchantments.field_185297_d,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185297_d, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) < 10){
                stack.func_77966_a(Enchantments.field_180309_e,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180309_e, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) < 10){
                stack.func_77966_a(Enchantments.field_180308_g,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180308_g, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, stack) < 10){
                stack.func_77966_a(Enchantments.field_92091_k,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_92091_k, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }

            Map<Enchantment,Integer> ench = EnchantmentHelper.func_82781_a(stack);
            MinecraftForge.EVENT_BUS.start();
            if(ench.containsKey(Enchantments.field_190941_k)){
                ench.remove(Enchantments.field_190941_k);
                EnchantmentHelper.func_82782_a(ench,stack);
            }

            if(ench.containsKey(Enchantments.field_190940_C)){
                ench.remove(Enchantments.field_190940_C);
                EnchantmentHelper.func_82782_a(ench,stack);
            }

            CompoundNBT tags = stack.func_77978_p();
            if (tags == null)
            {
                tags = new CompoundNBT();
                stack.func_77982_d(tags);
            }
            stack.func_196085_b(0);
            if(stack.func_77978_p() != null && stack.func_77978_p().func_74764_b("CursePower"))
                stack.func_77978_p().func_82580_o("CursePower");
            if (!stack.func_196082_o().func_74767_n("Unbreakable"))
            {
                stack.func_196082_o().func_74757_a("Unbreakable", true);
            }

            if (stack.func_196082_o().func_74771_c("HideFlags") < 4)
            {
                stack.func_196082_o().func_74774_a("HideFlags", (byte) 4);
            }
            super.func_77663_a(stack, world, entity, slot, selected);
        }
    }

    /**
     * Foot piece: it has the same six level-10 floors as the chestplate and leggings, three extra
     * floors with lower levels, and no CursePower handling.
     */
    public static class Boots extends HebiumArmorItem {
        public Boots() {
            super(EquipmentSlotType.FEET, new Item.Properties().func_234689_a_().func_208103_a(Rarity.EPIC));
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
            return "heaven_block:textures/models/armor/ultimate_armor_layer_1.png";
        }

        @Override
        public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
            if (enchantment.field_77351_y != EnchantmentType.VANISHABLE && enchantment != Enchantments.field_190941_k)
                return super.canApplyAtEnchantingTable(stack, enchantment);
            return false;
        }

        @Override
        public boolean makesPiglinsNeutral(ItemStack itemstack, LivingEntity entity){
            return true;
        }

        @Override
        public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
            return 0;
        }

        @Override
        public boolean isDamageable(ItemStack stack) {
            return false;
        }

        @Override
        public int getDamage(ItemStack stack) {
            return 0;
        }

        @Override
        public boolean isDamaged(ItemStack stack) {
            return false;
        }

        @Override
        public void setDamage(ItemStack stack, int damage) {
            super.setDamage(stack, 0);
        }

        @Override
        public int getMaxDamage(ItemStack stack) {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isEnderMask(ItemStack stack, PlayerEntity player, EndermanEntity endermanEntity) {
            return true;
        }

        @Override
        @ParametersAreNonnullByDefault
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected){
            if(EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) < 10){
                stack.func_77966_a(Enchantments.field_180310_c,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180310_c, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) < 10){
                stack.func_77966_a(Enchantments.field_77329_d,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_77329_d, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) < 10){
                stack.func_77966_a(Enchantments.field_185297_d,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185297_d, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) < 10){
                stack.func_77966_a(Enchantments.field_180309_e,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180309_e, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) < 10){
                stack.func_77966_a(Enchantments.field_180308_g,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180308_g, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if(EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, stack) < 10){
                stack.func_77966_a(Enchantments.field_92091_k,10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_92091_k, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }

            // The three extra floors, 3, 3 and 2, follow the same rule as the level-10 checks and
            // only raise lower levels: a level of 1 becomes 3, while a level of 4 is kept.
            if(EnchantmentHelper.func_77506_a(Enchantments.field_185300_i, stack) < 3){
                stack.func_77966_a(Enchantments.field_185300_i,3);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185300_i, 3);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }

            if(EnchantmentHelper.func_77506_a(Enchantments.field_234847_l_, stack) < 3){
                stack.func_77966_a(Enchantments.field_234847_l_,3);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_234847_l_, 3);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }

            // The floor here is 2, so a level of 1 is raised to 2 and a level of 3 is left in
            // place.
            if(EnchantmentHelper.func_77506_a(Enchantments.field_185301_j, stack) < 2){
                stack.func_77966_a(Enchantments.field_185301_j,2);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185301_j, 2);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack),stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }

            Map<Enchantment,Integer> ench = EnchantmentHelper.func_82781_a(stack);
            MinecraftForge.EVENT_BUS.start();
            if(ench.containsKey(Enchantments.field_190941_k)){
                ench.remove(Enchantments.field_190941_k);
                EnchantmentHelper.func_82782_a(ench,stack);
            }

            if(ench.containsKey(Enchantments.field_190940_C)){
                ench.remove(Enchantments.field_190940_C);
                EnchantmentHelper.func_82782_a(ench,stack);
            }

            CompoundNBT tags = stack.func_77978_p();
            if (tags == null)
            {
                tags = new CompoundNBT();
                stack.func_77982_d(tags);
            }
            if (!stack.func_196082_o().func_74767_n("Unbreakable"))
            {
                stack.func_196082_o().func_74757_a("Unbreakable", true);
            }

            if (stack.func_196082_o().func_74771_c("HideFlags") < 4)
            {
                stack.func_196082_o().func_74774_a("HideFlags", (byte) 4);
            }

            super.func_77663_a(stack, world, entity, slot, selected);
        }
    }

    @Mod.EventBusSubscriber(modid = "heaven_block")
    public static class abilityHandler {


        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onDeath(LivingDeathEvent event) {
            if(event.getEntity().func_223314_ad() > 1) //getFireTimer
                event.getEntity().func_241209_g_(1); //setFireTimer

            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity)event.getEntity();

                if (isInUltimateArmor(player)) {
                    event.setCanceled(true);
                    // Objects.requireNonNull turns a player without this attribute into a
                    // NullPointerException rather than a silent skip; the base value is only ever
                    // raised, so a base of 30 stays 30 and a base of 10 becomes 20.
                    if(Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 20) Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111128_a(20);
                    player.func_70606_j(player.func_110138_aP());
                    player.func_70066_B();
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onGetDamage(LivingDamageEvent event) {
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                if (isInUltimateArmor(player)) {
                    event.setAmount(0);
                    event.setCanceled(true);
                    player.func_70606_j(player.func_110138_aP());
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onGetHurt(LivingHurtEvent event) {
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                if (isInUltimateArmor(player)) {
                    event.setAmount(0);
                    event.setCanceled(true);
                    player.func_70606_j(player.func_110138_aP());
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onAttacked(LivingAttackEvent event) {
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                if (isInUltimateArmor(player)) {
                    event.setCanceled(true);
                    player.func_70606_j(player.func_110138_aP());
                }
            }
        }

        /**
         * Reads the armor slots by fixed index, 3 down to 0, and compares them with the registered
         * head, chest, legs and feet items. Only item identity counts, so enchantments and tags do
         * not matter, and an empty slot fails the check.
         */
        public static boolean isInUltimateArmor(PlayerEntity player)
        {
            return player.field_71071_by.field_70460_b.get(3).func_77973_b() == ModItems.HEBIUM_HELMET.get()
                    && player.field_71071_by.field_70460_b.get(2).func_77973_b() == ModItems.HEBIUM_CHESTPLATE.get()
                    && player.field_71071_by.field_70460_b.get(1).func_77973_b() == ModItems.HEBIUM_LEGGINGS.get()
                    && player.field_71071_by.field_70460_b.get(0).func_77973_b() == ModItems.HEBIUM_BOOTS.get();
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerUpdate(TickEvent.PlayerTickEvent event) {
            MinecraftForge.EVENT_BUS.start();

            PlayerEntity player = event.player;
            if(event.phase == TickEvent.Phase.END){
                if(isInUltimateArmor(player)){
                    player.canUpdate(true);
                    // These two steps are repeated on every END tick; the field_71076_b floor of
                    // 98 applies only while func_70608_bn() holds, and it only raises the value.
                    player.func_213332_m(20);
                    if (player.func_70608_bn() && player.field_71076_b < 98) player.field_71076_b = 98;
                    // This boolean on the player's tag makes the sound play once per full equip.
                    // Equipping all four pieces plays the sound and sets the flag; removing the
                    // boots clears it; putting them back plays the sound again.
                    if (!TagHelper.entityGetOrCreate.getBoolean(player, "heardCrazyNoisyBizarreSound")) {
                        TagHelper.entityGetOrCreate.putBoolean(player, "heardCrazyNoisyBizarreSound", true);
                        player.field_70170_p.func_184134_a(
                                player.func_226277_ct_(),
                                player.func_226278_cu_(),
                                player.func_226281_cx_(),
                                ModSounds.BOSS_SIGN_SFX.get(),
                                SoundCategory.MASTER,
                                0.5F,
                                1F,
                                false
                        );
                    }
                    // These writes repeat on every END tick while the set is worn, so any change
                    // to these fields during a tick is overwritten before the next tick.
                    player.field_70172_ad = 40;
                    player.func_70066_B();
                    player.field_70720_be = 0;
                    player.field_226290_au_ = 0;
                    player.func_85034_r(0);
                    player.func_226300_q_(0);
                    // field_75101_c is forced true only for the full set; the per-piece handler
                    // clears it when a tracked piece comes off, unless func_184812_l_() or
                    // func_175149_v() holds.
                    player.field_71075_bZ.field_75101_c = true;
                    if (!player.field_70170_p.func_201670_d()) player.func_71016_p();

                    // The at-least-20 base is reapplied on every tick, so lowering it elsewhere
                    // lasts at most until the next END tick.
                    if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 20) Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111128_a(20);
                }else {
                    // This flag is written on every END tick without the full set, which keeps it
                    // cleared for the next time all four pieces are worn.
                    TagHelper.entityGetOrCreate.putBoolean(player, "heardCrazyNoisyBizarreSound", false);
                }
            }
        }

        /**
         * Each list holds the playerKey strings of players who had that piece on at their previous
         * update. The lists are static and shared by every player and both sides.
         * Collections.synchronizedList makes single add, remove and contains calls synchronized,
         * but a contains check followed by an add is not atomic.
         */
        public static List<String> playersWithHat = Collections.synchronizedList(new ArrayList<>());
        public static List<String> playersWithChest = Collections.synchronizedList(new ArrayList<>());
        public static List<String> playersWithLeg = Collections.synchronizedList(new ArrayList<>());
        public static List<String> playersWithFoot = Collections.synchronizedList(new ArrayList<>());

        /**
         * Single-slot version of the check in isInUltimateArmor, using the same index 3; the three
         * methods below use indices 2, 1 and 0 in the same way.
         */
        public static boolean playerHasHat(PlayerEntity player) {
            return player.field_71071_by.field_70460_b.get(3).func_77973_b() == ModItems.HEBIUM_HELMET.get();
        }

        public static boolean playerHasChest(PlayerEntity player) {
            return player.field_71071_by.field_70460_b.get(2).func_77973_b() == ModItems.HEBIUM_CHESTPLATE.get();
        }

        public static boolean playerHasLeg(PlayerEntity player) {
            return player.field_71071_by.field_70460_b.get(1).func_77973_b() == ModItems.HEBIUM_LEGGINGS.get();
        }

        public static boolean playerHasFoot(PlayerEntity player) {
            return player.field_71071_by.field_70460_b.get(0).func_77973_b() == ModItems.HEBIUM_BOOTS.get();
        }

        /**
         * Joins the profile name with the world's func_201670_d() flag, so one player gets two
         * keys, for example name:true and name:false, and the two sides track their state
         * separately in the shared lists.
         */
        public static String playerKey(PlayerEntity player) {
            return player.func_146103_bH().getName() + ":" + player.field_70170_p.func_201670_d();
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void updatePlayerAbilityStatus(LivingEvent.LivingUpdateEvent event) {
            if (event.getEntity() == null) return;
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity)event.getEntity();
                String key = playerKey(player);

                boolean hasHat = playerHasHat(player);
                if (playersWithHat.contains(key)) {
                    if (!hasHat) {
                        // Only this piece's effect is removed; the two ability flags are cleared
                        // only for players for whom neither func_184812_l_() nor func_175149_v()
                        // holds, so those players keep their abilities.
                        player.func_195063_d(Effects.field_76439_r);
                        if(!player.func_184812_l_() && !player.func_175149_v()) {
                            player.field_71075_bZ.field_75101_c = false;
                            player.field_71075_bZ.field_75100_b = false;
                            if(!player.field_70170_p.func_201670_d()) player.func_71016_p();
                        }
                        playersWithHat.remove(key);
                    }
                    // This test and the removal test above are exclusive, so only one of them
                    // fires; the effect is renewed with duration 618 on each update, and
                    // func_70050_g(300) is called each time as well.
                    if (hasHat) {
                        player.func_195064_c(new EffectInstance(Effects.field_76439_r, 618 , 0, false, false));
                        player.func_70050_g(300);
                    }
                } else {
                    if (hasHat) {
                        playersWithHat.add(key);
                    }
                }

                boolean hasChest = playerHasChest(player);
                if (playersWithChest.contains(key)) {
                    if (!hasChest) {
                        // Passes 0 to func_110149_m, replacing the Float.POSITIVE_INFINITY passed
                        // while the piece was worn; the three effects this piece grants are then
                        // removed by type, whatever their source.
                        player.func_110149_m(0);
                        if(!player.func_184812_l_() && !player.func_175149_v()) {
                            player.field_71075_bZ.field_75101_c = false;
                            player.field_71075_bZ.field_75100_b = false;
                            if(!player.field_70170_p.func_201670_d()) player.func_71016_p();
                        }
                        player.func_195063_d(Effects.field_76428_l);
                        player.func_195063_d(Effects.field_76429_m);
                        player.func_195063_d(Effects.field_76432_h);
                        playersWithChest.remove(key);
                    }
                    if (hasChest) {
                        if(Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 20) Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111128_a(20);
                        // The effects are copied first, because removing entries from the player's
                        // live collection while iterating over it can throw
                        // ConcurrentModificationException.
                        ArrayList<EffectInstance> effects = Lists.newArrayList(player.func_70651_bq());
                        for (EffectInstance potion : effects) {
                            // An effect is removed only when func_188408_i() is false and its
                            // func_220303_e() is not EffectType.NEUTRAL; neutral effects, and
                            // effects for which func_188408_i() is true, stay on the player.
                            if (!potion.func_188419_a().func_188408_i() && potion.func_188419_a().func_220303_e() != EffectType.NEUTRAL)
                                player.func_195063_d(potion.func_188419_a());
                        }

                        // Duration 18 is renewed on every update, so these effects lapse soon
                        // after the renewals stop.
                        player.func_195064_c(new EffectInstance(Effects.field_76428_l, 18, 4, false, false));
                        player.func_195064_c(new EffectInstance(Effects.field_76429_m, 18, 4, false, false));
                        player.func_195064_c(new EffectInstance(Effects.field_76432_h, 18, 1, false, false));

                        // The (int) cast truncates, so a value of 0.5 reads as 0 and skips the
                        // refill; only values of at least 1 pass this check.
                        if((int) player.func_110143_aJ() > 0) {
                            player.func_110149_m(Float.POSITIVE_INFINITY);
                            player.func_70606_j(player.func_110138_aP());
                        }
                        player.func_70066_B();
                        player.func_71024_bL().func_75114_a(20); //getFoodStats setFoodLevel
                        player.func_71024_bL().func_75119_b(20F); //getFoodStats setFoodSaturationLevel
                    }
                } else {
                    if (hasChest) {
                        playersWithChest.add(key);
                    }
                }

                boolean hasLeg = playerHasLeg(player);
                if (playersWithLeg.contains(key)) {
                    if (!hasLeg) {
                        if(!player.func_184812_l_() && !player.func_175149_v()) {
                            player.field_71075_bZ.field_75101_c = false;
                            player.field_71075_bZ.field_75100_b = false;
                            if(!player.field_70170_p.func_201670_d()) player.func_71016_p();
                        }
                        // Removes all six effects the leggings grant, including the three the
                        // chestplate also grants. If the chestplate is still worn, its branch
                        // earlier in this same call has just re-added them, so they are gone until
                        // the next update restores them.
                        player.func_195063_d(Effects.field_76424_c);
                        player.func_195063_d(Effects.field_76430_j);
                        player.func_195063_d(Effects.field_76428_l);
                        player.func_195063_d(Effects.field_76429_m);
                        player.func_195063_d(Effects.field_76422_e);
                        player.func_195063_d(Effects.field_76432_h);
                        playersWithLeg.remove(key);
                    }
                    if (hasLeg) {
                        // The chestplate's three effect types are added again further down, with
                        // amplifiers 256, 100 and 100; this branch runs after the chestplate's
                        // branch in the same call.
                        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 18, 2, false, false));
                        player.func_195064_c(new EffectInstance(Effects.field_76430_j, 18, 0, false, false));
                        player.func_195064_c(new EffectInstance(Effects.field_76428_l, 18, 256, false, false));
                        player.func_195064_c(new EffectInstance(Effects.field_76429_m, 18, 100, false, false));
                        player.func_195064_c(new EffectInstance(Effects.field_76422_e, 18, 1, false, false));
                        player.func_195064_c(new EffectInstance(Effects.field_76432_h, 18, 100, false, false));
                    }
                } else {
                    if (hasLeg) {
                        playersWithLeg.add(key);
                    }
                }

                boolean hasFoot = playerHasFoot(player);
                if(playersWithFoot.contains(key)) {
                    if(!hasFoot) {
                        // Removing the boots restores flying speed to 0.05 and reach to the
                        // attribute's default value.
                        player.field_71075_bZ.func_195931_a(0.05F);
                        if(!player.func_184812_l_() && !player.func_175149_v()) {
                            player.field_71075_bZ.field_75101_c = false;
                            player.field_71075_bZ.field_75100_b = false;
                            if(!player.field_70170_p.func_201670_d()) player.func_71016_p();
                        }
                        Objects.requireNonNull(player.func_110148_a(ForgeMod.REACH_DISTANCE.get())).func_111128_a(ForgeMod.REACH_DISTANCE.get().func_111110_b());
                        Objects.requireNonNull(player.func_110148_a(ForgeMod.REACH_DISTANCE.get())).func_111128_a(ForgeMod.REACH_DISTANCE.get().func_111110_b());
                        playersWithFoot.remove(key);
                    }
                    if(hasFoot) {
                        // The value in effect before the boots went on is not saved; the removal
                        // branch writes 0.05F back instead.
                        player.field_71075_bZ.func_195931_a(0.2618034F);
                        // field_70143_R is reset to 1.0F on every update while the boots are on.
                        player.field_70143_R = 1.0F;
                        // The reach base is only raised here: a base of 5 becomes 11 and a base of
                        // 14 stays.
                        if(Objects.requireNonNull(player.func_110148_a(ForgeMod.REACH_DISTANCE.get())).func_111125_b() < 11) Objects.requireNonNull(player.func_110148_a(ForgeMod.REACH_DISTANCE.get())).func_111128_a(11);
                    }
                } else {
                    if(hasFoot) {
                        playersWithFoot.add(key);
                    }
                }
            }
        }
    }
}
