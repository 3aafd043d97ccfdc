/*
 * Defines four armor pieces that share one armor material, plus a static event handler that grants
 * bonuses while they are worn. Each Forge listener reads the player's four armor slots by index
 * and compares items by identity with the ModItems entries. The comparisons pair index 3 with the
 * head piece, 2 with the chest, 1 with the legs and 0 with the feet. Before each hit, onAttack
 * stores the player's func_110143_aJ value on the worn items, and onDeath later reads it back from
 * the chest piece to decide whether to cancel the death. Each piece's func_77663_a raises certain
 * enchantment values on its stack to 5, and each piece returns its own texture path.
 */
package com.teltavel.woh.heaven_block.item.combat.armor;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Base for the four set pieces, holding the two mutable fields that skeletalAbilityHandler reads.
 * The fields live on the item object, so one value is shared by every stack of that item and by
 * every player wearing it; the latest attack on any full-set wearer overwrites it.
 */
public abstract class MetalizedSkeletalArmorItem extends ArmorItem {
    /**
     * Holds the func_110143_aJ value recorded through setPreHealth just before a hit; onDeath
     * compares it against func_110138_aP. It is 0 until the first recorded attack.
     */
    private float prevHealth;
    /**
     * While true, onDeath lets the death go through; it starts false.
     */
    private boolean getRekt;

    public boolean isGetRekt() {
        return getRekt;
    }

    /**
     * The only writer of getRekt in this class.
     */
    public void setGetRekt(boolean getRekt) {
        this.getRekt = getRekt;
    }

    /**
     * Takes a boxed Float, so a null argument throws NullPointerException when it is unboxed into
     * the float field.
     */
    public void setPrevHealth(Float health) {
        this.prevHealth = health;
    }

    public float getPrevHealth() {
        return prevHealth;
    }

    /**
     * Builds an anonymous material and forwards the given Properties after adding the
     * HEAVENLY_REALM tab and UNCOMMON rarity; each subclass passes a fresh Properties and its own
     * slot.
     */
    public MetalizedSkeletalArmorItem(EquipmentSlotType slot, Properties properties) {
        super(new IArmorMaterial() {

            @Override
            public int func_200896_a(EquipmentSlotType equipmentSlot) {
                // A four-entry table indexed by the slot's func_188454_b, multiplied by 262. For
                // index 2 this gives 17 * 262 = 4454; an index outside 0..3 throws
                // ArrayIndexOutOfBoundsException.
                return new int[]{14, 16, 17, 15}[equipmentSlot.func_188454_b()] * 262;
            }

            @Override
            public int func_200902_b(EquipmentSlotType equipmentSlot) {
                // Uses the same indexing as above without a multiplier, so index 2 gives 7 and
                // index 0 gives 2.
                return new int[]{2, 6, 7, 2}[equipmentSlot.func_188454_b()];
            }

            @Override
            public int func_200900_a() {
                return 25;
            }

            @MethodsReturnNonnullByDefault
            @Override
            public SoundEvent func_200899_b() {
                return SoundEvents.field_187854_fc;
            }

            @MethodsReturnNonnullByDefault
            @Override
            public Ingredient func_200898_c() {
                // Any one of three stacks matches: the vanilla block, the mod's own ingot, and the
                // vanilla item.
                return Ingredient.func_193369_a(new ItemStack(Blocks.field_189880_di), new ItemStack(ModItems.METALIZED_SKELETAL_INGOT.get()), new ItemStack(Items.field_151042_j));
            }

            @MethodsReturnNonnullByDefault
            @Override
            public String func_200897_d() {
                // Material name string; the subclasses do not build texture paths from it but
                // return fixed paths from getArmorTexture.
                return "metalized_skeletal";
            }

            @Override
            public float func_200901_e() {
                return 2.0F;
            }

            @Override
            public float func_230304_f_() {
                // A single constant for the material, independent of slot, like the 2.0F above.
                return 0.03F;
            }
        }, slot, properties.func_200916_a(ModTabs.HEAVENLY_REALM).func_208103_a(Rarity.UNCOMMON));
    }

