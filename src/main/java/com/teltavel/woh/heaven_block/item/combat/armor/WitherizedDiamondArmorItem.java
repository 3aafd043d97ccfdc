/*
 * Defines four armor pieces that share one anonymous armor material and a per-stack
 * "maximumOutput" NBT flag, plus a Forge event subscriber that adds extra effects only while all
 * four pieces are worn. Flagged stacks take no durability loss, get an extra tooltip line and
 * return true from the piglin and enderman hooks, and each piece's tick method raises several
 * enchantments to fixed levels. The handler's events pass state to each other: onAttack stores the
 * player's func_110143_aJ value on the worn items for onDeath to read, onGetHurt sets an "hRTR"
 * entity counter that makes onAttack cancel attacks until the tick handler counts it down, and
 * onDeath sets "canceledTheDeath", which the tick handler clears after a cooldown. Entity values
 * go through TagHelper.entityGetOrCreate, while prevHealth and getRekt live on the item objects
 * rather than on stacks.
 */
package com.teltavel.woh.heaven_block.item.combat.armor;

import com.google.common.collect.Lists;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.heaven_block.util.TagHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.client.util.ITooltipFlag;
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
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Base for the four slot variants. It owns the armor material and the two values the event handler
 * keeps per item. It is abstract, so only the nested Helmet, Chestplate, Leggings and Boots
 * classes are created.
 */
public abstract class WitherizedDiamondArmorItem extends ArmorItem {

    /**
     * Last value written by setPreHealth from onAttack. onDeath reads it from the chestplate to
     * decide whether a killing blow is reduced to 1. It sits on the Item object, not the stack, so
     * every stack of this item shares one value.
     */
    private float prevHealth;

    /**
     * Takes a boxed Float and unboxes it into the primitive field, so passing null throws a
     * NullPointerException here.
     */
    public void setPrevHealth(Float health) {
        this.prevHealth = health;
    }

    public float getPrevHealth() {
        return this.prevHealth;
    }

    /**
     * While true, onDeath skips both the threshold rescue and the cooldown nullify and goes
     * straight to writing canceledTheDeath. A new item object starts with false.
     */
    private boolean getRekt;

    public boolean isGetRekt() {
        return this.getRekt;
    }

    public void setGetRekt(boolean value) {
        this.getRekt = value;
    }

    /**
     * Builds the shared material inline. It then applies the HEAVENLY_REALM group, func_234689_a_
     * and RARE rarity to whatever properties the subclass passes, so every piece gets those
     * settings whatever its own constructor sets.
     */
    public WitherizedDiamondArmorItem(EquipmentSlotType slot, Item.Properties properties) {
        super(new IArmorMaterial() {
            @ParametersAreNonnullByDefault
            @Override
            public int func_200896_a(EquipmentSlotType slotIn) {
                // Slot-indexed table scaled by 573. The index from func_188454_b must be 0 to 3,
                // or the four-entry array access throws. Index 2 gives 18 * 573 = 10314, and index
                // 0 gives 15 * 573 = 8595.
                return new int[]{15, 17, 18, 16}[slotIn.func_188454_b()] * 573;
            }

            @ParametersAreNonnullByDefault
            @Override
            public int func_200902_b(EquipmentSlotType slotIn) {
                // Uses the same slot index into an unscaled table, so index 1 returns 6 and index
                // 3 returns 3.
                return new int[]{3, 6, 8, 3}[slotIn.func_188454_b()];
            }

            @Override
            public int func_200900_a() {
                return 32;
            }

            @MethodsReturnNonnullByDefault
            @Override
            public SoundEvent func_200899_b() {
                // Looks the sound up by its registry name through Forge's registry. If no entry is
                // found, requireNonNull throws a NullPointerException instead of returning null.
                return Objects.requireNonNull(ForgeRegistries.SOUND_EVENTS.getValue(SoundEvents.field_190036_ha.func_187503_a()));
            }

            @MethodsReturnNonnullByDefault
            @Override
            public Ingredient func_200898_c() {
                // Matches either of two stacks: a vanilla item or the mod's
                // WITHERIZED_DIAMOND_INGOT. The registry object's get() runs on every call rather
                // than once at construction.
                return Ingredient.func_193369_a(new ItemStack(Items.field_196183_dw), new ItemStack(ModItems.WITHERIZED_DIAMOND_INGOT.get()));
            }

            @MethodsReturnNonnullByDefault
            @Override
            public String func_200897_d() {
                // Material name string. Each subclass still returns an explicit texture path from
                // getArmorTexture.
                return "witherized_diamond";
            }

            @Override
            public float func_200901_e() {
                return 5f;
            }


            @Override
            public float func_230304_f_() {
                return 0.1f;
            }
        }, slot, properties.func_200916_a(ModTabs.HEAVENLY_REALM).func_234689_a_().func_208103_a(Rarity.RARE));
    }

