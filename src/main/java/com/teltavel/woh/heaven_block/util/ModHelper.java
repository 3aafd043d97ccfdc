/*
 * Provides static helpers for the mod: model properties for two bows and a ring, arithmetic over
 * an entity's field_70172_ad counter, a one-off forced hit, a player-only kill-or-remove routine,
 * and a sound-plus-particle effect around a player. The property makers are private and are
 * reached only through addCustomItemProperties, which calls get() on three ModItems entries. The
 * damage helpers change the passed entity in place and share no state with each other or with the
 * property code.
 */
package com.teltavel.woh.heaven_block.util;

import com.teltavel.woh.heaven_block.init.ModItems;

import java.util.Objects;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.boss.dragon.EnderDragonPartEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.entity.PartEntity;

public class ModHelper {
    public static void addCustomItemProperties() {
        ModHelper.makeSkeletalBow(ModItems.METALIZED_SKELETAL_BOW.get());
        ModHelper.makeWitherizedBow(ModItems.WITHERIZED_DIAMOND_BOW.get());
        ModHelper.makeRing(ModItems.OBA_HEBIUM_RING.get());
    }

    private static void makeRing(Item item) {
        // Yields 1.0 while the stack's "ring_activated" boolean is true and 0.0 otherwise; the
        // world and entity arguments are ignored.
        ItemModelsProperties.func_239418_a_(item, new ResourceLocation("ring_activated"), (stack, clientWorld, livingEntity) -> {
            if (stack.func_196082_o().func_74767_n("ring_activated")) {
                return 1.0f;
            } else {
                return 0.0f;
            }
        });
    }

    private static void makeSkeletalBow(Item item) {
        ItemModelsProperties.func_239418_a_(item, new ResourceLocation("pull"), (stack, clientWorld, living) -> {
            if (living == null) {
                return 0.0F;
            } else {
                // This works out to (func_77988_m() - func_184605_cv() + 5) / 20, so a difference
                // of 15 gives 1.0 and a difference of 5 gives 0.5. It is computed only when
                // func_184607_cu() returns this very stack instance; otherwise the result is 0.
                return living.func_184607_cu() != stack ? 0.0F : (stack.func_77988_m() + 3 - (living.func_184605_cv() - 2)) / 20.0F;
            }
        });
        ItemModelsProperties.func_239418_a_(item, new ResourceLocation("pulling"), (stack, clientWorld, living) -> {
            // Has the same shape as the witherized bow's property: 1.0 only when an entity is
            // present, func_184587_cr() is true and its func_184607_cu() is this same stack
            // instance.
            return living != null && living.func_184587_cr() && living.func_184607_cu() == stack ? 1.0F : 0.0F;
        });
    }

    private static void makeWitherizedBow(Item item) {
        ItemModelsProperties.func_239418_a_(item, new ResourceLocation("pull"), (stack, clientWorld, living) -> {
            // A true "maximumOutput" entry forces a full 1.0 before the null check, so it is the
            // only case that gives a nonzero value with no entity.
            if (stack.func_196082_o().func_74767_n("maximumOutput")) {
                return 1.0f;
            } else if (living == null) {
                return 0.0F;
            } else {
                // This works out to (func_77988_m() - func_184605_cv() + 12) / 20, so a difference
                // of 8 already reaches 1.0, against 15 for the skeletal bow.
                return living.func_184607_cu() != stack ? 0.0F : (stack.func_77988_m() + 6 - (living.func_184605_cv() - 6)) / 20.0F;
            }
        });
        ItemModelsProperties.func_239418_a_(item, new ResourceLocation("pulling"), (stack, clientWorld, living) -> {
            return living != null && living.func_184587_cr() && living.func_184607_cu() == stack ? 1.0F : 0.0F;
        });
    }

    /**
     * Reads field_70172_ad offset by 10, and setRemainInvulTick writes the same offset back. So
     * setRemainInvulTick(e, 4) followed by getRemainInvulTick(e) returns 4, with the field at 14.
     */
    public static int getRemainInvulTick(Entity entity) {
        return entity.field_70172_ad - 10;
    }

    /**
     * Counts down from 20: with the field at 14 this gives 6 while getRemainInvulTick gives 4, and
     * the two results always sum to 10.
     */
    public static int getTickInInvul(Entity entity) {
        return 20 - entity.field_70172_ad;
    }

    public static void setRemainInvulTick(Entity entity, int ticks) {
        entity.field_70172_ad = ticks + 10;
    }

    // 临时取消无敌状态后造成一次伤害，再恢复原有的无敌状态
    public static void simulateHurtLiving(Entity entity, Entity attacker, DamageSource damageSource, float amount) {
        // Only the flag read through func_190530_aW is saved and put back at the end.
        // field_70172_ad is zeroed and keeps whatever value the damage call leaves in it.
        boolean invul = entity.func_190530_aW();
        entity.func_184224_h(false);
        entity.field_70172_ad = 0;

        if (entity instanceof LivingEntity) {
            LivingEntity victim = (LivingEntity) entity;

            if (victim.func_70608_bn())
                victim.func_213366_dy();
            victim.func_213332_m(0);
            victim.field_70721_aZ = 1.5f;
            if (attacker instanceof LivingEntity)
                victim.func_70604_c((LivingEntity) attacker);
        }
        entity.func_70097_a(damageSource, amount);

        entity.func_184224_h(invul);
    }

