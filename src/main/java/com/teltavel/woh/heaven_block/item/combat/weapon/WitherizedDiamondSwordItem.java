/*
 * A sword item whose stacks come in two variants: a plain one and one whose tag holds the boolean
 * "maximumOutput". That flag stops durability loss, forces shield disabling, adds a tooltip line,
 * and in the attack path adds large flat damage and sets the sweep ratio to 1. Melee hits run
 * through onLeftClickEntity. It builds damage from the stack's attack modifiers, Sharpness, the
 * player's base attack value and Strength, then hurts the target and nearby entities through
 * ModHelper.simulateHurtLiving. Each hit entity is stamped with a "wsaTick" value, which the same
 * method reads to decide whether a later hit goes through. Each inventory tick raises some
 * enchantment levels to 7 and removes a "CursePower" tag key.
 */
package com.teltavel.woh.heaven_block.item.combat.weapon;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.heaven_block.util.TagHelper;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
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
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class WitherizedDiamondSwordItem extends SwordItem{
    /**
     * The anonymous tier supplies, in order, 4096 uses, efficiency 1.0, attack damage 29, harvest
     * level 1, enchantability 32 and the repair ingredient. The extra 1 and 3F passed to SwordItem
     * are added to that damage and used as the attack speed.
     */
    public WitherizedDiamondSwordItem() {
        super(new IItemTier() {
            @Override
            public int func_200926_a() {
                return 4096;
            }

            @Override
            public float func_200928_b() {
                return 1.0F;
            }

            @Override
            public float func_200929_c() {
                return 29.0F;
            }

            @Override
            public int func_200925_d() {
                return 1;
            }

            @Override
            public int func_200927_e() {
                return 32;
            }

            @Override
            @MethodsReturnNonnullByDefault
            public Ingredient func_200924_f() {
                return Ingredient.func_193369_a(new ItemStack(Items.field_196183_dw));
            }
        }, 1, 3F, new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_234689_a_().func_208103_a(Rarity.RARE));
    }

    /**
     * Only the HEAVENLY_REALM tab gets entries, always two: a plain stack and one whose tag has
     * maximumOutput set to true. Every other tab gets nothing from this item.
     */
    @Override
    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> stacks) {
        if(group == ModTabs.HEAVENLY_REALM){
            ItemStack stack = new ItemStack(this);
            ItemStack stackMaximum = new ItemStack(this);
            stackMaximum.func_196082_o().func_74757_a("maximumOutput", true);
            stacks.add(stack);
            stacks.add(stackMaximum);
        }
    }

    /**
     * Enchantments of type VANISHABLE, and one specific enchantment, are refused at the table.
     * Everything else falls back to the sword's own rules.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        if (enchantment.field_77351_y == EnchantmentType.VANISHABLE || enchantment == Enchantments.field_190941_k) {
            return false;
        } else {
            return super.canApplyAtEnchantingTable(stack, enchantment);
        }
    }

    /**
     * A flagged stack disables shields on every hit, whatever the parent logic would decide.
     */
    @Override
    public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
        if(stack.func_196082_o().func_74767_n("maximumOutput")){
            return true;
        }else {
            return super.canDisableShield(stack, shield, entity, attacker);
        }
    }

    /**
     * Returning 0 for a flagged stack means no durability is taken. The stack-damage calls in
     * func_179218_a and onLeftClickEntity then cost nothing.
     */
    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        if(stack.func_196082_o().func_74767_n("maximumOutput")){
            return 0;
        }else {
            return super.damageItem(stack, amount, entity, onBroken);
        }
    }

    /**
     * Flagged stacks report as not damageable, matching damageItem above.
     */
    @Override
    public boolean isDamageable(ItemStack stack) {
        if(stack.func_196082_o().func_74767_n("maximumOutput")){
            return false;
        }else {
            return super.isDamageable(stack);
        }
    }

    @ParametersAreNonnullByDefault
    @Override
    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> list, ITooltipFlag flag) {
        super.func_77624_a(stack, world, list, flag);
        // Only flagged stacks get the extra gray italic line, added after the parent's tooltip
        // lines.
        if(stack.func_196082_o().func_74767_n("maximumOutput")){
            list.add(new TranslationTextComponent("tip.heaven_block.maximum_output").func_240699_a_(TextFormatting.GRAY).func_240699_a_(TextFormatting.ITALIC));
        }
    }

    @MethodsReturnNonnullByDefault
    @ParametersAreNonnullByDefault
    @Override
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
        // In the main hand, the parent's modifiers are kept and a flat +2.2 reach distance is
        // added. It uses the inherited field_185050_h UUID. Other slots return the parent's
        // modifiers unchanged.
        if (slot == EquipmentSlotType.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.func_111205_h(slot));
            builder.put(ForgeMod.REACH_DISTANCE.get(), new AttributeModifier(field_185050_h, "Tool modifier", 2.2D, AttributeModifier.Operation.ADDITION));
            return builder.build();
        } else {
            return super.func_111205_h(slot);
        }
    }

    /**
     * Each experience point mends 100 durability, far more than the vanilla ratio.
     */
    @Override
    public float getXpRepairRatio(ItemStack stack) { return 100F; }

    @Override
    @ParametersAreNonnullByDefault
    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity miner) {
        if (miner instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity)miner;
            // A block break costs 1 durability only when all of these hold: the miner is a player,
            // the stack is not flagged, the block's hardness is non-zero and the player is not in
            // creative mode. The result is true in every case.
            if (!stack.func_196082_o().func_74767_n("maximumOutput") && state.func_185887_b(world, pos) != 0.0F && !player.func_184812_l_()) {
                stack.func_222118_a(1, player, (living) -> {
                    living.func_213334_d(Hand.MAIN_HAND);
                });
            }
        }

        return true;
    }
    @Override
    @ParametersAreNonnullByDefault
    public boolean func_77644_a(ItemStack stack, LivingEntity entity, LivingEntity sourceEntity) {
        if(sourceEntity instanceof PlayerEntity) {
            // Player hits are forwarded to the inherited onLeftClickEntity, not to this class's
            // override.
            super.onLeftClickEntity(stack, (PlayerEntity) sourceEntity, entity);
        }
        return true;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {
        World world = player.field_70170_p;
        // A hit goes through if the target's stored wsaTick is 0 or less. It also goes through if
        // ModHelper.getTickInInvul reports at least 3 for it.
        boolean shouldAttack = TagHelper.entityGetOrCreate.getLong(entity, "wsaTick") <= 0L || ModHelper.getTickInInvul(entity) >= 3;
        if (!world.field_72995_K && world instanceof ServerWorld && shouldAttack) {
            ServerWorld serverLevel = (ServerWorld)world;
            boolean isSkeletonMain = entity instanceof SkeletonEntity || entity instanceof StrayEntity || entity instanceof WitherSkeletonEntity;
            // One player damage source, with three builder flags set, is shared by the main hit
            // and every sweep hit.
            DamageSource playerSource = DamageSource.func_76365_a(player).func_151518_m().func_76348_h().func_76359_i();
            Multimap<Attribute, AttributeModifier> attributes = stack.func_111283_C(EquipmentSlotType.MAINHAND);
            Collection<AttributeModifier> damageModifiers = attributes.get(Attributes.field_233823_f_);
            int sharpnessLevel = Math.abs(EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack));
            float sweepRatio = EnchantmentHelper.func_191527_a(player);
            double damagePlayer = 29D;
            // Base damage is the largest absolute value among the stack's main-hand attack damage
            // modifiers, never below 29. For example, a largest modifier of 30 gives 30, then 32
            // after the +2 below.
            for(AttributeModifier attribute: damageModifiers){
                if (damagePlayer < Math.abs(attribute.func_111164_d())){ damagePlayer = Math.abs(attribute.func_111164_d()); }
            }
            damagePlayer += 2;
            // A Sharpness level adds 2.5 + 0.5 * sharpnessLevel. For example, level 3 adds 4, so 31
            // becomes 35.
            if (sharpnessLevel > 0) { damagePlayer = damagePlayer + 1 + (float)(1.5 +0.5*sharpnessLevel); }
            float attackDamage = (float)Math.abs(Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111125_b());
            // Non-player targets get the weapon part scaled by 2.236, player targets only by 1.
            // With 32 from above and a base attack value of 1, that is 72.552 against mobs and 33
            // against players.
            double damageEntity = damagePlayer * 2.236 + attackDamage;
            damagePlayer = damagePlayer + attackDamage;
            if (player.func_70644_a(Effects.field_76420_g)) {
                int amplifier = Math.abs(Objects.requireNonNull(player.func_70660_b(Effects.field_76420_g)).func_76458_c());
                // amplifier / 3.0 is floating-point division, so every amplifier step counts. At
                // amplifier 0, player damage gains 1 + 5 + 2.08 * 1.3 * 3, which is about 14.11.
                damagePlayer = damagePlayer + 1 + (float)(5 + 2.08 * (1.3 * (3 + (amplifier / 3.0))));
                // At amplifier 0, the entity figure gains 1 + 10 + 2.56 * (1.3 * 5 + 5.75), which
                // is 42.36. The (amplifier + 1.5) / 2 part is floating-point division.
                damageEntity = damageEntity + 1 + (float)(10 + 2.5600000000000005 * (1.3 * (5 + amplifier) + (5 + (amplifier + 1.5)/2)));
            }
            // The target's absorption is zeroed before any damage, so the whole amount reaches its
            // health.
            if (entity instanceof LivingEntity) { ((LivingEntity) entity).func_110149_m(0.0f); }
            // Burn time is 4 times the stack's level of this enchantment, so level 2 gives 8, and
            // level 0 passes 0.
            entity.func_70015_d(4 * Math.abs(EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, stack)));
            if (stack.func_196082_o().func_74767_n("maximumOutput")) {
                // The flagged bonus is added after Strength. It also makes every sweep hit use the
                // full main-hit figure.
                damagePlayer += 10240F;
                damageEntity += 23456F;
                sweepRatio = 1F;
            }
            // The target's invulnerability counter is cleared, so this hit is not ignored as a
            // repeat within the vanilla invulnerability window.
            entity.field_70172_ad = 0;
            if (entity.func_70089_S()) {
                // A near-full cooldown (0.9 or more) or a flagged stack triggers particles, the
                // sweep and the sweep damage. Otherwise only a sound is played. The main target is
                // hurt either way if alive.
                if (player.func_184825_o(0.1F) >= 0.9 || stack.func_196082_o().func_74767_n("maximumOutput")) {
                   if(sharpnessLevel>0){player.func_71047_c(entity);}else{player.func_71009_b(entity);}
                    ModHelper.sweepAndSound(serverLevel, player);
                    // Sweep hits everything else around the target
                    for (Entity nearby: player.field_70170_p.func_217357_a(Entity.class, entity.func_174813_aQ().func_186662_g(1.0D))) {
                        if (nearby != player && nearby != entity && !(nearby instanceof ItemEntity) && !(nearby instanceof ExperienceOrbEntity)) {
                            boolean isSkeletonSweep = nearby instanceof SkeletonEntity || nearby instanceof WitherSkeletonEntity || nearby instanceof StrayEntity;
                            if (nearby instanceof LivingEntity) {((LivingEntity) nearby).func_110149_m(0.0f);}
                            // Only entities at 3 or more invulnerability ticks, or skeleton types,
                            // get their counter reset, a wsaTick stamp and particles. Sweep damage
                            // is still applied to all others in range.
                            if (ModHelper.getTickInInvul(nearby) >= 3 || isSkeletonSweep) {
                                nearby.field_70172_ad = 0;
                                if (nearby.func_70089_S()) {
                                    TagHelper.entityGetOrCreate.putLong(nearby, "wsaTick", 3L);
                                    if (nearby instanceof LivingEntity) {
                                        if(sharpnessLevel>0){player.func_71047_c(nearby);}else{player.func_71009_b(nearby);}
                                    }
                                }
                            }
                            // Both sweep figures are floored at 1, so a sweep ratio of 0 still
                            // deals 1.
                            float damagePlayerSweep = Math.max(1.0F, (float)damagePlayer * sweepRatio);
                            float finalDamageAmountSweep=Math.max(1.0F,(float)damageEntity * sweepRatio);
                            // Skeleton, stray and wither skeleton entities get a flat 161803 on
                            // top. Players take the player-scaled figure instead of the entity
                            // one.
                            if (isSkeletonSweep) {
                                finalDamageAmountSweep += 161803F;
                            } else if (nearby instanceof PlayerEntity) {
                                finalDamageAmountSweep = damagePlayerSweep;
                            }
                            ModHelper.simulateHurtLiving(nearby, player, playerSource, finalDamageAmountSweep);
                        }
                    }
                } else {
                    player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187733_dX, player.func_184176_by(), 1.0F, 1.0F);
                }
                float finalDamageAmount=(float)damageEntity;
                // The main target follows the same rule as sweep targets: a flat bonus for the
                // skeleton family and the player figure for players.
                if (isSkeletonMain) {
                    finalDamageAmount += 161803F;
                } else if (entity instanceof PlayerEntity) {
                    finalDamageAmount = (float)damagePlayer;
                }
                ModHelper.simulateHurtLiving(entity, player, playerSource, finalDamageAmount);
                // Each hit on a living target costs 1 durability outside creative mode. damageItem
                // makes this free for flagged stacks.
                if (!player.func_184812_l_() && entity instanceof LivingEntity) {
                    stack.func_222118_a(1, player, (living) -> {
                        living.func_213361_c(EquipmentSlotType.MAINHAND);
                    });
                }
                // The target's stamp is set to 3 after damage, so the next hit needs the wsaTick
                // or invulnerability check at the top to pass.
                TagHelper.entityGetOrCreate.putLong(entity, "wsaTick", 3L);
            }else{player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187733_dX, player.func_184176_by(), 1.0F, 1.0F);}
        }
        return true;
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        MinecraftForge.EVENT_BUS.start();
        // While a flagged stack is selected by a player, its swing counter is kept at 1024 or
        // more. The cooldown then always reads as full, which satisfies the 0.9 check in
        // onLeftClickEntity.
        if(stack.func_196082_o().func_74767_n("maximumOutput") && selected && entity instanceof PlayerEntity){
            PlayerEntity player = (PlayerEntity) entity;
            int chargedTicks = 1024;
            if(player.field_184617_aD < chargedTicks) {player.field_184617_aD = chargedTicks;}
        }
        // Sharpness at level 5 or 6 is raised to 7. addEnchantment appends a second entry, and
        // re-saving the map read back from the stack leaves one entry per enchantment.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack) > 4){
            stack.func_77966_a(Enchantments.field_185302_k, 7);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185302_k, 7);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // The same raise to 7 applies here and in the next two blocks for levels 3 to 6. Each
        // raised enchantment also runs the parent tick an extra time.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, stack) > 2){
            stack.func_77966_a(Enchantments.field_191530_r, 7);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_191530_r, 7);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, stack) > 2){
            stack.func_77966_a(Enchantments.field_185304_p, 7);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185304_p, 7);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) < 7 && EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 2){
            stack.func_77966_a(Enchantments.field_185307_s, 7);
            EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185307_s, 7);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
            super.func_77663_a(stack, world, entity, slot, selected);
        }
        // A "CursePower" key on the stack's tag is removed on every tick, checked only when a tag
        // exists.
        if (stack.func_77978_p() != null && stack.func_77978_p().func_74764_b("CursePower")) { stack.func_196083_e("CursePower"); }
        super.func_77663_a(stack, world, entity, slot, selected);
    }
}