    /**
     * The annotation registers this class on the Forge event bus with its static methods as
     * listeners. Each runs at HIGHEST priority, so it sees and changes the event before listeners
     * at lower priorities.
     */
    @Mod.EventBusSubscriber(modid = "heaven_block")
    public static class skeletalAbilityHandler {
        /**
         * Scales incoming damage: each matching piece multiplies it by 0.9 on its own, and the
         * full set multiplies once more by 0.8. With all four pieces and 20 damage: 20 * 0.9^4 =
         * 13.122, then * 0.8 = 10.4976, which the rounding below turns into 10.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onGetHurt(LivingHurtEvent event) {
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                // Each check compares one slot's item by identity, so stack size and damage do not
                // matter; a helmet worn alone turns 10 damage into 9, with no rounding since that
                // only happens for the full set.
                if (player.field_71071_by.field_70460_b.get(3).func_77973_b() == ModItems.METALIZED_SKELETAL_HELMET.get()) {
                    event.setAmount(event.getAmount() * 0.9f);
                }
                if (player.field_71071_by.field_70460_b.get(2).func_77973_b() == ModItems.METALIZED_SKELETAL_CHESTPLATE.get()) {
                    event.setAmount(event.getAmount() * 0.9f);
                }
                if (player.field_71071_by.field_70460_b.get(1).func_77973_b() == ModItems.METALIZED_SKELETAL_LEGGINGS.get()) {
                    event.setAmount(event.getAmount() * 0.9f);
                }
                if (player.field_71071_by.field_70460_b.get(0).func_77973_b() == ModItems.METALIZED_SKELETAL_BOOTS.get()) {
                    event.setAmount(event.getAmount() * 0.9f);
                }
                // The full-set factor applies after the per-piece factors, so the rounding below
                // sees the already reduced amount.
                if (isInSkeletalArmor(player)) {
                    event.setAmount(event.getAmount() * 0.8f);
                    // Round damage between 10 and 100 down to a multiple of 10
                    if ((event.getAmount() >= 10) && (event.getAmount() < 100)) {
                        // The int cast truncates toward zero, so 57.3 becomes 50. Amounts below 10
                        // stay fractional, for example 9.9 stays 9.9, and amounts of 100 or more
                        // are left unchanged.
                        event.setAmount(((int) (event.getAmount() / 10)) * 10);
                    }
                }
            }
        }

        /**
         * PlayerTickEvent is posted for both the START and END phases, and the body acts only on
         * END.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerUpdate(TickEvent.PlayerTickEvent event) {
            PlayerEntity player = event.player;
            if (event.phase == TickEvent.Phase.END) {
                if (isInSkeletalArmor(player)) {
                    // Passes func_110143_aJ plus 1 to func_70606_j on ticks where field_70173_aa
                    // is a multiple of 40; the positive check skips players at 0 or below.
                    if (player.func_110143_aJ() > 0 && (player.field_70173_aa % 40 == 0)) {
                        player.func_70606_j(player.func_110143_aJ() + 1f);
                    }
                    // Every 200 ticks of field_70173_aa, raises each of the two func_71024_bL
                    // values by 1 while it is under 20. Since 200 is a multiple of 40, the +1
                    // above fires on the same tick. Each value is checked before adding, so 19
                    // becomes 20 and then stops growing.
                    if (player.field_70173_aa % 200 == 0) {
                        if (player.func_71024_bL().func_75116_a() < 20) {
                            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 1);
                        }
                        if (player.func_71024_bL().func_75115_e() < 20) {
                            player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 1);
                        }
                    }
                }
            }
        }

        /**
         * LivingAttackEvent is posted before the damage is applied, so this records the wearer's
         * func_110143_aJ value as it was before the hit; onDeath depends on that ordering.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onAttack(LivingAttackEvent event) {
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                if (isInSkeletalArmor(player)) {
                    // Writes the same value to all four worn items, so any of them can be read
                    // later.
                    setPreHealth(player, player.func_110143_aJ());
                }
            }
        }

        /**
         * Cancels death for a full-set wearer only when three things hold: the stored value plus 1
         * reaches func_110138_aP, func_110138_aP exceeds 19, and getRekt is false. The player is
         * then left with func_70606_j(1). Example: a maximum of 20 and a stored 19.5 give 20.5 >=
         * 20, so the player survives, while a stored 18 gives 19 < 20 and the death proceeds.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onDeath(LivingDeathEvent event) {
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                if (isInSkeletalArmor(player)) {
                    // Reads only the chest piece, since setPreHealth gave all four the same value;
                    // the cast depends on the registered chest item being an instance of this
                    // class.
                    MetalizedSkeletalArmorItem item = (MetalizedSkeletalArmorItem) (player.field_71071_by.field_70460_b.get(2).func_77973_b());
                    if (item.getPrevHealth() + 1 >= player.func_110138_aP() && player.func_110138_aP() > 19 && !item.isGetRekt()) {
                        player.func_70606_j(1);
                        // Cancelling LivingDeathEvent stops Forge's death handling for this event.
                        event.setCanceled(true);
                    }
                }

            }
        }

        /**
         * Stores the given value on each of the four worn items and does nothing unless the full
         * set is worn; that check is what lines the four casts up with the ModItems pieces.
         */
        public static void setPreHealth(PlayerEntity player, Float health) {
            if (isInSkeletalArmor(player)) {
                ((MetalizedSkeletalArmorItem) (player.field_71071_by.field_70460_b.get(3).func_77973_b())).setPrevHealth(health);
                ((MetalizedSkeletalArmorItem) (player.field_71071_by.field_70460_b.get(2).func_77973_b())).setPrevHealth(health);
                ((MetalizedSkeletalArmorItem) (player.field_71071_by.field_70460_b.get(1).func_77973_b())).setPrevHealth(health);
                ((MetalizedSkeletalArmorItem) (player.field_71071_by.field_70460_b.get(0).func_77973_b())).setPrevHealth(health);
            }
        }

