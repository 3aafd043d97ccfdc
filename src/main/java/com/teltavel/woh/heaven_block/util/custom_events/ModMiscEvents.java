/*
 * Adds combat, tick, loot and mining rules to the game through static Forge event listeners
 * grouped in nested classes, each registered with @Mod.EventBusSubscriber. BattleBossEntity,
 * ToolBossEntity and the two guardian entities get extra simulated hits when they attack, larger
 * hurt amounts, and rewards when a player kills them. Several listeners receive the same event:
 * three handle LivingAttackEvent and three handle LivingHurtEvent, so one boss attack sets off all
 * of them and their effects add up. Per-entity values such as "damageSkipper", "msaTick" and the
 * "drop…" flags are shared through TagHelper.entityGetOrCreate, so whatever writes them elsewhere
 * steers these handlers.
 */
package com.teltavel.woh.heaven_block.util.custom_events;

import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.item.combat.armor.HebiumArmorItem;
import com.teltavel.woh.heaven_block.item.ring_related.ObaHebiumRingItem;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.heaven_block.util.TagHelper;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;

import java.util.Objects;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameRules;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The outer class holds only one handler of its own, damageBooster; the nested classes carry the
 * rest.
 */
@Mod.EventBusSubscriber
public class ModMiscEvents {

