/*
 * Forge event handlers give tameable entities, foxes and parrots a set of buffs, with all progress
 * kept as per-entity values in TagHelper.entityGetOrCreate under string keys. Right-clicking a
 * target with one of three main-hand items moves it through stages: the first item tames it or
 * sets "eatenEGR", the second sets "activatedAOM", and the third either clears "FreeLifeCooldown"
 * or adds to "TotemCount". Once both flags are set, the death handler spends the cooldown or a
 * totem to cancel death. The tick handler counts the timers down and enforces attribute floors.
 * The hurt and attack handlers scale incoming damage and block repeat hits, using "hRTR" and
 * "protectionAmount".
 */
package com.teltavel.woh.heaven_block.util.custom_events;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.TagHelper;

import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.passive.FoxEntity;
import net.minecraft.entity.passive.ParrotEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Holds no state or members of its own; all behaviour sits in the nested subscriber class.
 */
public class ModBuffEvents {

    @Mod.EventBusSubscriber
    public static class BuffTameableEntity {

        /**
         * Makes the player the owner of the entity by passing the player's func_110124_au() value
         * to the owner setter of whichever type matches. Each type check is separate, so a type
         * that matches more than one of them runs each matching block.
         */
        public static void setTamed(Entity entity, PlayerEntity player) {

            // Besides setting the owner and passing true to func_70903_f, passes false to both
            // func_233686_v_ and func_233687_w_.
            if (entity instanceof TameableEntity) {
                TameableEntity tameable = (TameableEntity) entity;
                tameable.func_70903_f(true);
                tameable.func_184754_b(player.func_110124_au());
                tameable.func_233686_v_(false);
                tameable.func_233687_w_(false);
            }

            // Horses use their own flag and owner setters, since they are not TameableEntity.
            if (entity instanceof AbstractHorseEntity) {
                AbstractHorseEntity horse = (AbstractHorseEntity) entity;
                horse.func_110234_j(true);
                horse.func_184779_b(player.func_110124_au());
            }

            if (entity instanceof ParrotEntity) {
                ParrotEntity parrot = (ParrotEntity) entity;
                parrot.func_70903_f(true);
                parrot.func_184754_b(player.func_110124_au());
                parrot.func_233686_v_(false);
                parrot.func_233687_w_(false);
            }

        }

        /**
         * Returns true only for a supported type whose owned-state getter is false, meaning it can
         * still be tamed. Foxes and any other type fall through to false, so callers treat a fox
         * like an already-owned pet and send it down the "!canTame" paths.
         */
        public static boolean canTame(Entity entity) {

            if (entity instanceof TameableEntity) {
                TameableEntity tameable = (TameableEntity) entity;
                return !tameable.func_70909_n();
            }

            if (entity instanceof AbstractHorseEntity) {
                AbstractHorseEntity horse = (AbstractHorseEntity) entity;
                return !horse.func_110248_bS();
            }

            if (entity instanceof ParrotEntity) {
                ParrotEntity parrot = (ParrotEntity) entity;
                return !parrot.func_70909_n();
            }

            // Any other entity type, foxes included, counts as not tameable.
            return false;
        }

        /**
         * Checks whether the player owns the entity by comparing its stored owner value with the
         * player's func_110124_au().
         */
        public static boolean isSameUUID(Entity entity, PlayerEntity player) {

            if (entity instanceof TameableEntity) {
                TameableEntity tameable = (TameableEntity) entity;
                // Objects.equals keeps a null owner from throwing; a null owner simply fails to
                // match a player's non-null value.
                return Objects.equals(tameable.func_184753_b(), player.func_110124_au());
            }

            if (entity instanceof ParrotEntity) {
                ParrotEntity parrot = (ParrotEntity) entity;
                return Objects.equals(parrot.func_184753_b(), player.func_110124_au());
            }

            // Horses and foxes always get false here, which is why the callers add a separate
            // FoxEntity check.
            return false;
        }