    /**
     * Head piece. Unlike the other three it passes bare properties, and the base constructor adds
     * the group, func_234689_a_ and rarity.
     */
    public static class Helmet extends WitherizedDiamondArmorItem {
        public Helmet() {
            super(EquipmentSlotType.HEAD, new Item.Properties());
        }

        /**
         * Fills the creative tab only for HEAVENLY_REALM, adding two stacks: a plain one and one
         * carrying maximumOutput=true. super is not called, so any other group gets nothing from
         * this item.
         */
        @Override
        public void func_150895_a(ItemGroup group, NonNullList<ItemStack> stacks) {
            if (group == ModTabs.HEAVENLY_REALM) {
                ItemStack stack = new ItemStack(this);
                ItemStack stackMaximum = new ItemStack(this);
                // Writes the flag into the stack's tag. Every override below reads this same
                // "maximumOutput" boolean to pick its behaviour.
                stackMaximum.func_196082_o().func_74757_a("maximumOutput", true);

                stacks.add(stack);
                stacks.add(stackMaximum);
            }
        }

        @Override
        public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
            // Rejects any enchantment of type VANISHABLE, plus the single
            // Enchantments.field_190941_k entry. All other enchantments go to the base check.
            if (enchantment.field_77351_y == EnchantmentType.VANISHABLE || enchantment == Enchantments.field_190941_k) {
                return false;
            }
            return super.canApplyAtEnchantingTable(stack, enchantment);
        }

        @Override
        public boolean isDamageable(ItemStack stack) {
            // A flagged stack reports that it cannot be damaged. Together with isDamaged and
            // getDamage below, this makes it read as undamaged everywhere those hooks are used.
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return false;
            return super.isDamageable(stack);
        }

        @Override
        public boolean isDamaged(ItemStack stack) {
            // Flagged stacks always report false, so anything that checks for wear through this
            // hook ignores them.
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return false;
            return super.isDamaged(stack);
        }

        @Override
        public void setDamage(ItemStack stack, int damage) {
            // Whatever value is stored by the second call, getDamage below still returns 0 for
            // flagged stacks.
            if (stack.func_196082_o().func_74767_n("maximumOutput")) super.setDamage(stack, 0);
            super.setDamage(stack, damage);
        }

        @Override
        public int getDamage(ItemStack stack) {
            // Flagged stacks read as 0 regardless of the stored value, so code that reads damage
            // through this hook sees an undamaged item.
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return 0;
            return super.getDamage(stack);
        }