        /**
         * True only when slots 3, 2, 1 and 0 hold the helmet, chestplate, leggings and boots in
         * that pairing. The && chain stops at the first mismatch, and an empty slot never matches.
         */
        public static boolean isInSkeletalArmor(PlayerEntity player) {
            return player.field_71071_by.field_70460_b.get(3).func_77973_b() == ModItems.METALIZED_SKELETAL_HELMET.get() &&
                    player.field_71071_by.field_70460_b.get(2).func_77973_b() == ModItems.METALIZED_SKELETAL_CHESTPLATE.get() &&
                    player.field_71071_by.field_70460_b.get(1).func_77973_b() == ModItems.METALIZED_SKELETAL_LEGGINGS.get() &&
                    player.field_71071_by.field_70460_b.get(0).func_77973_b() == ModItems.METALIZED_SKELETAL_BOOTS.get();
        }
    }

    /**
     * The HEAD piece; the three sibling classes repeat its enchanting and per-tick logic with
     * their own slot and texture.
     */
    public static class Helmet extends MetalizedSkeletalArmorItem {

        public Helmet() {
            super(EquipmentSlotType.HEAD, new Properties());
        }

        /**
         * Refuses enchantments whose field_77351_y is VANISHABLE, and the single enchantment
         * field_190941_k; everything else falls back to the ArmorItem rule.
         */
        @Override
        public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
            if (enchantment.field_77351_y != EnchantmentType.VANISHABLE && enchantment != Enchantments.field_190941_k) {
                return super.canApplyAtEnchantingTable(stack, enchantment);
            }
            return false;
        }