        /**
         * Sets the scope of every handler below: only these three types are buffed, and all of
         * them are LivingEntity subclasses, so the later casts to LivingEntity hold.
         */
        public static boolean canApplyBuff(Entity entity) {
            return entity instanceof TameableEntity || entity instanceof FoxEntity || entity instanceof ParrotEntity;
        }

        /**
         * Cancels death for buffed entities in one of two ways: a stored totem, or the free life
         * when its cooldown has run out.
         */
        @SubscribeEvent
        public static void onEntityDeath(LivingDeathEvent event) {
            if (canApplyBuff(event.getEntity())) {
                LivingEntity entity = event.getEntityLiving();

                // These three calls run on every death of a supported entity, before any tag check
                // and whether or not the death is later cancelled.
                entity.func_195061_cb();
                entity.func_70651_bq().clear();
                entity.func_193076_bZ().clear();

                // Both stage flags must be set; an entity with only "eatenEGR" dies normally.
                if (TagHelper.entityGetOrCreate.getBoolean(entity, "eatenEGR") && TagHelper.entityGetOrCreate.getBoolean(entity, "activatedAOM")) {

                    // The totem path needs the free life to be on cooldown (above 1) and at least
                    // one totem. The free-life check below needs a cooldown of 1 or less, and this
                    // branch leaves the cooldown untouched, so at most one of the two runs for a
                    // given death.
                    if (TagHelper.entityGetOrCreate.getLong(entity, "FreeLifeCooldown") > 1 && TagHelper.entityGetOrCreate.getLong(entity, "TotemCount") > 0) {

                        // Particles and the sound command can only be issued on the server world;
                        // the cancellation below still happens on either side.
                        if (entity.field_70170_p instanceof ServerWorld) {

                            ((ServerWorld) entity.field_70170_p).func_195598_a(ParticleTypes.field_197604_O, entity.func_226277_ct_(), entity.func_226278_cu_() + 1, entity.func_226281_cx_(), 99, 0.5, 0.5, 0.5, 1.0);

                            ((ServerWorld) entity.field_70170_p).func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_201009_a(entity.func_213303_ch()).func_197033_a(4).func_197031_a(), "execute as @p run playsound minecraft:item.totem.use master @s ~ ~ ~ 0.62 1");

                        }

                        //totem of undying
                        event.setCanceled(true);
                        // Sets fixed values of 6 and 8 and then clears the same three collections
                        // as at the start, so the revived entity does not keep state from its
                        // fatal moment.
                        entity.func_70606_j(6.0F);
                        entity.func_110149_m(8.0F);
                        entity.func_195061_cb();
                        entity.func_70651_bq().clear();
                        entity.func_193076_bZ().clear();
                        // The effect durations are in ticks: 30 * 60 = 1800 ticks, which is 90
                        // seconds at 20 ticks per second. The amplifiers 1, 3 and 0 give levels
                        // II, IV and I.
                        entity.func_195064_c(new EffectInstance(Effects.field_76428_l, 30 * 60, 1, false, true));
                        entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 30 * 60, 3, false, true));
                        entity.func_195064_c(new EffectInstance(Effects.field_76426_n, 30 * 60, 0, false, true));

                        // Spends one totem. For example, a count of 3 becomes 2, and a count of 1
                        // becomes 0, which ends this path until more totems are added by
                        // right-click.
                        TagHelper.entityGetOrCreate.putLong(entity, "TotemCount", TagHelper.entityGetOrCreate.getLong(entity, "TotemCount") - 1);

                        // Caps "protectionAmount" at 13 so the damage factor in onHurt stops at 1
                        // - 13/15 = 2/15.
                        if (TagHelper.entityGetOrCreate.getLong(entity, "protectionAmount") < 13) {
                            TagHelper.entityGetOrCreate.putLong(entity, "protectionAmount", TagHelper.entityGetOrCreate.getLong(entity, "protectionAmount") + 1);
                        }

                    }

