/*
 * Forge event handlers that give players three statuses, stored as boolean tags named isVampire,
 * isUltimateLifeForm and isAdvancedGoldenSpinUser through TagHelper.entityGetOrCreate, and keep
 * the stat floors and effects that go with them. The end-of-tick handler reads those tags, raises
 * several attributes to fixed floors and refreshes effects. It also counts idleTicks and
 * ticksSinceCombat, which the two hurt handlers reset or arm, so being hurt and hitting others
 * drive its timed bonuses. The clone handler copies the tags and floors onto the new player
 * object, the fall handler cancels falls for two statuses, and the drops handler adds mod items to
 * some mob loot. The handlers share state only through these entity tags.
 */
package com.teltavel.woh.heaven_block.util.custom_events;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.TagHelper;

import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ModJoJoEvents {
    @Mod.EventBusSubscriber
    public static class JoJoReference {
        /**
         * The player after cloning is a separate entity from event.getOriginal(), so each status
         * tag is copied explicitly from the original, and that status's attribute floors are
         * reapplied to the new player.
         */
        @SubscribeEvent
        public static void onPlayerCloned(PlayerEvent.Clone event) { // Maintain the characteristics of the player that are lost when they die or go to another dimension
            if (TagHelper.entityGetOrCreate.getBoolean(event.getOriginal(), "isVampire")) {
                TagHelper.entityGetOrCreate.putBoolean(event.getPlayer(), "isVampire", true);
                // The vampire floors are skipped when the original also has isUltimateLifeForm,
                // because the block below sets higher floors for the same attributes.
                if (!TagHelper.entityGetOrCreate.getBoolean(event.getOriginal(), "isUltimateLifeForm")) {
                    // Each floor check writes func_111128_a only when func_111125_b is below the
                    // floor. For example, a value of 40 stays 40 against the floor of 30, and 12
                    // becomes 30. Objects.requireNonNull throws if func_110148_a returns null for
                    // that attribute.
                    if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 30D)
                        Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233818_a_)).func_111128_a(30D);
                    if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 10D)
                        Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233823_f_)).func_111128_a(10D);
                    if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233820_c_)).func_111125_b() < .3D)
                        Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233820_c_)).func_111128_a(.3D);
                    if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233826_i_)).func_111125_b() < 4D)
                        Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233826_i_)).func_111128_a(4D);
                    if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233827_j_)).func_111125_b() < 5D)
                        Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233827_j_)).func_111128_a(5D);
                    // isWasDeath is false for clones that are not caused by death, so this reset
                    // to 0 happens only on respawn.
                    if (event.isWasDeath())
                        event.getPlayer().func_71024_bL().func_75114_a(0);
                }
            }
            if (TagHelper.entityGetOrCreate.getBoolean(event.getOriginal(), "isUltimateLifeForm")) {
                TagHelper.entityGetOrCreate.putBoolean(event.getPlayer(), "isUltimateLifeForm", true);
                if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 60D)
                    Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233818_a_)).func_111128_a(60D);
                if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 62D)
                    Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233823_f_)).func_111128_a(62D);
                if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233820_c_)).func_111125_b() < .62D)
                    Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233820_c_)).func_111128_a(.62D);
                if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233826_i_)).func_111125_b() < 20D)
                    Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233826_i_)).func_111128_a(20D);
                if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233827_j_)).func_111125_b() < 20D)
                    Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233827_j_)).func_111128_a(20D);
                // The func_75113_a(-20.0F) call runs on every clone of an ultimate life form,
                // whether or not it came from a death.
                event.getPlayer().func_71024_bL().func_75113_a(-20.0F);
                if(event.isWasDeath()){
                    event.getPlayer().func_71024_bL().func_75114_a(20);
                    // carry over the original saturation, capped at 20
                    if(event.getOriginal().func_71024_bL().func_75115_e()>6F&&event.getOriginal().func_71024_bL().func_75115_e()<20)
                        event.getPlayer().func_71024_bL().func_75119_b(event.getOriginal().func_71024_bL().func_75115_e());
                    // An original value of 6 or less is never copied. For example, 12.5 is copied
                    // as 12.5 by the branch above, 25 becomes 20 here, and 4 leaves the new
                    // player's value as it was.
                    if(event.getOriginal().func_71024_bL().func_75115_e()>=20F)
                        event.getPlayer().func_71024_bL().func_75119_b(20F);
                }
            }
            // Spin users get lower floors (24 and 3) and only on two attributes; this block runs
            // even when the other statuses also apply.
            if (TagHelper.entityGetOrCreate.getBoolean(event.getOriginal(), "isAdvancedGoldenSpinUser")) {
                TagHelper.entityGetOrCreate.putBoolean(event.getPlayer(), "isAdvancedGoldenSpinUser", true);
                if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 24D)
                    Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233818_a_)).func_111128_a(24D);
                if (Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 3D)
                    Objects.requireNonNull(event.getPlayer().func_110148_a(Attributes.field_233823_f_)).func_111128_a(3D);
            }
        }
        /**
         * Returns true only when all four checks pass in order: field_70170_p.func_72935_r() is
         * true, func_70013_c() is at least 0.5, func_226660_f_ is true at the block at eye level,
         * and slot 3 of field_71071_by passes func_190926_b.
         */
        public static boolean shouldBurn(PlayerEntity player) {
            if (!player.field_70170_p.func_72935_r())
                return false;
            if (player.func_70013_c() < 0.5D)
                return false;
            // The eye-level Y comes from the integer block Y plus func_70047_e(), truncated by the
            // int cast. For example, Y 64 plus 1.62 gives 65.62, which checks block Y 65.
            if (!player.field_70170_p.func_226660_f_(new BlockPos(player.func_233580_cy_().func_177958_n(), (int) (player.func_233580_cy_().func_177956_o() + player.func_70047_e()), player.func_233580_cy_().func_177952_p())))
                return false;
            return player.field_71071_by.func_70440_f(3).func_190926_b();
        }
        /**
         * These three readers wrap the tag lookups so that every handler checks the status keys
         * with the same spelling.
         */
        public static boolean playerVampires(PlayerEntity player) {
            return TagHelper.entityGetOrCreate.getBoolean(player,"isVampire");
        }
        public static boolean playerUltimateLifeForms(PlayerEntity player) {
            return TagHelper.entityGetOrCreate.getBoolean(player,"isUltimateLifeForm");
        }
        public static boolean playerSpinUsers(PlayerEntity player) {
            return TagHelper.entityGetOrCreate.getBoolean(player,"isAdvancedGoldenSpinUser");
        }

        /**
         * The handler runs at HIGHEST priority on every living update. It grants field_75101_c to
         * ultimate life forms and records the grant in givenFlight, so the grant can be undone
         * once the status is lost.
         */
        @SubscribeEvent(priority= EventPriority.HIGHEST)
        public static void specialULFHandler(LivingEvent.LivingUpdateEvent event) {
            if(event.getEntity()==null)
                return;
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                boolean kars = playerUltimateLifeForms(player);
                boolean ulfFlight = TagHelper.entityGetOrCreate.getBoolean(player,"givenFlight");
                // All of these changes are made only when func_201670_d() is false; the
                // func_71016_p call after each change to field_71075_bZ follows that condition.
                if (!player.field_70170_p.func_201670_d()) {
                    if (kars) {
                        player.field_71075_bZ.field_75101_c = true;
                        player.func_71016_p();
                        // While func_70608_bn() is true, field_71076_b is held at 98 or above, and
                        // a higher value is left alone.
                        if (player.func_70608_bn()) {
                            if(player.field_71076_b < 98)
                                player.field_71076_b = 98;
                        }
                        // field_184617_aD is raised to 3 on each update when it is lower, so it
                        // never stays below 3 while the status lasts.
                        int minTicks = 3;
                        if (player.field_184617_aD < minTicks) {
                            player.field_184617_aD = minTicks;
                        }
                        TagHelper.entityGetOrCreate.putBoolean(player,"givenFlight", true);
                    }
                    // take away flight that was granted as an ultimate life form
                    if (ulfFlight&&!kars) {
                        // When func_184812_l_ or func_175149_v is true, the granted field_75101_c
                        // is left in place, but givenFlight is still cleared below, so this
                        // removal runs only once.
                        if(!(player.func_184812_l_()||player.func_175149_v())){
                            player.field_71075_bZ.field_75101_c=false;
                            player.field_71075_bZ.field_75100_b=false;
                            player.func_71016_p();
                        }
                        TagHelper.entityGetOrCreate.putBoolean(player,"givenFlight", false);
                    }
                }
            }
        }
        /**
         * Runs on each LivingHurtEvent whose victim is a player. When the item returned by
         * func_184614_ca is RING_POWER_SOURCE, the hurt is cancelled with amount 0.
         */
        @SubscribeEvent
        public static void onPlayerHurt(LivingHurtEvent event) {
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                if (player.func_184614_ca().func_77973_b() == ModItems.RING_POWER_SOURCE.get()) {
                    event.setAmount(0.0F);
                    event.setCanceled(true);
                }
                // The timers are reset on every hurt that reaches this handler, ring or not:
                // recentlyHit is cleared, which stops ticksSinceCombat from counting in the tick
                // handler, and both counters go back to 0.
                TagHelper.entityGetOrCreate.putBoolean(player,"recentlyHit", false);
                TagHelper.entityGetOrCreate.putLong(player,"idleTicks", 0L);
                TagHelper.entityGetOrCreate.putLong(player,"ticksSinceCombat", 0L);
            }
        }
        /**
         * Handles the attacking side of LivingHurtEvent, when func_76364_f of the damage source is
         * a player. It arms that player's ticksSinceCombat count and grants the status-based
         * rewards, but only for hits made with an empty func_184614_ca stack.
         */
        @SubscribeEvent
        public static void onEntityHurt(LivingHurtEvent event) {
            if (event.getEntity() instanceof LivingEntity) {
                LivingEntity entity = event.getEntityLiving();
                if (event.getSource().func_76364_f() instanceof PlayerEntity) {
                    PlayerEntity player = (PlayerEntity) event.getSource().func_76364_f();
                    // Setting recentlyHit makes the tick handler start counting ticksSinceCombat
                    // for this attacker, until the attacker is hurt again.
                    TagHelper.entityGetOrCreate.putBoolean(player,"recentlyHit", true);
                    boolean kars = playerUltimateLifeForms(player);
                    boolean dio = playerVampires(player);
                    if (player.func_184614_ca().func_190926_b()) {
                        // Each qualifying hit adds 10 to func_110143_aJ, 7 to func_75116_a and 20
                        // to func_75115_e, as long as func_110143_aJ is above 1. For example, a
                        // value of 8 becomes 18.
                        if(kars && player.func_110143_aJ() > 1.0F){
                            player.func_70606_j(player.func_110143_aJ() + 10.0F);
                            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 7);
                            player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 20.0F);
                            TagHelper.entityGetOrCreate.putLong(player,"idleTicks", 0L);
                        }if (dio && player.func_110143_aJ() > 1.0F) {
                        if (entity instanceof AnimalEntity || entity instanceof VillagerEntity) {
                            player.func_70606_j(player.func_110143_aJ() + 3.0F);
                            player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 3);
                            player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 20.0F);
                        }
                        TagHelper.entityGetOrCreate.putLong(player,"idleTicks", 0L);
                        }
                    }
                }
            }
        }
        /**
         * Runs at HIGHEST priority for every player tick event. Forge fires this event in two
         * phases and on both logical sides, and only the END phase does any work.
         */
        @SubscribeEvent(priority= EventPriority.HIGHEST)
        public static void onPlayerAbilitiesUpdate(TickEvent.PlayerTickEvent event) {
            PlayerEntity player = event.player;
            // The event comes at the start and at the end of each tick; the work runs once, at the end.
            if (event.phase == TickEvent.Phase.END && event.player instanceof PlayerEntity) {
                boolean dio = playerVampires(player);
                boolean kars = playerUltimateLifeForms(player);
                boolean gyro = playerSpinUsers(player);
                if (kars) {
                    // idleTicks is one shared key, so each active status adds 1 per call. For
                    // example, a player with all three statuses gains 3 per tick, which reaches
                    // the thresholds of 200, 300 and 350 sooner.
                    TagHelper.entityGetOrCreate.putLong(player,"idleTicks", TagHelper.entityGetOrCreate.getLong(player,"idleTicks") +1L);
                    // ticksSinceCombat grows only while recentlyHit is true. onEntityHurt sets
                    // that flag when this player deals damage, and onPlayerHurt clears it along
                    // with both counters.
                    if (TagHelper.entityGetOrCreate.getBoolean(player,"recentlyHit"))
                        TagHelper.entityGetOrCreate.putLong(player,"ticksSinceCombat", TagHelper.entityGetOrCreate.getLong(player,"ticksSinceCombat") + 1);
                    if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 60D)
                        Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111128_a(60D);
                    if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 62D)
                        Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111128_a(62D);
                    if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233820_c_)).func_111125_b() < .62D)
                        Objects.requireNonNull(player.func_110148_a(Attributes.field_233820_c_)).func_111128_a(.62D);
                    if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233826_i_)).func_111125_b() < 20D)
                        Objects.requireNonNull(player.func_110148_a(Attributes.field_233826_i_)).func_111128_a(20D);
                    if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233827_j_)).func_111125_b() < 20D)
                        Objects.requireNonNull(player.func_110148_a(Attributes.field_233827_j_)).func_111128_a(20D);
                    // After more than 200 counted ticks, a 150-tick effect at amplifier 1 is
                    // reapplied on every tick.
                    if (TagHelper.entityGetOrCreate.getLong(player,"ticksSinceCombat") > 200L)
                        player.func_195064_c(new EffectInstance(Effects.field_76428_l, 150, 1, false, false));
                    if (TagHelper.entityGetOrCreate.getLong(player,"idleTicks") > 200)
                        player.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 0, false, false));
                    // These 5-tick effects are reapplied on every call, so they last only while
                    // the status and the handler keep running.
                    player.func_195064_c(new EffectInstance(Effects.field_76429_m, 5, 3, false, false));
                    player.func_195064_c(new EffectInstance(Effects.field_76424_c, 5, 2, false, false));
                    player.func_195064_c(new EffectInstance(Effects.field_76430_j, 5, 1, false, false));
                    player.func_195064_c(new EffectInstance(Effects.field_76422_e, 5, 2, false, false));
                    player.func_195064_c(new EffectInstance(Effects.field_76439_r, 300, 0, false, false));
                    player.func_70066_B();
                    player.func_70050_g(300);
                    // field_70173_aa % 10 == 0 limits this 1-tick effect to one tick in ten.
                    if (player.field_70173_aa % 10 == 0)
                        player.func_195064_c(new EffectInstance(Effects.field_76432_h, 1, 0, false, false));
                }
                if (dio) {
                    TagHelper.entityGetOrCreate.putLong(player,"idleTicks", TagHelper.entityGetOrCreate.getLong(player,"idleTicks") +1L);
                    // The vampire rules apply only to players who are not also ultimate life
                    // forms; the idleTicks increment above still runs for both.
                    if (!kars) {
                        player.func_195064_c(new EffectInstance(Effects.field_76438_s, 200, 27));
                        // When shouldBurn is true, five effects are removed and, when
                        // func_201670_d() is false, func_241209_g_(160) is called on every tick
                        // that the check holds.
                        if (shouldBurn(player)) {
                            player.func_195063_d(Effects.field_76428_l);
                            player.func_195063_d(Effects.field_76422_e);
                            player.func_195063_d(Effects.field_76439_r);
                            player.func_195063_d(Effects.field_76429_m);
                            player.func_195063_d(Effects.field_76430_j);
                            if (!player.field_70170_p.func_201670_d())
                                player.func_241209_g_(160);
                        }
                        // shouldBurn is evaluated again here, after the burn branch has changed
                        // effects. The fed branch runs only when this second call returns false.
                        if (!shouldBurn(player)) {
                            // At 7 or more from func_75116_a, the vampire floors and effects are
                            // applied. Below 7, effects are stripped and four attributes are
                            // capped.
                            if (player.func_71024_bL().func_75116_a() >= 7) {
                                if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 30D)
                                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111128_a(30D);
                                if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 10D)
                                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111128_a(10D);
                                if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233820_c_)).func_111125_b() < .3D)
                                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233820_c_)).func_111128_a(.3D);
                                if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233826_i_)).func_111125_b() < 4D)
                                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233826_i_)).func_111128_a(4D);
                                if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233827_j_)).func_111125_b() < 5D)
                                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233827_j_)).func_111128_a(5D);
                                if (TagHelper.entityGetOrCreate.getLong(player,"idleTicks") > 300L)
                                    player.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 0, false, false));
                                player.func_195064_c(new EffectInstance(Effects.field_76429_m, 5, 1, false, false));
                                player.func_195064_c(new EffectInstance(Effects.field_76424_c, 5, 1, false, false));
                                player.func_195064_c(new EffectInstance(Effects.field_76430_j, 5, 0, false, false));
                                player.func_195064_c(new EffectInstance(Effects.field_76422_e, 200, 1, false, false));
                                player.func_195064_c(new EffectInstance(Effects.field_76439_r, 300, 0, false, false));
                            } else {
                                player.func_195063_d(Effects.field_76428_l);
                                player.func_195063_d(Effects.field_76422_e);
                                player.func_195063_d(Effects.field_76439_r);
                                player.func_195063_d(Effects.field_76429_m);
                                player.func_195063_d(Effects.field_76430_j);
                                player.func_195063_d(Effects.field_76424_c);
                                // These checks cap values instead of raising them. For example, 30
                                // on the first attribute drops to 20, while 15 stays.
                                // field_233820_c_ is not capped in this branch.
                                if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111125_b() > 20)
                                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111128_a(20);
                                if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111125_b() > 2D)
                                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111128_a(2D);
                                if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233826_i_)).func_111125_b() > 0D)
                                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233826_i_)).func_111128_a(0D);
                                if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233827_j_)).func_111125_b() > 0D)
                                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233827_j_)).func_111128_a(0D);
                            }
                        }
                        // func_70050_g(900) is applied only while func_70090_H() is false, whether
                        // or not the player burns.
                        if (!player.func_70090_H())
                            player.func_70050_g(900);
                    }
                }
                if (gyro) {
                    TagHelper.entityGetOrCreate.putLong(player,"idleTicks", TagHelper.entityGetOrCreate.getLong(player,"idleTicks") +1L);
                    // Spin-user floors and effects apply only when neither of the other statuses
                    // is set, because those statuses bring their own higher floors.
                    if (!kars&&!dio) {
                        if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 24D)
                            Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111128_a(24D);
                        if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 3D)
                            Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111128_a(3D);
                        // The effects need func_110143_aJ of 5 or more. Below that, three effects
                        // are removed on each tick instead.
                        if (player.func_110143_aJ() >= 5.0F) {
                            if (TagHelper.entityGetOrCreate.getLong(player,"idleTicks") > 350L)
                                player.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 0, false, false));
                            player.func_195064_c(new EffectInstance(Effects.field_76429_m, 5, 0, false, false));
                            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 5, 1, false, false));
                            player.func_195064_c(new EffectInstance(Effects.field_76422_e, 5, 1, false, false));
                        } else {
                            player.func_195063_d(Effects.field_76428_l);
                            player.func_195063_d(Effects.field_76422_e);
                            player.func_195063_d(Effects.field_76439_r);
                        }
                    }
                }
            }
        }
        /**
         * Runs at HIGHEST priority, so the fall is cancelled for vampires and ultimate life forms
         * before lower-priority listeners see it. The distance, the damage multiplier and the
         * player's field_70143_R are also zeroed.
         */
        @SubscribeEvent(priority= EventPriority.HIGHEST)
        public static void onPlayerFall(LivingFallEvent event) {
            Entity entity = event.getEntity();
            if (entity instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                boolean kars = playerUltimateLifeForms(player);
                boolean dio = playerVampires(player);
                if (kars || dio) {
                    event.setCanceled(true);
                    event.setDistance(0.0F);
                    event.setDamageMultiplier(0.0F);
                    player.field_70143_R = 0.0F;
                }
            }
        }
        /**
         * Adds extra ItemEntity drops at the dying entity's position. Each new drop first calls
         * func_174869_p, then goes into event.getDrops(), and only when the
         * GameRules.field_223602_e check passes.
         */
        @SubscribeEvent
        public static void onLivingDrops(LivingDropsEvent event) {
            // This braceless if covers only the wolf/villager statement below. The zombie block at
            // 314 runs whatever the damage source.
            if (event.getSource().func_76346_g() instanceof PlayerEntity)
                if ((event.isRecentlyHit() && event.getEntity() instanceof WolfEntity) || (event.isRecentlyHit() && event.getEntity() instanceof VillagerEntity)) {
                    if (event.getEntity().field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)) {
                        ItemEntity itemEntity = new ItemEntity(event.getEntity().field_70170_p, event.getEntity().func_226277_ct_(), event.getEntity().func_226278_cu_(), event.getEntity().func_226281_cx_(), new ItemStack(ModItems.BLOOD_DROPLET.get(), 1));
                        itemEntity.func_174869_p();
                        event.getDrops().add(itemEntity);
                    }
                }
            if(event.getEntity() instanceof ZombieEntity){
                if(event.getEntity().field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)){
                    // Math.round(Math.random() * 10) is at most 3 when the raw value is below 3.5,
                    // so this drop has a 35% chance.
                    if (Math.round(Math.random() * 10) <= 3L) {
                        ItemEntity itemEntity = new ItemEntity(event.getEntity().field_70170_p, event.getEntity().func_226277_ct_(), event.getEntity().func_226278_cu_(), event.getEntity().func_226281_cx_(), new ItemStack(ModItems.ROKAKAKA.get(), 1));
                        itemEntity.func_174869_p();
                        event.getDrops().add(itemEntity);
                    }
                    // Rounding at or below 4 needs a raw value under 4.5 out of 10000, a 0.045%
                    // chance. When this roll fails, the else branch makes two further rolls.
                    if (Math.round(Math.random() * 10000) <= 4L) {
                        ItemEntity itemEntity = new ItemEntity(event.getEntity().field_70170_p, event.getEntity().func_226277_ct_(), event.getEntity().func_226278_cu_(), event.getEntity().func_226281_cx_(), new ItemStack(ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get(), 1));
                        itemEntity.func_174869_p();
                        event.getDrops().add(itemEntity);
                    }else{
                        // Each of these two rolls passes when the raw value is below 2.5 out of
                        // 100, a 2.5% chance. The rolls are independent, so both items can drop
                        // together.
                        if (Math.round(Math.random() * 100) <= 2L) {
                            ItemEntity itemEntity = new ItemEntity(event.getEntity().field_70170_p, event.getEntity().func_226277_ct_(), event.getEntity().func_226278_cu_(), event.getEntity().func_226281_cx_(), new ItemStack(ModItems.STONE_MASK.get(), 1));
                            itemEntity.func_174869_p();
                            event.getDrops().add(itemEntity);
                        }
                        if (Math.round(Math.random() * 100) <= 2L) {
                            ItemEntity itemEntity = new ItemEntity(event.getEntity().field_70170_p, event.getEntity().func_226277_ct_(), event.getEntity().func_226278_cu_(), event.getEntity().func_226281_cx_(), new ItemStack(ModItems.FLAWLESS_AJA.get(), 1));
                            itemEntity.func_174869_p();
                            event.getDrops().add(itemEntity);
                        }
                    }
                }
            }
        }
    }
}