    // 仅当伤害来源是玩家时生效：生物被强制杀死，其他实体被直接移除
    public static void tryKill(Entity entity, DamageSource damageSource) {
        // A null result or any non-player source fails the instanceof test, in which case the
        // method does nothing at all.
        Entity sourceEntity = damageSource.func_76346_g();
        if (sourceEntity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) sourceEntity;

            // 多部件实体改为作用于其本体
            if (entity instanceof EnderDragonPartEntity) {
                entity = ((EnderDragonPartEntity) entity).getParent();
            } else if (entity instanceof PartEntity) {
                entity = ((PartEntity) entity).getParent();
            }

            entity.func_82142_c(false);
            entity.func_184224_h(false);
            entity.field_70172_ad = 0;
            entity.func_241209_g_(1);

            if (entity instanceof LivingEntity) {
                LivingEntity victim = (LivingEntity) entity;

                // 先让睡觉的实体醒来
                if (victim.func_70608_bn()) {
                    victim.func_213366_dy();
                }

                // 击退（盔甲架除外）
                if (victim.func_70089_S() &&
                        !(victim instanceof ArmorStandEntity)) {
                    // Pushes along the source's func_70079_am angle, converted from degrees. At 0
                    // the direction is (sin 0, -cos 0) = (0, -1); at 90 it is (1, about 0).
                    victim.func_233627_a_(0.4F, MathHelper.func_76126_a(sourceEntity.func_70079_am() * ((float) Math.PI / 180F)), -MathHelper.func_76134_b(sourceEntity.func_70079_am() * ((float) Math.PI / 180F)));
                }

                victim.func_213332_m(Short.MAX_VALUE);
                victim.field_70721_aZ = 1.5f;
                victim.func_230246_e_(player);
                // func_70645_a is then called unconditionally with a fresh player source, whatever
                // func_70097_a did.
                victim.func_70097_a(DamageSource.func_76365_a(player), Float.POSITIVE_INFINITY);

                victim.func_70645_a(DamageSource.func_76365_a(player));

                if (victim instanceof ServerPlayerEntity) {
                    CriteriaTriggers.field_192128_h.func_192200_a((ServerPlayerEntity) victim, damageSource, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, false);
                }

                if (sourceEntity instanceof ServerPlayerEntity) {
                    CriteriaTriggers.field_192127_g.func_192220_a((ServerPlayerEntity) sourceEntity, victim, damageSource, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, false);
                }

                // Objects.requireNonNull throws a NullPointerException for a victim lacking any of
                // these three attributes. By then the damage and trigger calls above have already
                // run, and the final zeroing steps are skipped.
                Objects.requireNonNull(victim.func_110148_a(Attributes.field_233826_i_)).func_111128_a(0.D);
                Objects.requireNonNull(victim.func_110148_a(Attributes.field_233827_j_)).func_111128_a(0.D);
                Objects.requireNonNull(victim.func_110148_a(Attributes.field_233820_c_)).func_111128_a(0.D);

                victim.func_241209_g_(0);
                victim.func_110149_m(0.0F);
                victim.func_70606_j(0.0F);
            } else {
                // Non-living targets get the two func_72960_a calls, with bytes 3 and 60, before
                // field_70173_aa is reset and the three removal calls run.
                entity.field_70170_p.func_72960_a(entity, (byte) 3);
                entity.field_70170_p.func_72960_a(entity, (byte) 60);
                entity.field_70173_aa = 0;
                entity.onRemovedFromWorld();
                entity.func_70106_y();
                entity.remove(true);
            }

            entity.func_241209_g_(0);
        }
    }

    public static void sweepAndSound(World world, PlayerEntity player) {
        world.func_184148_a(null, player.func_226277_ct_(), (player.func_226278_cu_() + player.func_70047_e()), player.func_226281_cx_(), SoundEvents.field_187730_dW, player.func_184176_by(), 1.2F, 1.0F);
        world.func_184148_a(null, player.func_226277_ct_(), (player.func_226278_cu_() + player.func_70047_e()), player.func_226281_cx_(), SoundEvents.field_187721_dT, player.func_184176_by(), 1.3F, 1.0F);
        world.func_184148_a(null, player.func_226277_ct_(), (player.func_226278_cu_() + player.func_70047_e()), player.func_226281_cx_(), SoundEvents.field_187718_dS, player.func_184176_by(), 0.62F, 1.0F);

        // The offset is a unit vector from func_70079_am: (0, 1) in x and z at 0 degrees, and
        // about (-1, 0) at 90 degrees, so the particle lands one block out.
        double offsetX = -MathHelper.func_76126_a(player.func_70079_am() * ((float) Math.PI / 180F));
        double offsetZ = MathHelper.func_76134_b(player.func_70079_am() * ((float) Math.PI / 180F));
        // 在玩家面前生成横扫粒子
        if (world instanceof ServerWorld) {
            ServerWorld serverLevel = (ServerWorld) world;
            serverLevel.func_195598_a(ParticleTypes.field_197603_N, player.func_226277_ct_() + offsetX, player.func_226283_e_(0.5D), player.func_226281_cx_() + offsetZ, 0, offsetX, 0.0D, offsetZ, 0.0D);
        }
    }

}