    @Mod.EventBusSubscriber
    public static class BossBuff{
        /**
         * When a player dies to a BattleBossEntity while unprotected, the boss gains
         * func_110143_aJ() by difficulty. HARD adds 500 whatever func_70631_g_() returns. NORMAL
         * adds 100 only when func_70631_g_() is false. EASY adds 50 only when, in addition, the
         * value is above half of func_110138_aP() and func_72935_r() is false for the boss's
         * world. For example, on EASY with 600 of 1000, 600 > 500 holds, so the value becomes 650.
         */
        @SubscribeEvent
        public static void healBossOnPlayerDeath(LivingDeathEvent event){
            if(event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                String key = ObaHebiumRingItem.ObaHebun.playerKey(player);
                // Protection needs both the player's key in getPlayersActivatedRing() and
                // ringOn(player) to be true; either one alone does not count, while
                // isInUltimateArmor alone is enough.
                if (!HebiumArmorItem.abilityHandler.isInUltimateArmor(player) && !(ObaHebiumRingItem.ObaHebun.getPlayersActivatedRing().contains(key) && ObaHebiumRingItem.ObaHebun.ringOn(player))) {
                    if (event.getSource().func_76346_g() instanceof BattleBossEntity) {
                        BattleBossEntity source = (BattleBossEntity) event.getSource().func_76346_g();
                        if (player.field_70170_p.func_175659_aa() == Difficulty.HARD)
                            source.func_70606_j(source.func_110143_aJ() + 500);
                        if (player.field_70170_p.func_175659_aa() == Difficulty.NORMAL && !source.func_70631_g_())
                            source.func_70606_j(source.func_110143_aJ() + 100);
                        if (player.field_70170_p.func_175659_aa() == Difficulty.EASY && !source.func_70631_g_() && source.func_110143_aJ() > source.func_110138_aP() / 2 && !source.field_70170_p.func_72935_r())
                            source.func_70606_j(source.func_110143_aJ() + 50);
                    }
                }
            }
        }
        /**
         * Runs on the hurt step for non-players hit by a BattleBossEntity. On HARD with
         * func_70631_g_() false it adds an infinite simulated hit. On every difficulty it calls
         * func_195061_cb() and zeroes field_70172_ad.
         */
        @SubscribeEvent
        public static void buffOnHurtNonPlayer(LivingHurtEvent event){
            // Players return here; buffOnHurt and buffBeforeAttackPlayer cover them instead.
            if (event.getEntity() instanceof PlayerEntity) return;
            if (event.getEntity() instanceof LivingEntity) {
                if(event.getSource().func_76346_g() instanceof BattleBossEntity) {
                    BattleBossEntity source = (BattleBossEntity) event.getSource().func_76346_g();
                    LivingEntity entity = event.getEntityLiving();
                    if(entity.field_70170_p.func_175659_aa() == Difficulty.HARD && !source.func_70631_g_())
                        ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i, Float.POSITIVE_INFINITY);
                    ((LivingEntity) event.getEntity()).func_195061_cb();
                    event.getEntity().field_70172_ad = 0;
                }
            }
        }
        /**
         * Runs for every hurt entity, players included. Combined with damageBooster, a
         * BattleBossEntity hit is already ×12, so with "damageSkipper" at 915 or more a 5-damage
         * hit becomes 5 × 12 × 1.62 = 97.2.
         */
        @SubscribeEvent
        public static void buffOnHurt(LivingHurtEvent event){
            LivingEntity entity = event.getEntityLiving();
            if(event.getSource().func_76346_g() instanceof BattleBossEntity) {
                // The key is read from the boss. On HARD, a
                // ToolBoss hit is also doubled in the next block, so with damageBooster a 5-damage
                // hit ends at 5 × 12 × 2 = 120. Multiplication gives the same result whichever
                // listener runs first.
                if(TagHelper.entityGetOrCreate.getLong(event.getSource().func_76346_g(), "damageSkipper") >= 915){
                    event.setAmount(event.getAmount() * 1.62F);
                }
            }
            // Difficulty is read from the hurt entity's world, not the attacker's.
            if (entity.field_70170_p.func_175659_aa() == Difficulty.HARD) {
                if (event.getSource().func_76346_g() instanceof BattleBossEntity)
                    ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i, Float.POSITIVE_INFINITY);
                if (event.getSource().func_76346_g() instanceof ToolBossEntity)
                    event.setAmount(event.getAmount() * 2);
            }
        }
        /**
         * Each attack by a BattleBossEntity on a non-player adds fixed simulated hits on top of
         * the real one. The 50-point hit is dealt only off EASY, the 200-point hit on every
         * difficulty, and the infinite hit only on HARD when func_70631_g_() is false. On NORMAL
         * that is 250 extra per attack.
         */
        @SubscribeEvent
        public static void buffBeforeAttackNonPlayer(LivingAttackEvent event){
            if (event.getEntity() instanceof PlayerEntity) return;
            if (event.getEntity() instanceof LivingEntity) {
                if(event.getSource().func_76346_g() instanceof BattleBossEntity) {
                    BattleBossEntity source = (BattleBossEntity) event.getSource().func_76346_g();
                    LivingEntity entity = event.getEntityLiving();
                    // The order matters. The two calls below run before the fixed 50 and 200 hits,
                    // and the field is zeroed last so the next attack is not held back.
                    entity.func_110149_m(0.0F);
                    entity.func_195061_cb();
                    if (entity.field_70170_p.func_175659_aa() != Difficulty.EASY)
                        ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i, 50);
                    ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i, 200);
                    if (entity.field_70170_p.func_175659_aa() == Difficulty.HARD && !source.func_70631_g_())
                        ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i, Float.POSITIVE_INFINITY);
                    // The effect lasts 200 ticks (ten seconds at twenty ticks per second) at
                    // amplifier 2, with both trailing flags false. It is applied again on each
                    // attack.
                    entity.func_195064_c(new EffectInstance(Effects.field_82731_v, 200, 2, false, false));
                    entity.field_70172_ad = 0;
                }
            }
        }

        /**
         * A player attacked by a BattleBossEntity gets a chain of simulated hits unless protected
         * by the armor or ring, and holding RING_POWER_SOURCE cancels the whole attack first.
         */
        @SubscribeEvent
        public static void buffBeforeAttackPlayer(LivingAttackEvent event){
            if(event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                String key = ObaHebiumRingItem.ObaHebun.playerKey(player);
                // Holding RING_POWER_SOURCE in the main hand cancels the attack, and none of the
                // simulated hits below are dealt.
                if(player.func_184614_ca().func_77973_b() == ModItems.RING_POWER_SOURCE.get()) {
                    event.setCanceled(true);
                    return;
                }
                // Same protection test as healBossOnPlayerDeath.
                if (!HebiumArmorItem.abilityHandler.isInUltimateArmor(player) && !(ObaHebiumRingItem.ObaHebun.getPlayersActivatedRing().contains(key) && ObaHebiumRingItem.ObaHebun.ringOn(player))) {
                    if (event.getSource().func_76346_g() instanceof BattleBossEntity) {
                        BattleBossEntity source = (BattleBossEntity) event.getSource().func_76346_g();
                        // Caps the player at 20: the current value and the base of the
                        // Attributes.field_233818_a_ instance are both set to 20.
                        // Objects.requireNonNull throws if the player has no such attribute
                        // instance.
                        if (player.func_110143_aJ() > 20) {
                            player.func_70606_j(20);
                            Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111128_a(20);
                        }
                        // The boss's func_70631_g_() chooses between a heavier chain here and a
                        // lighter one in the else branch.
                        if (!source.func_70631_g_()) {
                            player.func_190777_m(true);
                            player.func_110149_m(0.0F);
                            event.getEntityLiving().func_195061_cb();
                            if(player.field_70170_p.func_175659_aa() == Difficulty.HARD)
                                ModHelper.simulateHurtLiving(player, event.getSource().func_76346_g(), DamageSource.field_76380_i, Float.POSITIVE_INFINITY);
                            // Off EASY, field_75100_b is cleared and func_71016_p() is called
                            // before the sized hit.
                            if (player.field_70170_p.func_175659_aa() != Difficulty.EASY) {
                                player.field_71075_bZ.field_75100_b = false;
                                player.func_71016_p();
                                // Above 20 the hit is the value minus 12, so 25 gives a 13-point
                                // hit; at 20 or below it is a flat 8. Right after the cap above, a
                                // value of 20 takes the 8 branch.
                                if (player.func_110143_aJ() > 20)
                                    ModHelper.simulateHurtLiving(player, event.getSource().func_76346_g(), DamageSource.field_76380_i, player.func_110143_aJ() - 12);
                                else
                                    ModHelper.simulateHurtLiving(player, event.getSource().func_76346_g(), DamageSource.field_76380_i, 8);
                            }
                            // This checks whether the boss's value is below half of
                            // func_110138_aP(). For example, with 1000 it passes while the value
                            // is below 500. The check after the 1-point hit below uses a third,
                            // so below about 333.
                            if(source.func_110143_aJ() * 2 < source.func_110138_aP())
                                ModHelper.simulateHurtLiving(player, event.getSource().func_76346_g(), DamageSource.field_76380_i, 2);
                        } else {
                            // With func_70631_g_() true, only the HARD infinite hit and a 2-point
                            // hit off EASY are added.
                            if (player.field_70170_p.func_175659_aa() == Difficulty.HARD)
                                ModHelper.simulateHurtLiving(player, event.getSource().func_76346_g(), DamageSource.field_76380_i, Float.POSITIVE_INFINITY);
                            if (player.field_70170_p.func_175659_aa() != Difficulty.EASY)
                                ModHelper.simulateHurtLiving(player, event.getSource().func_76346_g(), DamageSource.field_76380_i, 2);
                        }
                        // Every unprotected attack ends with a 1-point hit, plus 2 more when the
                        // boss is under a third of func_110138_aP(). For example, on NORMAL with
                        // func_70631_g_() false and the boss at 400 of 1000, the player takes 8 +
                        // 2 (under half) + 1 = 11 extra, and no third-check hit because 1200 <
                        // 1000 is false.
                        ModHelper.simulateHurtLiving(player, event.getSource().func_76346_g(), DamageSource.field_76380_i, 1);
                        if(source.func_110143_aJ() * 3 < source.func_110138_aP())
                            ModHelper.simulateHurtLiving(player, event.getSource().func_76346_g(), DamageSource.field_76380_i, 2);
                    }
                }
            }
        }

        //Guardians and bosses deal extra damage on top of every attack
        @SubscribeEvent
        public static void onLivingBeingAttacked(LivingAttackEvent event) {
            // This listener runs alongside the two buffBeforeAttack handlers, so a
            // BattleBossEntity attack also gets the hits below as well as theirs.
            if (event.getEntity() != null) {
                LivingEntity entity = event.getEntityLiving();
                if (event.getSource().func_76346_g() instanceof SwordGuardianEntity || event.getSource().func_76346_g() instanceof ArmorGuardianEntity) {
                    event.getSource().func_76348_h().func_151518_m().func_76359_i();
                    // Guardians add 7 to anyone and 14 more to non-players, so 21 in total against
                    // mobs.
                    ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i, 7);
                    if (!(entity instanceof PlayerEntity))
                        ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i, 14);
                }
                if (event.getSource().func_76346_g() instanceof ToolBossEntity) {
                    event.getSource().func_76348_h().func_151518_m().func_76359_i();
                    // On HARD, func_195063_d removes Effects.field_76429_m before the ToolBoss
                    // hits of 10, plus 20 for non-players.
                    if (entity.field_70170_p.func_175659_aa() == Difficulty.HARD)
                        entity.func_195063_d(Effects.field_76429_m);
                    ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i, 10);
                    if (!(entity instanceof PlayerEntity))
                        ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i, 20);
                }
                // For a BattleBossEntity on NORMAL with func_70631_g_() false, a player takes 2 +
                // 10 = 12 extra and a non-player takes 2 + 10 + 24 = 36.
                if (event.getSource().func_76346_g() instanceof BattleBossEntity) {
                    event.getSource().func_76348_h().func_151518_m().func_76359_i();
                    BattleBossEntity source = (BattleBossEntity) event.getSource().func_76346_g();
                    if (entity.field_70170_p.func_175659_aa() == Difficulty.HARD) {
                        entity.func_195063_d(Effects.field_76429_m);
                        ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i, Float.POSITIVE_INFINITY);
                    }
                    entity.field_70172_ad = 0;
                    ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i, 2);
                    if(!source.func_70631_g_()) {
                        // field_70172_ad is zeroed again between the 2-point and 10-point hits, so
                        // each hit starts from 0 in that field.
                        entity.field_70172_ad = 0;
                        ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i, 10);
                    }
                    if (!(entity instanceof PlayerEntity))
                        ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i, 24);
                }
                // A second BattleBossEntity check: on HARD with "damageSkipper" at 916 or more,
                // one more infinite hit is added after the ones above.
                if (event.getSource().func_76346_g() instanceof BattleBossEntity) {
                    BattleBossEntity source = (BattleBossEntity) event.getSource().func_76346_g();
                    if (entity.field_70170_p.func_175659_aa() == Difficulty.HARD)
                        if(TagHelper.entityGetOrCreate.getLong(source, "damageSkipper") >= 916) {
                            ModHelper.simulateHurtLiving(entity, event.getSource().func_76346_g(), DamageSource.field_76380_i, Float.POSITIVE_INFINITY);
                        }
                }
            }
        }
    }

    /**
     * The multipliers stack: guardians end at ×4, and both bosses at ×4 × 3 = ×12. For example, 6
     * damage from a SwordGuardianEntity becomes 24, and from a ToolBossEntity 72.
     */
    @SubscribeEvent
    public static void damageBooster(LivingHurtEvent event){
        if(event.getSource().func_76346_g() instanceof BattleBossEntity ||  event.getSource().func_76346_g() instanceof ToolBossEntity  || event.getSource().func_76346_g() instanceof ArmorGuardianEntity || event.getSource().func_76346_g() instanceof SwordGuardianEntity)
            event.setAmount(event.getAmount() * 4);
        if(event.getSource().func_76346_g() instanceof BattleBossEntity || event.getSource().func_76346_g() instanceof ToolBossEntity)
            event.setAmount(event.getAmount() * 3);
    }

    /**
     * Per-tick handlers for every living entity.
     */
    @Mod.EventBusSubscriber
    public static class tickEvents{
        /**
         * HIGHEST priority makes this listener run before normal-priority listeners of the same
         * event, onLivingTick among them. Each tick both counters drop by 1 and are then capped,
         * msaTick at 5 and wsaTick at 3. There is no lower bound, so they keep going negative. For
         * example, a stored msaTick of 8 becomes 7, is capped to 5, then reads 4 on the next tick.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void handleTickingVar(LivingEvent.LivingUpdateEvent event) {
            if(event.getEntity() == null) return;
            LivingEntity entity = event.getEntityLiving();
            TagHelper.entityGetOrCreate.putLong(entity, "msaTick", TagHelper.entityGetOrCreate.getLong(entity,"msaTick") - 1);
            TagHelper.entityGetOrCreate.putLong(entity, "wsaTick", TagHelper.entityGetOrCreate.getLong(entity, "wsaTick") - 1);
            if(TagHelper.entityGetOrCreate.getLong(entity, "msaTick") > 5)
                TagHelper.entityGetOrCreate.putLong(entity, "msaTick", 5);
            if(TagHelper.entityGetOrCreate.getLong(entity, "wsaTick") > 3)
                TagHelper.entityGetOrCreate.putLong(entity, "wsaTick", 3);
        }
        /**
         * Repairs NaN values and punishes low func_226278_cu_() positions.
         */
        @SubscribeEvent
        public static void onLivingTick(LivingEvent.LivingUpdateEvent event) {
            if(event.getEntity() == null) return;
            if(event.getEntity() instanceof LivingEntity) {
                LivingEntity livingEntity = event.getEntityLiving();
                // A NaN func_110143_aJ() becomes 0. A NaN func_110138_aP() resets the attribute
                // base to func_111110_b() of Attributes.field_233818_a_.
                if(Float.isNaN(livingEntity.func_110143_aJ()))
                    livingEntity.func_70606_j(0);
                if(Float.isNaN(livingEntity.func_110138_aP()))
                    Objects.requireNonNull(livingEntity.func_110148_a(Attributes.field_233818_a_)).func_111128_a(Attributes.field_233818_a_.func_111110_b());
                // Both bounds are strict: at -300 on HARD an entity takes 4 each tick, EASY takes
                // nothing, and exactly -269 is untouched.
                if(livingEntity.func_226278_cu_() < -269 && livingEntity.func_226278_cu_() > -550) {
                    if (livingEntity.field_70170_p.func_175659_aa() == Difficulty.NORMAL) {
                        livingEntity.field_70172_ad = 0;
                        livingEntity.func_70097_a(DamageSource.field_76380_i.func_76348_h().func_151518_m().func_76359_i(), 2);
                    }
                    if (livingEntity.field_70170_p.func_175659_aa() == Difficulty.HARD) {
                        livingEntity.field_70172_ad = 0;
                        livingEntity.func_70097_a(DamageSource.field_76380_i.func_76348_h().func_151518_m().func_76359_i(), 4);
                    }
                }
                // At -550 or lower the 1024 hit applies on any difficulty, EASY included.
                if(livingEntity.func_226278_cu_() <= -550) {
                    livingEntity.field_70172_ad = 0;
                    livingEntity.func_70097_a(DamageSource.field_76380_i.func_76348_h().func_151518_m().func_76359_i(), 1024);
                }
            }
        }
    }

    @Mod.EventBusSubscriber
    public static class LootDrop {
        /**
         * Each of the four blocks needs a recent hit, a PlayerEntity as func_76346_g() and the
         * GameRules.field_223602_e rule on. Because Math.round is applied before the compare, "<=
         * 10" on ×100 passes for raw values under 10.5, a 10.5% chance; "<= 1" on ×10 is 15% and
         * "<= 5" on ×10 is 55%.
         */
        @SubscribeEvent
        public static void onLivingDrops(LivingDropsEvent event) {
            if (event.isRecentlyHit() && event.getEntity() instanceof BattleBossEntity && event.getSource().func_76346_g() instanceof PlayerEntity && event.getEntity().field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)) {
                // On HARD the five Hebium items are withheld, but the spawn-egg roll below still
                // happens.
                if (event.getEntity().field_70170_p.func_175659_aa() != Difficulty.HARD) {
                    addDrop(event, new ItemStack(ModItems.HEBIUM_SWORD.get()));
                    addDrop(event, new ItemStack(ModItems.HEBIUM_HELMET.get()));
                    addDrop(event, new ItemStack(ModItems.HEBIUM_CHESTPLATE.get()));
                    addDrop(event, new ItemStack(ModItems.HEBIUM_LEGGINGS.get()));
                    addDrop(event, new ItemStack(ModItems.HEBIUM_BOOTS.get()));
                }
                if (Math.round(Math.random() * 100) <= 10)
                    addDrop(event, new ItemStack(ModItems.BATTLE_BOSS_SPAWN_EGG.get()));
            }
            if (event.isRecentlyHit() && event.getEntity() instanceof ToolBossEntity && event.getSource().func_76346_g() instanceof PlayerEntity && event.getEntity().field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)) {
                if (event.getEntity().field_70170_p.func_175659_aa() != Difficulty.HARD) {
                    if (Math.round(Math.random() * 10) <= 5)
                        addDrop(event, new ItemStack(ModItems.SUPREME_STICK.get()));
                    // Axe passes below 33.5, which is 33.5%. Otherwise the pickaxe gets 55% of the
                    // remaining 66.5%, about 36.6%, and the shovel the rest, about 29.9%. The
                    // stick roll is separate at 55%.
                    if (Math.round(Math.random() * 100) <= 33) {
                        //Axe
                        addDrop(event, new ItemStack(ModItems.HEBIUM_AXE.get()));
                    } else if (Math.round(Math.random() * 10) <= 5) {
                        //Pickaxe
                        addDrop(event, new ItemStack(ModItems.HEBIUM_PICKAXE.get()));
                    } else {
                        //Shovel
                        addDrop(event, new ItemStack(ModItems.HEBIUM_SHOVEL.get()));
                    }
                }
                if (Math.round(Math.random() * 100) <= 10)
                    addDrop(event, new ItemStack(ModItems.TOOL_BOSS_SPAWN_EGG.get()));
            }
            if (event.isRecentlyHit() && event.getEntity() instanceof SwordGuardianEntity && event.getSource().func_76346_g() instanceof PlayerEntity && event.getEntity().field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)) {
                if(Math.round(Math.random() * 10) <= 1)
                    addDrop(event, new ItemStack(ModItems.STONE_MASK.get()));
                if (Math.round(Math.random() * 100) <= 10)
                    addDrop(event, new ItemStack(ModItems.SWORD_GUARDIAN_SPAWN_EGG.get()));
                // All three enchanted stacks are built on every kill, but only those chosen below
                // are added; each carries "maximumOutput" set to true.
                ItemStack sword = new ItemStack(ModItems.WITHERIZED_DIAMOND_SWORD.get());
                ItemStack bow = new ItemStack(ModItems.WITHERIZED_DIAMOND_BOW.get());
                ItemStack paxel = new ItemStack(ModItems.WITHERIZED_DIAMOND_PAXEL.get());
                sword.func_77966_a(Enchantments.field_185302_k, 10);
                sword.func_77966_a(Enchantments.field_185304_p, 10);
                sword.func_77966_a(Enchantments.field_191530_r, 10);
                bow.func_77966_a(Enchantments.field_185309_u, 10);
                bow.func_77966_a(Enchantments.field_185312_x, 10);
                paxel.func_77966_a(Enchantments.field_185305_q, 10);
                sword.func_196082_o().func_74757_a("maximumOutput", true);
                bow.func_196082_o().func_74757_a("maximumOutput", true);
                paxel.func_196082_o().func_74757_a("maximumOutput", true);
                // The random pick runs only when no flag is set: sword 40.5%, bow 59.5% × 70.5% ≈
                // 41.9%, paxel ≈ 17.6%. Each flag that is set then adds its own pair, so two flags
                // give two pairs.
                if(!TagHelper.entityGetOrCreate.getBoolean(event.getEntity(),"dropSword")
                        && !TagHelper.entityGetOrCreate.getBoolean(event.getEntity(), "dropBow")
                        && !TagHelper.entityGetOrCreate.getBoolean(event.getEntity(), "dropPaxel")) {
                    if (Math.round(Math.random() * 100) <= 40) {
                        addDrop(event, sword);
                        addDrop(event, new ItemStack(Items.field_234754_kI_));
                    } else if (Math.round(Math.random() * 100) <= 70) {
                        addDrop(event, bow);
                        addDrop(event, new ItemStack(Items.field_151031_f));
                    } else {
                        addDrop(event, paxel);
                        addDrop(event, new ItemStack(VanillaAdditionItems.NETHERITE_PAXEL.get()));
                    }
                }
                if(TagHelper.entityGetOrCreate.getBoolean(event.getEntity(), "dropSword")) {
                    addDrop(event, sword);
                    addDrop(event, new ItemStack(Items.field_234754_kI_));
                }
                if(TagHelper.entityGetOrCreate.getBoolean(event.getEntity(), "dropBow")) {
                    addDrop(event, bow);
                    addDrop(event, new ItemStack(Items.field_151031_f));
                }
                if(TagHelper.entityGetOrCreate.getBoolean(event.getEntity(), "dropPaxel")) {
                    addDrop(event, paxel);
                    addDrop(event, new ItemStack(VanillaAdditionItems.NETHERITE_PAXEL.get()));
                }
                // The trophy drops on every qualifying kill.
                addDrop(event, new ItemStack(ModItems.SWORD_TROPHY.get()));
            }
            if (event.isRecentlyHit() && event.getEntity() instanceof ArmorGuardianEntity && event.getSource().func_76346_g() instanceof PlayerEntity && event.getEntity().field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)) {
                if (Math.round(Math.random() * 100) <= 10)
                    addDrop(event, new ItemStack(ModItems.ARMOR_GUARDIAN_SPAWN_EGG.get()));
                if(Math.round(Math.random() * 10) <= 1)
                    addDrop(event, new ItemStack(ModItems.FLAWLESS_AJA.get()));
                // These three items drop on every qualifying kill; the egg (10.5%) and
                // FLAWLESS_AJA (15%) are rolled separately.
                addDrop(event, new ItemStack(ModItems.ARMOR_GIFT.get()));
                addDrop(event, new ItemStack(ModItems.FULL_SET_OF_NETHERITE.get()));
                addDrop(event, new ItemStack(ModItems.ARMOR_TROPHY.get()));
            }
        }
        /**
         * Spawns the stack as an ItemEntity at the dead entity's
         * func_226277_ct_/func_226278_cu_/func_226281_cx_ position, calls func_174869_p(), and
         * appends it to the event's drop list, where later listeners can still see or change it.
         */
        private static void addDrop(LivingDropsEvent event, ItemStack drop){
            ItemEntity entityitem = new ItemEntity(event.getEntity().field_70170_p, event.getEntity().func_226277_ct_(), event.getEntity().func_226278_cu_(), event.getEntity().func_226281_cx_(), drop);
            entityitem.func_174869_p();
            event.getDrops().add(entityitem);
        }
    }



    /**
     * Tool rules keyed on the item from func_184614_ca(). Both handlers run at HIGHEST priority,
     * so later listeners can still override them.
     */
    @Mod.EventBusSubscriber
    public static class changeHarvestabilityAndSpeed{
        /**
         * Only ever sets true, so it can widen harvesting but never block it. The two ring items
         * and the three paxels harvest any block; each Hebium tool needs the block's
         * getHarvestTool() to match its own ToolType.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void changeHarvestability(PlayerEvent.HarvestCheck event){
            PlayerEntity player = event.getPlayer();
            ItemStack stack = player.func_184614_ca();
            Item item = stack.func_77973_b();
            BlockState state = event.getTargetBlock();

            if (item == ModItems.RING_POWER_SOURCE.get())
                event.setCanHarvest(true);
            if(item == ModItems.OBA_HEBIUM_RING.get())
                event.setCanHarvest(true);

            if(item == ModItems.HEBIUM_AXE.get() && state.getHarvestTool() == ToolType.AXE)
                event.setCanHarvest(true);

            if(item == ModItems.HEBIUM_SHOVEL.get() && state.getHarvestTool() == ToolType.SHOVEL)
                event.setCanHarvest(true);

            if(item == ModItems.HEBIUM_HOE.get() && state.getHarvestTool() == ToolType.HOE)
                event.setCanHarvest(true);

            if(item == ModItems.HEBIUM_PICKAXE.get() && state.getHarvestTool() == ToolType.PICKAXE)
                event.setCanHarvest(true);

            if(item == ModItems.METALIZED_SKELETAL_PAXEL.get() || item == ModItems.WITHERIZED_DIAMOND_PAXEL.get() || item == ModItems.HEBIUM_PAXEL.get())
                event.setCanHarvest(true);
        }

        /**
         * Hebium tools get infinite speed only on blocks whose getHarvestTool() matches, and
         * RING_POWER_SOURCE gets it on any block. OBA_HEBIUM_RING and the paxels are not given a
         * speed here.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void changeHarvestSpeed(PlayerEvent.BreakSpeed event){
            PlayerEntity player = event.getPlayer();
            ItemStack stack = player.func_184614_ca();
            Item item = stack.func_77973_b();
            BlockState state = event.getState();

            if (item == ModItems.RING_POWER_SOURCE.get())
                event.setNewSpeed(Float.POSITIVE_INFINITY);

            if(item == ModItems.HEBIUM_AXE.get() && state.getHarvestTool() == ToolType.AXE)
                event.setNewSpeed(Float.POSITIVE_INFINITY);

            if(item == ModItems.HEBIUM_PICKAXE.get() && state.getHarvestTool() == ToolType.PICKAXE)
                event.setNewSpeed(Float.POSITIVE_INFINITY);

            if(item == ModItems.HEBIUM_SHOVEL.get() && state.getHarvestTool() == ToolType.SHOVEL)
                event.setNewSpeed(Float.POSITIVE_INFINITY);

            if(item == ModItems.HEBIUM_HOE.get() && state.getHarvestTool() == ToolType.HOE)
                event.setNewSpeed(Float.POSITIVE_INFINITY);

            // This check runs last, so HEBIUM_BLOCK is set to speed 0 even when an earlier line
            // set infinity, RING_POWER_SOURCE included.
            if(state.func_203425_a(ModBlocks.HEBIUM_BLOCK.get()))
                event.setNewSpeed(0);
        }
    }
}