        /**
         * For five enchantments, a stored value of exactly 4 (the only int above 3 and below 5) is
         * raised to 5. For field_185307_s, a value of 3 or 4 is raised. Values 0 to 2, and 5 or
         * more, are left alone for all six.
         */
        @ParametersAreNonnullByDefault
        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slotIndex, boolean isSelected) {
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) > 3) {
                // Inside each branch, func_77966_a adds the entry at 5, 5 is put into a map read
                // by func_82781_a, and a freshly read map is then passed with the stack to
                // func_82782_a.
                stack.func_77966_a(Enchantments.field_180310_c, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180310_c, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                // Each branch taken calls the superclass method once, and the final call below
                // runs on every call, so a call where k branches fire reaches it k + 1 times.
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) > 3) {
                stack.func_77966_a(Enchantments.field_77329_d, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_77329_d, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) > 3) {
                stack.func_77966_a(Enchantments.field_185297_d, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185297_d, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180309_e, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180309_e, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180308_g, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180308_g, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            // The threshold here is > 2 instead of > 3, so a value of 3 also qualifies.
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2) {
                stack.func_77966_a(Enchantments.field_185307_s, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            // Unconditional superclass call at the end of the method.
            super.func_77663_a(stack, world, entity, slotIndex, isSelected);
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
            // The head piece uses layer_1; only Leggings returns layer_2.
            return "heaven_block:textures/models/armor/metalized_skeletal_layer_1.png";
        }
    }

    /**
     * The CHEST piece; onDeath reads the shared prevHealth from the item in this slot, so the cast
     * there requires this class to be the one ModItems registers for the chestplate.
     */
    public static class Chestplate extends MetalizedSkeletalArmorItem {
        public Chestplate() {
            super(EquipmentSlotType.CHEST, new Properties());
        }

        /**
         * The same VANISHABLE and field_190941_k exclusion as Helmet.
         */
        @Override
        public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
            if (enchantment.field_77351_y != EnchantmentType.VANISHABLE && enchantment != Enchantments.field_190941_k) {
                return super.canApplyAtEnchantingTable(stack, enchantment);
            }
            return false;
        }

        /**
         * A chest stack holding field_180309_e at 4 and field_185307_s at 3 gets both set to 5 in
         * one call, and the superclass method runs three times in total.
         */
        @ParametersAreNonnullByDefault
        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slotIndex, boolean isSelected) {
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180310_c, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180310_c, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) > 3) {
                stack.func_77966_a(Enchantments.field_77329_d, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_77329_d, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) > 3) {
                stack.func_77966_a(Enchantments.field_185297_d, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185297_d, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180309_e, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180309_e, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180308_g, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180308_g, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2) {
                stack.func_77966_a(Enchantments.field_185307_s, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            super.func_77663_a(stack, world, entity, slotIndex, isSelected);
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
            // layer_1, matching Helmet and Boots.
            return "heaven_block:textures/models/armor/metalized_skeletal_layer_1.png";
        }
    }

    /**
     * The LEGS piece, matched against slot 1 by the handler; it is the only piece with a different
     * texture layer.
     */
    public static class Leggings extends MetalizedSkeletalArmorItem {
        public Leggings() {
            super(EquipmentSlotType.LEGS, new Properties());
        }

        @Override
        public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
            if (enchantment.field_77351_y != EnchantmentType.VANISHABLE && enchantment != Enchantments.field_190941_k) {
                return super.canApplyAtEnchantingTable(stack, enchantment);
            }
            return false;
        }

        /**
         * A stack with field_77329_d at 5 is untouched because 5 is not below 5, and one at 2 is
         * untouched because 2 is not above 3.
         */
        @ParametersAreNonnullByDefault
        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slotIndex, boolean isSelected) {
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180310_c, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180310_c, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) > 3) {
                stack.func_77966_a(Enchantments.field_77329_d, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_77329_d, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) > 3) {
                stack.func_77966_a(Enchantments.field_185297_d, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185297_d, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180309_e, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180309_e, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180308_g, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180308_g, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            // field_185307_s at 3 qualifies here, although 3 fails the other five checks.
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2) {
                stack.func_77966_a(Enchantments.field_185307_s, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            super.func_77663_a(stack, world, entity, slotIndex, isSelected);
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
            // The layer_2 path; the other three pieces return layer_1.
            return "heaven_block:textures/models/armor/metalized_skeletal_layer_2.png";
        }
    }

    /**
     * The FEET piece, matched against slot 0 by the handler.
     */
    public static class Boots extends MetalizedSkeletalArmorItem {
        public Boots() {
            super(EquipmentSlotType.FEET, new Properties());
        }

        @Override
        public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
            if (enchantment.field_77351_y != EnchantmentType.VANISHABLE && enchantment != Enchantments.field_190941_k) {
                return super.canApplyAtEnchantingTable(stack, enchantment);
            }
            return false;
        }

        /**
         * A stack with none of the six enchantments reads 0 for each, fails every check since 0 is
         * not above 3, and only the final superclass call runs.
         */
        @ParametersAreNonnullByDefault
        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slotIndex, boolean isSelected) {
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180310_c, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180310_c, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) > 3) {
                stack.func_77966_a(Enchantments.field_77329_d, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_77329_d, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) > 3) {
                stack.func_77966_a(Enchantments.field_185297_d, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185297_d, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180309_e, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180309_e, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180308_g, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180308_g, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < 5 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2) {
                stack.func_77966_a(Enchantments.field_185307_s, 5);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, 5);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slotIndex, isSelected);
            }
            // The only superclass call reached when no branch above fires.
            super.func_77663_a(stack, world, entity, slotIndex, isSelected);
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
            // Shares layer_1 with Helmet and Chestplate.
            return "heaven_block:textures/models/armor/metalized_skeletal_layer_1.png";
        }
    }
}