        @Override
        public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) {
            // A flagged piece counts toward keeping piglins neutral. An unflagged piece defers to
            // the base armor rules.
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return true;
            return super.makesPiglinsNeutral(stack, wearer);
        }

        @Override
        public boolean isEnderMask(ItemStack stack, PlayerEntity player, EndermanEntity endermanEntity) {
            // A flagged piece of any slot, not just the head, is treated as an enderman mask.
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return true;
            return super.isEnderMask(stack, player, endermanEntity);
        }

        @ParametersAreNonnullByDefault
        @Override
        public void func_77624_a(ItemStack stack, World world, List<ITextComponent> list, ITooltipFlag flag) {
            // Adds the base tooltip first, then one gray italic line from the key
            // tip.heaven_block.maximum_output for flagged stacks only.
            super.func_77624_a(stack, world, list, flag);
            if (stack.func_196082_o().func_74767_n("maximumOutput"))
                list.add(new TranslationTextComponent("tip.heaven_block.maximum_output").func_240699_a_(TextFormatting.GRAY).func_240699_a_(TextFormatting.ITALIC));
        }

        /**
         * Each block below handles one enchantment. When the current level lies strictly between
         * two bounds, the level is rewritten to the upper bound and the base tick runs. Levels at
         * or outside the bounds are left alone.
         */
        @ParametersAreNonnullByDefault
        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
            MinecraftForge.EVENT_BUS.start();
            // Example: field_180310_c at level 5 passes 5 < 7 && 5 > 3 and becomes 7. Levels 0 to
            // 3 and levels 7 and above are untouched, so a level-3 piece never upgrades here.
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180310_c, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180310_c, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) > 3) {
                stack.func_77966_a(Enchantments.field_77329_d, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_77329_d, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) > 3) {
                stack.func_77966_a(Enchantments.field_185297_d, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185297_d, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180309_e, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180309_e, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180308_g, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180308_g, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            // This block uses wider bounds, 2 < level < 10, and a target of 10. Level 3 jumps to
            // 10, while level 2 stays at 2.
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < 10 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2) {
                stack.func_77966_a(Enchantments.field_185307_s, 10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            // Bounds are 2 < level < 7 with a target of 7, so level 3 qualifies here even though
            // it would not in the first five blocks.
            if (EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, stack) > 2) {
                stack.func_77966_a(Enchantments.field_92091_k, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_92091_k, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            // The base tick always runs here, in addition to each run triggered by an upgrade that
            // fired above.
            super.func_77663_a(stack, world, entity, slot, selected);
        }

        /**
         * Fixed path. The slot and type arguments are ignored, so every layer request gets the
         * same layer_1 file.
         */
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
            return "heaven_block:textures/models/armor/witherized_diamond_layer_1.png";
        }
    }

    /**
     * Chest piece. Its members match Helmet's line for line, including the same enchantment bounds
     * and the layer_1 texture, so a rule change in one piece has to be repeated in all four
     * classes.
     */
    public static class Chestplate extends WitherizedDiamondArmorItem {
        public Chestplate() {
            super(EquipmentSlotType.CHEST, new Item.Properties().func_234689_a_().func_208103_a(Rarity.RARE));
        }

        /**
         * Adds the same plain and flagged pair as the helmet, again only for HEAVENLY_REALM.
         */
        @Override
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
            // Same exclusion as the helmet: VANISHABLE enchantments and field_190941_k are
            // refused.
            if (enchantment.field_77351_y == EnchantmentType.VANISHABLE || enchantment == Enchantments.field_190941_k) {
                return false;
            }
            return super.canApplyAtEnchantingTable(stack, enchantment);
        }

        @Override
        public boolean isDamageable(ItemStack stack) {
            // Flagged chestplates cannot be damaged. isFullPower needs this flag on all four
            // pieces, so this stack also counts toward that.
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return false;
            return super.isDamageable(stack);
        }

        @Override
        public boolean isDamaged(ItemStack stack) {
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return false;
            return super.isDamaged(stack);
        }

        @Override
        public void setDamage(ItemStack stack, int damage) {
            if (stack.func_196082_o().func_74767_n("maximumOutput")) super.setDamage(stack, 0);
            super.setDamage(stack, damage);
        }

        @Override
        public int getDamage(ItemStack stack) {
            // Returns 0 for flagged stacks whatever value setDamage stored.
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return 0;
            return super.getDamage(stack);
        }

        @Override
        public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) {
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return true;
            return super.makesPiglinsNeutral(stack, wearer);
        }

        @Override
        public boolean isEnderMask(ItemStack stack, PlayerEntity player, EndermanEntity endermanEntity) {
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return true;
            return super.isEnderMask(stack, player, endermanEntity);
        }

        @ParametersAreNonnullByDefault
        @Override
        public void func_77624_a(ItemStack stack, World world, List<ITextComponent> list, ITooltipFlag flag) {
            super.func_77624_a(stack, world, list, flag);
            if (stack.func_196082_o().func_74767_n("maximumOutput"))
                list.add(new TranslationTextComponent("tip.heaven_block.maximum_output").func_240699_a_(TextFormatting.GRAY).func_240699_a_(TextFormatting.ITALIC));
        }

        @ParametersAreNonnullByDefault
        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
            MinecraftForge.EVENT_BUS.start();
            // Same bounds as the helmet: a level strictly between 3 and 7 becomes 7, so level 4
            // becomes 7 and level 7 stays.
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180310_c, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180310_c, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) > 3) {
                stack.func_77966_a(Enchantments.field_77329_d, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_77329_d, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) > 3) {
                stack.func_77966_a(Enchantments.field_185297_d, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185297_d, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180309_e, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180309_e, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180308_g, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180308_g, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            // Bounds are 2 < level < 10, so level 9 becomes 10 and level 10 is left as is.
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < 10 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2) {
                stack.func_77966_a(Enchantments.field_185307_s, 10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, stack) > 2) {
                stack.func_77966_a(Enchantments.field_92091_k, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_92091_k, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            super.func_77663_a(stack, world, entity, slot, selected);
        }

        /**
         * The chestplate shares the layer_1 file with the helmet and boots.
         */
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
            return "heaven_block:textures/models/armor/witherized_diamond_layer_1.png";
        }
    }

    /**
     * Leg piece. It matches the other pieces except that its texture comes from the layer_2 file.
     */
    public static class Leggings extends WitherizedDiamondArmorItem {
        public Leggings() {
            super(EquipmentSlotType.LEGS, new Item.Properties().func_234689_a_().func_208103_a(Rarity.RARE));
        }

        /**
         * Adds the same two creative-tab stacks, so the tab lists eight armor stacks in total
         * across the four pieces.
         */
        @Override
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
            // Refuses VANISHABLE enchantments and field_190941_k, like the other pieces.
            if (enchantment.field_77351_y == EnchantmentType.VANISHABLE || enchantment == Enchantments.field_190941_k) {
                return false;
            }
            return super.canApplyAtEnchantingTable(stack, enchantment);
        }

        @Override
        public boolean isDamageable(ItemStack stack) {
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return false;
            return super.isDamageable(stack);
        }

        @Override
        public boolean isDamaged(ItemStack stack) {
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return false;
            return super.isDamaged(stack);
        }

        @Override
        public void setDamage(ItemStack stack, int damage) {
            // For flagged leggings, getDamage reports 0 whatever value ends up stored.
            if (stack.func_196082_o().func_74767_n("maximumOutput")) super.setDamage(stack, 0);
            super.setDamage(stack, damage);
        }

        @Override
        public int getDamage(ItemStack stack) {
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return 0;
            return super.getDamage(stack);
        }

        @Override
        public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) {
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return true;
            return super.makesPiglinsNeutral(stack, wearer);
        }

        @Override
        public boolean isEnderMask(ItemStack stack, PlayerEntity player, EndermanEntity endermanEntity) {
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return true;
            return super.isEnderMask(stack, player, endermanEntity);
        }

        @ParametersAreNonnullByDefault
        @Override
        public void func_77624_a(ItemStack stack, World world, List<ITextComponent> list, ITooltipFlag flag) {
            super.func_77624_a(stack, world, list, flag);
            if (stack.func_196082_o().func_74767_n("maximumOutput"))
                list.add(new TranslationTextComponent("tip.heaven_block.maximum_output").func_240699_a_(TextFormatting.GRAY).func_240699_a_(TextFormatting.ITALIC));
        }

        /**
         * Per-tick upgrades with the same bounds and targets as the other pieces. Each piece's own
         * stack is upgraded separately.
         */
        @ParametersAreNonnullByDefault
        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
            MinecraftForge.EVENT_BUS.start();
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180310_c, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180310_c, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) > 3) {
                stack.func_77966_a(Enchantments.field_77329_d, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_77329_d, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) > 3) {
                stack.func_77966_a(Enchantments.field_185297_d, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185297_d, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180309_e, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180309_e, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180308_g, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180308_g, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            // Example: level 6 gives 6 < 10 && 6 > 2, so it is rewritten to 10.
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < 10 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2) {
                stack.func_77966_a(Enchantments.field_185307_s, 10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, stack) > 2) {
                stack.func_77966_a(Enchantments.field_92091_k, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_92091_k, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            super.func_77663_a(stack, world, entity, slot, selected);
        }

        /**
         * The only piece that returns the layer_2 texture, again regardless of the slot and type
         * arguments.
         */
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
            return "heaven_block:textures/models/armor/witherized_diamond_layer_2.png";
        }
    }

    /**
     * Foot piece. Its logic matches the helmet, and it also uses the layer_1 texture.
     */
    public static class Boots extends WitherizedDiamondArmorItem {
        public Boots() {
            super(EquipmentSlotType.FEET, new Item.Properties().func_234689_a_().func_208103_a(Rarity.RARE));
        }

        /**
         * Adds a plain stack and a maximumOutput stack to HEAVENLY_REALM only.
         */
        @Override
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
            if (enchantment.field_77351_y == EnchantmentType.VANISHABLE || enchantment == Enchantments.field_190941_k) {
                return false;
            }
            return super.canApplyAtEnchantingTable(stack, enchantment);
        }

        @Override
        public boolean isDamageable(ItemStack stack) {
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return false;
            return super.isDamageable(stack);
        }

        @Override
        public boolean isDamaged(ItemStack stack) {
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return false;
            return super.isDamaged(stack);
        }

        @Override
        public void setDamage(ItemStack stack, int damage) {
            if (stack.func_196082_o().func_74767_n("maximumOutput")) super.setDamage(stack, 0);
            super.setDamage(stack, damage);
        }

        @Override
        public int getDamage(ItemStack stack) {
            // Reads as 0 when flagged, like the other three pieces.
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return 0;
            return super.getDamage(stack);
        }

        @Override
        public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) {
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return true;
            return super.makesPiglinsNeutral(stack, wearer);
        }

        @Override
        public boolean isEnderMask(ItemStack stack, PlayerEntity player, EndermanEntity endermanEntity) {
            if (stack.func_196082_o().func_74767_n("maximumOutput")) return true;
            return super.isEnderMask(stack, player, endermanEntity);
        }

        @ParametersAreNonnullByDefault
        @Override
        public void func_77624_a(ItemStack stack, World world, List<ITextComponent> list, ITooltipFlag flag) {
            super.func_77624_a(stack, world, list, flag);
            if (stack.func_196082_o().func_74767_n("maximumOutput"))
                list.add(new TranslationTextComponent("tip.heaven_block.maximum_output").func_240699_a_(TextFormatting.GRAY).func_240699_a_(TextFormatting.ITALIC));
        }

        /**
         * Same seven enchantment checks as the other pieces, each followed by an extra base tick
         * when it fires.
         */
        @ParametersAreNonnullByDefault
        @Override
        public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
            MinecraftForge.EVENT_BUS.start();
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180310_c, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180310_c, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack) > 3) {
                stack.func_77966_a(Enchantments.field_77329_d, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_77329_d, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack) > 3) {
                stack.func_77966_a(Enchantments.field_185297_d, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185297_d, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180309_e, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180309_e, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack) > 3) {
                stack.func_77966_a(Enchantments.field_180308_g, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_180308_g, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < 10 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2) {
                stack.func_77966_a(Enchantments.field_185307_s, 10);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, 10);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            // Bounds are 2 < level < 7: level 3 becomes 7, and level 2 is kept.
            if (EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, stack) > 2) {
                stack.func_77966_a(Enchantments.field_92091_k, 7);
                EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_92091_k, 7);
                EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
                super.func_77663_a(stack, world, entity, slot, selected);
            }
            super.func_77663_a(stack, world, entity, slot, selected);
        }

        /**
         * The boots share the layer_1 file with the helmet and chestplate.
         */
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
            return "heaven_block:textures/models/armor/witherized_diamond_layer_1.png";
        }
    }

    /**
     * Registered on the Forge event bus for modid heaven_block through the annotation. Every
     * handler is static and uses HIGHEST priority, so it runs ahead of lower-priority listeners of
     * the same events.
     */
    @Mod.EventBusSubscriber(modid = "heaven_block")
    public static class witherizedAbilityHandler {

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
            PlayerEntity player = event.getPlayer();
            if (isInWitherizedArmor(player)) {
                player.func_146105_b(new TranslationTextComponent("tip.heaven_block.death_cancellation_reset"), true);
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onAttack(LivingAttackEvent event) {
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                if (isInWitherizedArmor(player)) {
                    if (TagHelper.entityGetOrCreate.getInt(player, "hRTR") > 0) {
                        event.setCanceled(true);
                    }
                    setPreHealth(player, player.func_110143_aJ());
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onDeath(LivingDeathEvent event) {
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                if (isInWitherizedArmor(player)) {
                    // Reads the item from armor index 2. isInWitherizedArmor has just matched that
                    // slot to the chestplate, so the cast holds.
                    WitherizedDiamondArmorItem item = (WitherizedDiamondArmorItem) player.field_71071_by.field_70460_b.get(2).func_77973_b();
                    if (!item.isGetRekt() && player.func_110138_aP() > 15f) {
                        // Bands: at 20 or below, the recorded value must exceed 11; above 20 and
                        // under 800, it must exceed a quarter of func_110138_aP; at 800 or more,
                        // it must exceed 200. Example: func_110138_aP 40 gives a threshold of 10,
                        // so a recorded 12 cancels the death and sets 1, while a recorded 9 falls
                        // through.
                        if (player.func_110138_aP() <= 20f && item.getPrevHealth() > 11f) {
                            player.func_70606_j(1);
                            event.setCanceled(true);
                            return;
                        } else if (player.func_110138_aP() > 20f && !((player.func_110138_aP() / 4) >= 200f)) {
                            if (item.getPrevHealth() > (player.func_110138_aP() / 4)) {
                                player.func_70606_j(1);
                                event.setCanceled(true);
                                return;
                            }
                        } else {
                            // At 800 or more, the quarter would be 200 or higher, so the threshold
                            // is held at 200. For example, 1000 would otherwise require 250.
                            if (item.getPrevHealth() > 200f) {
                                player.func_70606_j(1);
                                event.setCanceled(true);
                                return;
                            }
                        }
                    }

                    // This is the cooldown-limited nullify. It runs only while "canceledTheDeath"
                    // is false; the put after this block sets the flag whether or not it ran.
                    if (!item.isGetRekt() && !TagHelper.entityGetOrCreate.getBoolean(player, "canceledTheDeath")) {
                        player.func_146105_b(new TranslationTextComponent("tip.heaven_block.death_nullify_on_cooldown"), true);
                        // Particles and the sound command only run on a ServerWorld. Elsewhere,
                        // only the message and the state changes below apply.
                        World world = player.field_70170_p;
                        if (world instanceof ServerWorld) {
                            ServerWorld worldServer = (ServerWorld) world;
                            // Spawns 99 particles at the player's position, with the second
                            // coordinate raised by 1 and a spread of 0.5 on each axis.
                            worldServer.func_195598_a(ParticleTypes.field_197604_O, player.func_226277_ct_(), player.func_226278_cu_() + 1, player.func_226281_cx_(), 99, .5, .5, .5, 1);
                            // The playsound runs as a server command built from the player's
                            // command source, and it targets the nearest player with @p.
                            worldServer.func_73046_m().func_195571_aL().func_197059_a(player.func_195051_bN().func_201009_a(player.func_213303_ch()).func_197033_a(4).func_197031_a(), "execute as @p run playsound minecraft:item.totem.use master @s ~ ~ ~ 1 1");
                        }
                        event.setCanceled(true);
                        // Grants 19 ticks through ModHelper, the same count onGetHurt uses after
                        // each hit.
                        ModHelper.setRemainInvulTick(player, 19);
                        // Raises the attribute's base value to 20 when it is below that, before
                        // func_110138_aP is read for the restore. If func_110138_aP then reads 20,
                        // func_70606_j receives 7.
                        if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 20) {
                            Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111128_a(20);
                        }
                        player.func_195061_cb();
                        player.func_70606_j(player.func_110138_aP() * .35f);
                        player.func_110149_m(8);
                        player.func_70066_B();
                        // Math.round(Math.random() * 100) is 0 only when the product is below 0.5,
                        // so this bonus fires about 0.5% of the time. It restores the full
                        // func_110138_aP and sets func_110149_m to 16 instead of 8.
                        if (Math.round(Math.random() * 100) < 1) {
                            event.setCanceled(true);
                            player.func_70606_j(player.func_110138_aP());
                            player.func_110149_m(16);
                        }
                    }
                    TagHelper.entityGetOrCreate.putBoolean(player, "canceledTheDeath", true);
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onGetHurt(LivingHurtEvent event) {
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                // Index 3 is the head slot here, matching the layout isInWitherizedArmor uses.
                if (player.field_71071_by.field_70460_b.get(3).func_77973_b() == ModItems.WITHERIZED_DIAMOND_HELMET.get()) {
                    event.setAmount(event.getAmount() * .7f);
                    if (player.field_71071_by.field_70460_b.get(3).func_196082_o().func_74767_n("maximumOutput")) {
                        event.setAmount(event.getAmount() * .9f);
                    }
                }
                if (player.field_71071_by.field_70460_b.get(2).func_77973_b() == ModItems.WITHERIZED_DIAMOND_CHESTPLATE.get()) {
                    event.setAmount(event.getAmount() * .7f);
                    if (player.field_71071_by.field_70460_b.get(2).func_196082_o().func_74767_n("maximumOutput")) {
                        event.setAmount(event.getAmount() * .9f);
                    }
                }
                if (player.field_71071_by.field_70460_b.get(1).func_77973_b() == ModItems.WITHERIZED_DIAMOND_LEGGINGS.get()) {
                    event.setAmount(event.getAmount() * .7f);
                    if (player.field_71071_by.field_70460_b.get(1).func_196082_o().func_74767_n("maximumOutput")) {
                        event.setAmount(event.getAmount() * .9f);
                    }
                }
                if (player.field_71071_by.field_70460_b.get(0).func_77973_b() == ModItems.WITHERIZED_DIAMOND_BOOTS.get()) {
                    event.setAmount(event.getAmount() * .7f);
                    if (player.field_71071_by.field_70460_b.get(0).func_196082_o().func_74767_n("maximumOutput")) {
                        event.setAmount(event.getAmount() * .9f);
                    }
                }

                if (isInWitherizedArmor(player)) {
                    event.setAmount(event.getAmount() * .5f);

                    // Full power example: 0.63^4 ≈ 0.1575, times 0.5 and 0.2, gives about 0.01575.
                    // So 1000 incoming damage becomes about 15.75 before the rounding below.
                    if (isFullPower(player)) {
                        event.setAmount(event.getAmount() * .2f);

                        // Values above 1337 are clamped to 1337. From 100 up to under 1000 they
                        // floor to hundreds; every other value of 10 or more, including 1000 to
                        // 1337, floors to tens; values below 10 are unchanged. Examples: 15.75 →
                        // 10, 456 → 400, 1234.5 → 1230. The clamp needs a raw hit of roughly
                        // 85,000.
                        if (event.getAmount() > 1337f) event.setAmount(1337f);
                        else if (event.getAmount() >= 100f && event.getAmount() < 1000f)
                            event.setAmount((int) (event.getAmount() / 100f) * 100);
                        else if (event.getAmount() >= 10f) event.setAmount((int) (event.getAmount() / 10f) * 10);

                        // round(random * 100) < 15 holds when the product is below 14.5, which is
                        // about a 14.5% chance. The roll only happens while the cooldown nullify
                        // is available.
                        if (!TagHelper.entityGetOrCreate.getBoolean(player, "canceledTheDeath") && Math.round(Math.random() * 100) < 15) {
                            event.setAmount(0);
                            event.setCanceled(true);
                            if (player.field_70170_p instanceof ServerWorld) {
                                ServerWorld worldServer = (ServerWorld) player.field_70170_p;
                                worldServer.func_73046_m().func_195571_aL().func_197059_a(player.func_195051_bN().func_201009_a(player.func_213303_ch()).func_197033_a(4).func_197031_a(), "execute as @p run playsound minecraft:entity.arrow.hit_player master @s ~ ~ ~ 0.5 1");
                                player.func_146105_b(new TranslationTextComponent("tip.heaven_block.damage_reduced"), true);
                            }
                        }
                    }
                    // Set before the second dodge roll and whether or not the hit was cancelled,
                    // so onAttack blocks attacks until the tick handler counts this back down.
                    TagHelper.entityGetOrCreate.putInt(player, "hRTR", 19);
                    // A second, independent roll for any full set. It needs func_110143_aJ to be
                    // at least 20% of func_110138_aP, a source for which func_76357_e is false,
                    // and an available nullify. A full-power player can get two rolls on one hit.
                    // Example: func_110138_aP 20 and func_110143_aJ 3 gives 3 < 4, so there is no
                    // roll.
                    if (player.func_110143_aJ() >= (player.func_110138_aP() * 0.2) && !event.getSource().func_76357_e() && !TagHelper.entityGetOrCreate.getBoolean(player, "canceledTheDeath") && Math.round(Math.random() * 100) < 15) {
                        event.setAmount(0);
                        event.setCanceled(true);
                        if (player.field_70170_p instanceof ServerWorld) {
                            ServerWorld worldServer = (ServerWorld) player.field_70170_p;
                            worldServer.func_73046_m().func_195571_aL().func_197059_a(player.func_195051_bN().func_201009_a(player.func_213303_ch()).func_197033_a(4).func_197031_a(), "execute as @p run playsound minecraft:entity.arrow.hit_player master @s ~ ~ ~ 0.5 1");
                        }
                        // Unlike the full-power branch, this message is sent even when the world
                        // is not a ServerWorld.
                        player.func_146105_b(new TranslationTextComponent("tip.heaven_block.damage_reduced"), true);
                    }
                    // Refreshed on every hurt event while the full set is worn, whether or not the
                    // hit was cancelled.
                    ModHelper.setRemainInvulTick(player, 19);
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerUpdate(TickEvent.PlayerTickEvent event) {
            PlayerEntity player = event.player;
            // Work happens only in the END phase, so each player's counters advance once per tick.
            if (event.phase == TickEvent.Phase.END) {
                if (isInWitherizedArmor(player)) {
                    // The counter stops at 0. Because onGetHurt resets it to 19, attacks stay
                    // blocked for 19 ticks after the most recent hurt event.
                    if (TagHelper.entityGetOrCreate.getInt(player, "hRTR") > 0) {
                        TagHelper.entityGetOrCreate.putInt(player, "hRTR", TagHelper.entityGetOrCreate.getInt(player, "hRTR") - 1);
                    }

                    // The counter is held at 0 while the nullify is available, so each cooldown
                    // starts from zero once the nullify is spent.
                    if (!TagHelper.entityGetOrCreate.getBoolean(player, "canceledTheDeath")) {
                        TagHelper.entityGetOrCreate.putShort(player, "temporaryDeathBypassCooldown", (short) 0);
                    }
                    // Adds 1 per tick, or 3 in total at full power, so reaching 3600 takes 3600
                    // ticks normally and 1200 at full power. Because the counter resets at 3600,
                    // it stays far below the short limit.
                    if (TagHelper.entityGetOrCreate.getBoolean(player, "canceledTheDeath")) {
                        TagHelper.entityGetOrCreate.putShort(player, "temporaryDeathBypassCooldown", (short) (TagHelper.entityGetOrCreate.getShort(player, "temporaryDeathBypassCooldown") + 1));
                        if (isFullPower(player))
                            TagHelper.entityGetOrCreate.putShort(player, "temporaryDeathBypassCooldown", (short) (TagHelper.entityGetOrCreate.getShort(player, "temporaryDeathBypassCooldown") + 2));
                    }
                    // At 3600, the sound plays, the ready message is shown in blue bold, and both
                    // the counter and canceledTheDeath reset, so onDeath can nullify again.
                    if (TagHelper.entityGetOrCreate.getShort(player, "temporaryDeathBypassCooldown") >= 3600) {
                        Objects.requireNonNull(player.field_70170_p.func_73046_m()).func_195571_aL().func_197059_a(player.func_195051_bN().func_201009_a(player.func_213303_ch()).func_197033_a(4).func_197031_a(), "execute as @p run playsound minecraft:entity.arrow.hit_player master @s ~ ~ ~ 0.5 2");
                        player.func_146105_b(new TranslationTextComponent("tip.heaven_block.death_nullify_ready").func_240699_a_(TextFormatting.BLUE).func_240699_a_(TextFormatting.BOLD), true);
                        TagHelper.entityGetOrCreate.putShort(player, "temporaryDeathBypassCooldown", (short) 0);
                        TagHelper.entityGetOrCreate.putBoolean(player, "canceledTheDeath", false);
                    }

                    // Every 20 ticks of field_70173_aa, a player with func_110143_aJ above 0 gains
                    // 1 through func_70606_j and loses some effects. The effect list is copied
                    // first so that removals do not change the collection being iterated.
                    if (player.func_110143_aJ() > 0 && player.field_70173_aa % 20 == 0) {
                        player.func_70606_j(player.func_110143_aJ() + 1);
                        ArrayList<EffectInstance> effects = Lists.newArrayList(player.func_70651_bq());
                        for (EffectInstance potion : effects) {
                            // Removes effects whose func_188408_i is false and whose type is
                            // anything other than NEUTRAL.
                            if (!potion.func_188419_a().func_188408_i() && potion.func_188419_a().func_220303_e() != EffectType.NEUTRAL) {
                                player.func_195063_d(potion.func_188419_a());
                            }
                        }
                    }

                    // Every 100 ticks, each of the two food values is raised by 1 while it is
                    // below 20.
                    if (player.field_70173_aa % 100 == 0) {
                        if (player.func_71024_bL().func_75116_a() < 20) {
                            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 1);
                        }
                        if (player.func_71024_bL().func_75115_e() < 20f) {
                            player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 1);
                        }
                    }
                }
            }
        }

        /**
         * Writes the same value to all four worn items, though onDeath only reads the chestplate's
         * copy. The casts hold because isInWitherizedArmor has just matched every slot, and a null
         * argument would throw when setPrevHealth unboxes it.
         */
        public static void setPreHealth(PlayerEntity player, Float health) {
            if (isInWitherizedArmor(player)) {
                ((WitherizedDiamondArmorItem) player.field_71071_by.field_70460_b.get(3).func_77973_b()).setPrevHealth(health);
                ((WitherizedDiamondArmorItem) player.field_71071_by.field_70460_b.get(2).func_77973_b()).setPrevHealth(health);
                ((WitherizedDiamondArmorItem) player.field_71071_by.field_70460_b.get(1).func_77973_b()).setPrevHealth(health);
                ((WitherizedDiamondArmorItem) player.field_71071_by.field_70460_b.get(0).func_77973_b()).setPrevHealth(health);
            }
        }

        /**
         * Armor list index 3 is the head, 2 the chest, 1 the legs and 0 the feet. All four must be
         * the registered items, compared by identity; stack tags play no part here.
         */
        public static boolean isInWitherizedArmor(PlayerEntity player) {
            return player.field_71071_by.field_70460_b.get(3).func_77973_b() == ModItems.WITHERIZED_DIAMOND_HELMET.get() && player.field_71071_by.field_70460_b.get(2).func_77973_b() == ModItems.WITHERIZED_DIAMOND_CHESTPLATE.get() && player.field_71071_by.field_70460_b.get(1).func_77973_b() == ModItems.WITHERIZED_DIAMOND_LEGGINGS.get() && player.field_71071_by.field_70460_b.get(0).func_77973_b() == ModItems.WITHERIZED_DIAMOND_BOOTS.get();
        }

        /**
         * Needs the full set plus maximumOutput on all four stacks. A single plain piece makes
         * this false, which also turns off the 0.2 damage multiplier, the rounding, the full-power
         * dodge roll and the faster cooldown.
         */
        public static boolean isFullPower(PlayerEntity player) {
            if (isInWitherizedArmor(player)) {
                return player.field_71071_by.field_70460_b.get(3).func_196082_o().func_74767_n("maximumOutput") && player.field_71071_by.field_70460_b.get(2).func_196082_o().func_74767_n("maximumOutput") && player.field_71071_by.field_70460_b.get(1).func_196082_o().func_74767_n("maximumOutput") && player.field_71071_by.field_70460_b.get(0).func_196082_o().func_74767_n("maximumOutput");
            }
            return false;
        }
    }
}