                    // A cooldown of 1 or 0 means the free life is ready. It sets the value to 1
                    // and restarts the cooldown at 3601, which the tick handler lowers by one each
                    // update.
                    if (TagHelper.entityGetOrCreate.getLong(entity, "FreeLifeCooldown") <= 1) {
                        event.setCanceled(true);
                        entity.func_70606_j(1.0F);
                        // 3601 ticks count down to 1 after 3600 updates, which is about 180
                        // seconds at 20 ticks per second.
                        TagHelper.entityGetOrCreate.putLong(entity, "FreeLifeCooldown", 3601);
                    }
                }


            }

        }

        /**
         * Runs once per living update for each supported entity. It keeps the counters in range,
         * runs the timers and applies the buffs that last while both flags are set.
         */
        @SubscribeEvent
        public static void onEntityTicking(LivingEvent.LivingUpdateEvent event) {
            // Returns early when the event has no entity, so the type test and tag reads below
            // never see null.
            if (event.getEntity() == null) return;

            if (canApplyBuff(event.getEntity())) {
                LivingEntity entity = event.getEntityLiving();

                // Clamping negative values to 0 keeps the divisor "protectionAmount + 2" in onHurt
                // at 2 or more.
                if (TagHelper.entityGetOrCreate.getLong(entity, "protectionAmount") < 0) {
                    TagHelper.entityGetOrCreate.putLong(entity, "protectionAmount", 0);
                }

                if (TagHelper.entityGetOrCreate.getLong(entity, "TotemCount") < 0) {
                    TagHelper.entityGetOrCreate.putLong(entity, "TotemCount", 0);
                }

                // "hRTR" is set to 20 by onHurt and drops by one per update here until it reaches
                // 0. onDamage reads it to block attacks for the first ten updates after a hit.
                if (TagHelper.entityGetOrCreate.getLong(entity, "hRTR") > 0) {
                    TagHelper.entityGetOrCreate.putLong(entity, "hRTR", TagHelper.entityGetOrCreate.getLong(entity, "hRTR") - 1);
                }

                // Keeps "hRTR" at 20 or below even if a larger value was stored elsewhere.
                if (TagHelper.entityGetOrCreate.getLong(entity, "hRTR") > 20) {
                    TagHelper.entityGetOrCreate.putLong(entity, "hRTR", 20);
                }

                // The buffs below apply only once both stage flags are set.
                if (TagHelper.entityGetOrCreate.getBoolean(entity, "eatenEGR") && TagHelper.entityGetOrCreate.getBoolean(entity, "activatedAOM")) {

                    // When field_70173_aa is a multiple of 20, adds 1 through func_70606_j. It is
                    // skipped while func_110143_aJ() is 1 or less, or while func_70089_S() is
                    // false.
                    if (entity.field_70173_aa % 20 == 0 && entity.func_110143_aJ() > 1 && entity.func_70089_S()) {
                        entity.func_70606_j(entity.func_110143_aJ() + 1);
                    }

                    // Each attribute block raises a base value to a floor and never lowers it, so
                    // a base that is already higher keeps its value. The null check skips any
                    // entity that lacks the attribute.
                    if (entity.func_110148_a(Attributes.field_233818_a_) != null && Objects.requireNonNull(entity.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 80.0D) {
                        Objects.requireNonNull(entity.func_110148_a(Attributes.field_233818_a_)).func_111128_a(80.0D);
                    }

                    if (entity.func_110148_a(Attributes.field_233823_f_) != null && Objects.requireNonNull(entity.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 10.0D) {
                        Objects.requireNonNull(entity.func_110148_a(Attributes.field_233823_f_)).func_111128_a(10.0D);
                    }

                    if (entity.func_110148_a(Attributes.field_233826_i_) != null && Objects.requireNonNull(entity.func_110148_a(Attributes.field_233826_i_)).func_111125_b() < 20.0D) {
                        Objects.requireNonNull(entity.func_110148_a(Attributes.field_233826_i_)).func_111128_a(20.0D);
                    }
                    if (entity.func_110148_a(Attributes.field_233827_j_) != null && Objects.requireNonNull(entity.func_110148_a(Attributes.field_233827_j_)).func_111125_b() < 20.0D) {
                        Objects.requireNonNull(entity.func_110148_a(Attributes.field_233827_j_)).func_111128_a(20.0D);
                    }
                    if (entity.func_110148_a(Attributes.field_233823_f_) != null && Objects.requireNonNull(entity.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 10.0D) {
                        Objects.requireNonNull(entity.func_110148_a(Attributes.field_233823_f_)).func_111128_a(10.0D);
                    }

                    // For AbstractHorseEntity instances only, raises the field_233821_d_ base to
                    // at least 0.45.
                    if (entity instanceof AbstractHorseEntity) {
                        if (entity.func_110148_a(Attributes.field_233821_d_) != null && Objects.requireNonNull(entity.func_110148_a(Attributes.field_233821_d_)).func_111125_b() < 0.45D) {
                            Objects.requireNonNull(entity.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.45D);
                        }
                    }

                }

                // Counts the free-life cooldown down by one per update, stopping at 0.
                // onEntityDeath treats any value of 1 or less as ready.
                if (TagHelper.entityGetOrCreate.getLong(entity, "FreeLifeCooldown") > 0) {
                    TagHelper.entityGetOrCreate.putLong(entity, "FreeLifeCooldown", (TagHelper.entityGetOrCreate.getLong(entity, "FreeLifeCooldown") - 1));
                }


            }

        }

        /**
         * Right-click handler for the three stage items. Each item check below reads the main-hand
         * stack again, so the checks run one after another on the same click.
         */
        @SubscribeEvent
        public static void rightClickEntity(PlayerInteractEvent.EntityInteract event) {
            // The event comes once for each hand; the items are read from the main hand only.
            if (event.getHand() != Hand.MAIN_HAND) return;
            PlayerEntity player = event.getPlayer();

            // Non-supported targets are ignored, which also makes the cast to LivingEntity on the
            // next line hold.
            if (canApplyBuff(event.getTarget())) {
                LivingEntity target = (LivingEntity) event.getTarget();

                // The first-stage item taming a free target, or marking an owned pet or a fox with
                // "eatenEGR". It applies the effects on every use, whichever branch follows.
                if (player.func_184614_ca().func_77973_b() == ModItems.ROKAKAKA_ENCHANTED_GOLDEN.get()) {

                    // The particles appear only when func_110143_aJ() plus 0.1 is below
                    // func_110138_aP(). The 0.1 margin keeps a value that is only a fraction below
                    // from counting.
                    if (target.func_110143_aJ() + 0.1 < target.func_110138_aP()) {
                        if (player.field_70170_p instanceof ServerWorld) {

                            ((ServerWorld) player.field_70170_p).func_195598_a(ParticleTypes.field_197633_z, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + 0.5, target.func_213303_ch().field_72449_c, 3, 0.5, 0.0, 0.5, 3.0);
                            ((ServerWorld) player.field_70170_p).func_195598_a(ParticleTypes.field_197633_z, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + 0.5, target.func_213303_ch().field_72449_c, 3, 0.5, 0.0, 0.5, 3.0);
                            ((ServerWorld) player.field_70170_p).func_195598_a(ParticleTypes.field_197633_z, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + 0.5, target.func_213303_ch().field_72449_c, 3, 0.5, 0.0, 0.5, 3.0);

                        }
                    }

                    // Each effect lasts 20 * 60 * 10 = 12000 ticks, which is 10 minutes at 20
                    // ticks per second. The first uses amplifier 127, level 128.
                    target.func_195064_c(new EffectInstance(Effects.field_76428_l, 20 * 60 * 10, 127, false, true));
                    target.func_195064_c(new EffectInstance(Effects.field_76429_m, 20 * 60 * 10, 3, false, true));
                    target.func_195064_c(new EffectInstance(Effects.field_76424_c, 20 * 60 * 10, 2, false, true));
                    target.func_195064_c(new EffectInstance(Effects.field_76430_j, 20 * 60 * 10, 1, false, true));
                    target.func_195064_c(new EffectInstance(Effects.field_76422_e, 20 * 60 * 10, 2, false, true));
                    target.func_195064_c(new EffectInstance(Effects.field_76439_r, 20 * 60 * 10, 0, false, true));
                    target.func_195064_c(new EffectInstance(Effects.field_76443_y, 20 * 60 * 10, 1, false, true));
                    target.func_195064_c(new EffectInstance(Effects.field_76426_n, 20 * 60 * 10, 0, false, true));

                    player.field_70170_p.func_217384_a(null, player, SoundEvents.field_187537_bA, SoundCategory.NEUTRAL, 0.62F, 1);
                    // Takes one item from the main-hand stack unless func_184812_l_() is true;
                    // this consume rule repeats for each item below.
                    if (!player.func_184812_l_()) {
                        player.func_184614_ca().func_190920_e(player.func_184614_ca().func_190916_E() - 1);
                    }

                    // An already-owned target, or a fox (canTame is false for foxes), takes this
                    // branch; a target that can still be tamed goes to the else branch.
                    if (!canTame(target)) {
                        // Only a player whose own "isUltimateLifeForm" flag is set can give the
                        // target its "eatenEGR" flag.
                        if (TagHelper.entityGetOrCreate.getBoolean(player, "isUltimateLifeForm")) {

                            // foxes qualify without an owner check
                            if (isSameUUID(target, player) || target instanceof FoxEntity) {

                                // The sound plays only the first time, because the flag is set
                                // right after it.
                                if (!TagHelper.entityGetOrCreate.getBoolean(target, "eatenEGR") && player.field_70170_p instanceof ServerWorld) {
                                    player.field_70170_p.func_217384_a(null, target, SoundEvents.field_187942_hp, SoundCategory.NEUTRAL, 0.62F, 1);
                                }

                                // Setting the flag again on later uses changes nothing, but the
                                // item is still consumed above.
                                TagHelper.entityGetOrCreate.putBoolean(target, "eatenEGR", true);
                            }
                        }
                    } else if (canTame(target)) {
                        // Taming on this click does not set "eatenEGR"; a second use on the
                        // now-owned target is needed for that.
                        setTamed(target, player);

                        if (player.field_70170_p instanceof ServerWorld) {

                            ServerWorld worldServer = (ServerWorld) player.field_70170_p;

                            // The particles appear at the target's position, raised by
                            // func_70047_e().
                            worldServer.func_195598_a(ParticleTypes.field_197633_z, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + target.func_70047_e(), target.func_213303_ch().field_72449_c, 3, 0.5, 0.0, 0.5, 3.0);
                            worldServer.func_195598_a(ParticleTypes.field_197633_z, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + target.func_70047_e(), target.func_213303_ch().field_72449_c, 3, 0.5, 0.0, 0.5, 3.0);
                            worldServer.func_195598_a(ParticleTypes.field_197633_z, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + target.func_70047_e(), target.func_213303_ch().field_72449_c, 3, 0.5, 0.0, 0.5, 3.0);

                        }

                    }
                }

                // The second-stage item sets "activatedAOM" on a target that already has
                // "eatenEGR". The checks match the first item's, so the player needs
                // "isUltimateLifeForm" and the target must be owned by this player or be a fox.
                if (player.func_184614_ca().func_77973_b() == ModItems.METALIZED_SKELETAL_INGOT.get()) {

                    if (TagHelper.entityGetOrCreate.getBoolean(player, "isUltimateLifeForm")) {
                        if (TagHelper.entityGetOrCreate.getBoolean(target, "eatenEGR") && !canTame(target)) {

                            if (isSameUUID(target, player) || target instanceof FoxEntity) {

                                // The sound, the particles and the item cost happen only while
                                // "activatedAOM" is still false, so using the item again on an
                                // activated target costs nothing.
                                if (!TagHelper.entityGetOrCreate.getBoolean(target, "activatedAOM")) {
                                    if (player.field_70170_p instanceof ServerWorld) {

                                        ServerWorld worldServer = (ServerWorld) player.field_70170_p;

                                        worldServer.func_217384_a(null, target, SoundEvents.field_187849_gA, SoundCategory.NEUTRAL, 0.62F, 1);

                                        worldServer.func_195598_a(ParticleTypes.field_197594_E, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + target.func_70047_e(), target.func_213303_ch().field_72449_c, 3, 0.5, 0.0, 0.5, 3.0);
                                        worldServer.func_195598_a(ParticleTypes.field_197594_E, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + target.func_70047_e(), target.func_213303_ch().field_72449_c, 3, 0.5, 0.0, 0.5, 3.0);
                                        worldServer.func_195598_a(ParticleTypes.field_197594_E, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + target.func_70047_e(), target.func_213303_ch().field_72449_c, 3, 0.5, 0.0, 0.5, 3.0);
                                    }

                                    if (!player.func_184812_l_()) {
                                        player.func_184614_ca().func_190920_e(player.func_184614_ca().func_190916_E() - 1);
                                    }

                                }

                                // This runs whenever the checks pass and is harmless to repeat,
                                // because the flag is only ever set to true.
                                TagHelper.entityGetOrCreate.putBoolean(target, "activatedAOM", true);
                            }
                        }


                    }
                }


                // A third item that works only on fully activated targets. It either clears a
                // running free-life cooldown or, when none is running, adds a totem.
                if (player.func_184614_ca().func_77973_b() == Items.field_190929_cY) {

                    if (TagHelper.entityGetOrCreate.getBoolean(target, "eatenEGR") && TagHelper.entityGetOrCreate.getBoolean(target, "activatedAOM") && !canTame(target)) {
                        if (isSameUUID(target, player) || target instanceof FoxEntity) {

                            // A running cooldown takes priority: any positive value is reset to 0,
                            // so the next death uses the free life. No totem is added on this
                            // click.
                            if (TagHelper.entityGetOrCreate.getLong(target, "FreeLifeCooldown") > 0) {
                                TagHelper.entityGetOrCreate.putLong(target, "FreeLifeCooldown", 0);

                                if (player.field_70170_p instanceof ServerWorld) {
                                    ServerWorld worldServer = (ServerWorld) player.field_70170_p;
                                    worldServer.func_217384_a(null, target, SoundEvents.field_193777_bb, SoundCategory.NEUTRAL, 1.62F, 1);
                                }

                                if (!player.func_184812_l_()) {
                                    player.func_184614_ca().func_190920_e(player.func_184614_ca().func_190916_E() - 1);
                                }
                            } else if (player.func_184812_l_() || TagHelper.entityGetOrCreate.getLong(target, "TotemCount") < 5) {
                                // Reached only when there is no cooldown and either
                                // func_184812_l_() is true or the count is below 5.
                                if (player.field_70170_p instanceof ServerWorld) {
                                    ServerWorld worldServer = (ServerWorld) player.field_70170_p;
                                    worldServer.func_217384_a(null, target, SoundEvents.field_187802_ec, SoundCategory.NEUTRAL, 0.62F, 1);

                                    worldServer.func_195598_a(ParticleTypes.field_197632_y, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + target.func_70047_e(), target.func_213303_ch().field_72449_c, 3, 0.5, 0.0, 0.5, 3.0);
                                    worldServer.func_195598_a(ParticleTypes.field_197632_y, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + target.func_70047_e(), target.func_213303_ch().field_72449_c, 3, 0.5, 0.0, 0.5, 3.0);
                                    worldServer.func_195598_a(ParticleTypes.field_197632_y, target.func_213303_ch().field_72450_a, target.func_213303_ch().field_72448_b + target.func_70047_e(), target.func_213303_ch().field_72449_c, 3, 0.5, 0.0, 0.5, 3.0);

                                }

                                // When an item is consumed, the count is capped at 5, so it stops
                                // at 5 (4 becomes 5).
                                if (!player.func_184812_l_()) {
                                    player.func_184614_ca().func_190920_e(player.func_184614_ca().func_190916_E() - 1);
                                    if (TagHelper.entityGetOrCreate.getLong(target, "TotemCount") < 5) {
                                        TagHelper.entityGetOrCreate.putLong(target, "TotemCount", TagHelper.entityGetOrCreate.getLong(target, "TotemCount") + 1);
                                    }
                                } else {
                                    // When func_184812_l_() is true, no item is taken and the
                                    // count has no cap. For example, 5 becomes 6, so the 5-totem
                                    // limit from the check above does not apply.
                                    TagHelper.entityGetOrCreate.putLong(target, "TotemCount", TagHelper.entityGetOrCreate.getLong(target, "TotemCount") + 1);
                                }


                            }
                        }
                    }
                }


            }

        }

        /**
         * Scales incoming damage in a fixed order: cap at 1024, then multiply by 0.95, then, once
         * both flags are set, by 0.73 and by the protection factor.
         */
        @SubscribeEvent
        public static void onHurt(LivingHurtEvent event) {

            if (canApplyBuff(event.getEntity())) {
                LivingEntity entity = event.getEntityLiving();

                // The cap comes first, so for example 2000 becomes 1024 and then 972.8 after the
                // 0.95 step.
                if (event.getAmount() > 1024) {
                    event.setAmount(1024);
                }

                event.setAmount(event.getAmount() * 0.95F);

                if (TagHelper.entityGetOrCreate.getBoolean(entity, "eatenEGR") && TagHelper.entityGetOrCreate.getBoolean(entity, "activatedAOM")) {
                    // Continuing the example: 972.8 times 0.73 is 710.144. With "protectionAmount"
                    // at 13 the factor is 1 - 13/15 = 2/15, leaving about 94.69, and at 0 the
                    // factor is 1.
                    event.setAmount(event.getAmount() * 0.73F);

                    //prevent divide by zero
                    event.setAmount(event.getAmount() * (1F - (float) TagHelper.entityGetOrCreate.getLong(event.getEntity(), "protectionAmount") / (TagHelper.entityGetOrCreate.getLong(event.getEntity(), "protectionAmount") + 2)));
                }

                // Starts the "hRTR" timer after every hurt, flags or not. The tick handler then
                // lowers it from 20.
                TagHelper.entityGetOrCreate.putLong(entity, "hRTR", 20);
            }
        }

        /**
         * Cancels attacks on a fully activated entity while "hRTR" is above 10. Since onHurt sets
         * it to 20, that means roughly the first ten updates after a hurt.
         */
        @SubscribeEvent
        public static void onDamage(LivingAttackEvent event) {
            if (canApplyBuff(event.getEntity())) {
                LivingEntity entity = event.getEntityLiving();

                if (TagHelper.entityGetOrCreate.getBoolean(entity, "eatenEGR") && TagHelper.entityGetOrCreate.getBoolean(entity, "activatedAOM")) {
                    // ignore attacks shortly after the last hit
                    if (TagHelper.entityGetOrCreate.getLong(entity, "hRTR") - 10 > 0) {
                        // Cancelling here stops the attack before onHurt, so a blocked hit neither
                        // deals damage nor restarts the timer.
                        event.setCanceled(true);
                    }
                }
            }
        }


    }

}
