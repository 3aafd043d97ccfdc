/*
 * Defines a boss mob built on HuskEntity, with a boss bar, its own attributes and goals, and Forge
 * event handlers that drive its behaviour on each update from counters kept in entity tags through
 * TagHelper.entityGetOrCreate. The LivingHurtEvent handler shrinks incoming damage and arms two
 * counters, "hRTR" and "abilitiesActiveTick". The LivingUpdateEvent handler counts these down,
 * applies two kinds of regeneration and, while abilities are active, moves the boss onto a
 * qualifying player every 151 updates. The LivingAttackEvent handler blocks attacks early in the
 * "hRTR" window and answers projectiles by moving the boss onto their living shooter and striking
 * back. bossInfo is kept in step with viewers through the func_184178_b and func_184203_c
 * overrides and gets a health fraction on each func_70619_bc call.
 */
package com.teltavel.woh.heaven_block.entity;

import com.teltavel.woh.heaven_block.init.ModEntities;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.util.TagHelper;

import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.HuskEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.BossInfo;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.FMLPlayMessages;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class ToolBossEntity extends HuskEntity
{
    /**
     * There is one ServerBossInfo per boss. In the shown code it gains viewers only in
     * func_184178_b, loses them only in func_184203_c, and gets its progress only in
     * func_70619_bc.
     */
    private final ServerBossInfo bossInfo = (ServerBossInfo) new ServerBossInfo(
            new StringTextComponent(TextFormatting.YELLOW + "Boss of Ultimate Tools" + TextFormatting.RESET),
            BossInfo.Color.PINK,
            BossInfo.Overlay.PROGRESS
    )
            .func_186741_a(true);

    public ToolBossEntity(EntityType<? extends HuskEntity> type, World world)
    {
        super(type, world);
        this.field_70728_aV = 10000;
        this.field_70138_W = 1.1F;
        this.func_94061_f(false);
        this.func_200203_b(new StringTextComponent(TextFormatting.YELLOW + "Thawne" + TextFormatting.RESET));
        this.func_174805_g(true);

        this.func_110163_bv();

        this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151040_l));
        // drop chance items
        this.func_184642_a(EquipmentSlotType.MAINHAND, 0F);
        this.func_184642_a(EquipmentSlotType.OFFHAND, 0F);
        this.func_184642_a(EquipmentSlotType.HEAD, 0F);
        this.func_184642_a(EquipmentSlotType.CHEST, 0F);
        this.func_184642_a(EquipmentSlotType.LEGS, 0F);
        this.func_184642_a(EquipmentSlotType.FEET, 0F);
    }

    /**
     * This constructor only calls super with ModEntities.TOOL_BOSS, so an entity made this way
     * gets none of the name, main-hand item, zero drop chances or other fields that the other
     * constructor sets.
     */
    public ToolBossEntity(FMLPlayMessages.SpawnEntity spawnEntity, World world)
    {
        super(ModEntities.TOOL_BOSS.get(), world);
    }

    public static void init()
    {
    }

    public boolean func_213397_c(double distanceToClosestPlayer)
    {
        return false;
    }

    /**
     * Returns the same 10000 that the first constructor stores in field_70728_aV.
     */
    protected int func_70693_a(PlayerEntity player)
    {
        return 10000;
    }

    public boolean func_184222_aU()
    {
        return false;
    }

    /**
     * The player is handed to bossInfo before super runs. func_184203_c removes it in the same
     * order, so keep these two overrides paired.
     */
    @Override
    public void func_184178_b(ServerPlayerEntity serverPlayer)
    {
        this.bossInfo.func_186760_a(serverPlayer);
        super.func_184178_b(serverPlayer);
    }

    @Override
    public void func_184203_c(ServerPlayerEntity serverPlayer)
    {
        this.bossInfo.func_186761_b(serverPlayer);
        super.func_184203_c(serverPlayer);
    }

    /**
     * Feeds bossInfo the quotient func_110143_aJ() / func_110138_aP() before super runs. For
     * example, 650 and 1300 give 0.5.
     */
    @Override
    public void func_70619_bc()
    {
        this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
        super.func_70619_bc();
    }


    /**
     * Builds on MonsterEntity.func_233666_p_(). Each func_233815_a_ call gives a number, while
     * func_233814_a_ adds field_233829_l_ with no explicit value. The update handler passes 2 for
     * field_233820_c_ and 150 for field_233823_f_, against 0.3 and 60 here, so edit both places
     * together.
     */
    @MethodsReturnNonnullByDefault
    public static AttributeModifierMap.MutableAttribute func_234342_eQ_()
    {
        return MonsterEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233819_b_, 64.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.23D)
                .func_233815_a_(Attributes.field_233818_a_, 1300.0D)
                .func_233815_a_(Attributes.field_233823_f_, 60.0D)
                .func_233815_a_(Attributes.field_233826_i_, 20.0D)
                .func_233815_a_(Attributes.field_233827_j_, 20.0D)
                .func_233815_a_(Attributes.field_233820_c_, 0.3D)
                .func_233814_a_(Attributes.field_233829_l_);
    }

    /**
     * The goals are added after super.func_184651_r(), so they join whatever the superclass
     * registers. In both field_70714_bg and field_70715_bh, a lower number means higher priority.
     */
    @Override
    protected void func_184651_r()
    {
        super.func_184651_r();

        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2D, false)
        {
            // The reach is 3 plus the square of the target's func_213311_cf(). For a value of 0.6
            // that gives 3 + 0.36 = 3.36.
            protected double func_179512_a(LivingEntity attackTarget)
            {
                return 3.0D + attackTarget.func_213311_cf() * attackTarget.func_213311_cf();
            }
        });

        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false));
        this.field_70715_bh.func_75776_a(3, new HurtByTargetGoal(this));

        this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
        this.field_70714_bg.func_75776_a(5, new SwimGoal(this));
    }

    public boolean func_184613_cA()
    {
        return false;
    }

    public boolean func_70104_M()
    {
        return false;
    }

    public float func_70599_aP()
    {
        return 2.0F;
    }

    public boolean func_98052_bS()
    {
        return false;
    }

    public CreatureAttribute func_70668_bt()
    {
        return CreatureAttribute.field_223222_a_;
    }

    public SoundEvent func_184601_bQ(DamageSource damageSource)
    {
        return SoundEvents.field_187543_bD;
    }

    public SoundEvent func_184615_bR()
    {
        return SoundEvents.field_187661_by;
    }

    /**
     * Plays BOSS_SIGN_SFX with 0.6f and 1f, calls func_70606_j with func_110138_aP() and
     * func_82227_f(false), then delegates. requireNonNull turns a null from super into a
     * NullPointerException, keeping the non-null return contract.
     */
    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData livingData, @Nullable CompoundNBT tag)
    {
        func_184185_a(ModSounds.BOSS_SIGN_SFX.get(), 0.6f, 1f);
        func_70606_j(func_110138_aP());
        func_82227_f(false);
        return Objects.requireNonNull(super.func_213386_a(worldIn, difficultyIn, reason, livingData, tag));
    }

    @Mod.EventBusSubscriber
    public static class ToolBossEventHandler
    {
        @SubscribeEvent
        public static void onToolBossUpdate(LivingEvent.LivingUpdateEvent event)
        {
            if (event.getEntity() == null) return;
            if (event.getEntity() instanceof ToolBossEntity)
            {
                // Because of this early return, every tag counter below advances once per update
                // event, and only where func_201670_d() is false.
                if (event.getEntity().field_70170_p.func_201670_d()) return;
                if (event.getPhase() == null) return;
                ToolBossEntity boss = (ToolBossEntity) event.getEntity();
                // This may be null, and each use below checks for that first.
                PlayerEntity player = boss.field_70170_p.func_217362_a(boss, 30F);
                World world = boss.field_70170_p;

                // These four values are reapplied on every update, compared with 20, 20, 0.3 and
                // 60 in func_234342_eQ_.
                Objects.requireNonNull(boss.func_110148_a(Attributes.field_233826_i_)).func_111128_a(20D);
                Objects.requireNonNull(boss.func_110148_a(Attributes.field_233827_j_)).func_111128_a(20D);
                Objects.requireNonNull(boss.func_110148_a(Attributes.field_233820_c_)).func_111128_a(2D);
                Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(150D);

                // Adds 1F on each func_70173_aa tick that is divisible by 20, but only while
                // func_110143_aJ() exceeds 1 and func_70089_S() is true.
                if (boss.field_70173_aa % 20 == 0 && boss.func_110143_aJ() > 1 && boss.func_70089_S())
                {
                    boss.func_70606_j(boss.func_110143_aJ() + 1F);
                }

                // "hRTR" counts down a short hurt-resistance window started when the boss takes damage
                if (TagHelper.entityGetOrCreate.getLong(boss, "hRTR") > 0)
                {
                    // hRTR drops by one per update until it is no longer above 0, and the clamp
                    // below holds it at 20 or less. After a hit writes 15, the following updates
                    // read 14, 13, 12 and so on.
                    TagHelper.entityGetOrCreate.putLong(boss, "hRTR", TagHelper.entityGetOrCreate.getLong(boss, "hRTR") - 1);
                }

                if (TagHelper.entityGetOrCreate.getLong(boss, "hRTR") > 20)
                {
                    TagHelper.entityGetOrCreate.putLong(boss, "hRTR", 20);
                }

                // This only ever raises field_70172_ad to the current hRTR and never lowers it.
                if (boss.field_70172_ad < TagHelper.entityGetOrCreate.getLong(boss, "hRTR"))
                    boss.field_70172_ad = (int) TagHelper.entityGetOrCreate.getLong(boss, "hRTR");

                // healTick counts up to 20. At 20 it adds 7F, capped at func_110138_aP(), if
                // func_110143_aJ() exceeds 1F, and the >= check below resets it to 0. So this heal
                // fires once every 20 updates, and any stored value above 20 is also pulled back.
                TagHelper.entityGetOrCreate.putLong(boss, "healTick", TagHelper.entityGetOrCreate.getLong(boss, "healTick") + 1);
                if (TagHelper.entityGetOrCreate.getLong(boss, "healTick") == 20 && boss.func_110143_aJ() > 1F)
                {
                    boss.func_70606_j(Math.min(boss.func_110143_aJ() + 7F, boss.func_110138_aP()));
                }

                if (TagHelper.entityGetOrCreate.getLong(boss, "healTick") >= 20L)
                {
                    TagHelper.entityGetOrCreate.putLong(boss, "healTick", 0L);
                }

                // good stuff, abilities!
                TagHelper.entityGetOrCreate.putLong(boss, "abilitiesActiveTick", TagHelper.entityGetOrCreate.getLong(boss, "abilitiesActiveTick") - 1);

                // The decrement above runs on every update, so when idle the value keeps falling
                // below 0. A hit writes 801, the first update after it reads 800, and this block
                // runs for 800 updates.
                if (TagHelper.entityGetOrCreate.getLong(boss, "abilitiesActiveTick") > 0)
                {
                    // distanceShortener advances only while abilities are active and is not reset
                    // when the window ends, so a new window resumes mid-cycle. Starting from 0,
                    // 800 active updates reach 151 five times: 151 × 5 = 755, while 151 × 6 = 906
                    // is too many.
                    TagHelper.entityGetOrCreate.putLong(boss, "distanceShortener", TagHelper.entityGetOrCreate.getLong(boss, "distanceShortener") + 1);

                    // At 150, one update before the move, DISTANCE_SHORTEN_ALT_SFX plays. It uses
                    // 0.38F when func_70032_d(player) is at most 9F and 1F when it is above 9F up
                    // to 23F.
                    if (TagHelper.entityGetOrCreate.getLong(boss, "distanceShortener") == 150L)
                    {
                        if (player != null && boss.func_70032_d(player) <= 23F && boss.field_70170_p.func_230315_m_() == player.field_70170_p.func_230315_m_())
                        {
                            if (boss.func_70032_d(player) <= 9F)
                            {
                                world.func_217384_a(null, boss, ModSounds.DISTANCE_SHORTEN_ALT_SFX.get(), boss.func_184176_by(), 0.38F, 1F);
                            } else
                            {
                                world.func_217384_a(null, boss, ModSounds.DISTANCE_SHORTEN_ALT_SFX.get(), boss.func_184176_by(), 1F, 1F);
                            }
                        }
                    }

                    // At 151 the boss is moved to the player's coordinates, both by func_70634_a
                    // and by the command below, under the same null, 23F and func_230315_m_ checks
                    // as at 150. The 23F heal, capped at func_110138_aP(), runs even when no
                    // player qualifies.
                    if (TagHelper.entityGetOrCreate.getLong(boss, "distanceShortener") == 151L)
                    {
                        if (player != null && boss.func_70032_d(player) <= 23F && boss.field_70170_p.func_230315_m_() == player.field_70170_p.func_230315_m_())
                        {
                            boss.func_70634_a(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());

                            // This also runs a teleport command with permission level 4 from the
                            // boss's position. It moves this boss onto the closest player within
                            // 23 blocks.
                            Objects.requireNonNull(world.func_73046_m()).func_195571_aL().func_197059_a(boss.func_195051_bN().func_197031_a()
                                            .func_197033_a(4)
                                            .func_201009_a(boss.func_213303_ch()),
                                    "tp @s @p[limit=1,distance=..23]");

                        }

                        if (boss.func_110143_aJ() > 1F)
                        {
                            boss.func_70606_j(Math.min(boss.func_110143_aJ() + 23F, boss.func_110138_aP()));
                        }
                    }

                    // The reset happens right after the 151 step, so one cycle lasts 151 updates.
                    if (TagHelper.entityGetOrCreate.getLong(boss, "distanceShortener") > 150L) TagHelper.entityGetOrCreate.putLong(boss, "distanceShortener", 0L);
                }
            }
        }

        /**
         * LivingAttackEvent fires before damage is applied. Cancelling it here stops the hit, so
         * the LivingHurtEvent handler never sees it and does not rearm the counters.
         */
        @SubscribeEvent
        public static void onToolBossBeingAttacked(LivingAttackEvent event)
        {
            if (event.getEntity() instanceof ToolBossEntity)
            {
                ToolBossEntity boss = (ToolBossEntity) event.getEntity();
                World world = boss.field_70170_p;

                // Attacks are cancelled while hRTR is 11 or more. After a hit writes 15, that
                // covers 15 and then 14, 13, 12 and 11 on the next updates, about five updates in
                // all.
                if (TagHelper.entityGetOrCreate.getLong(boss, "hRTR") - 10L > 0L)
                    event.setCanceled(true);

                //projectiles do not harm boss
                if (event.getSource().func_76364_f() instanceof ProjectileEntity)
                    event.setCanceled(true);

                // The counter-attack needs a projectile source, func_110143_aJ() above the
                // incoming amount, and a LivingEntity from func_76346_g(). The instanceof test
                // also rejects null. The event is already cancelled above, so this runs on top of
                // a blocked hit.
                if (event.getSource().func_76364_f() instanceof ProjectileEntity && boss.func_110143_aJ() > event.getAmount()
                        && event.getSource().func_76346_g() != null && event.getSource().func_76346_g() instanceof LivingEntity)
                {
                    LivingEntity src = (LivingEntity) event.getSource().func_76346_g();
                    boss.func_70634_a(src.func_226277_ct_(), src.func_226278_cu_(), src.func_226281_cx_());
                    boss.func_70107_b(src.func_226277_ct_(), src.func_226278_cu_(), src.func_226281_cx_());

                    world.func_217384_a(null, boss, ModSounds.DISTANCE_SHORTEN_ALT_SFX.get(),
                            boss.func_184176_by(), 0.6F, 1F);

                    // Deals 70 through DamageSource.func_76358_a(boss), then adds two effects: one
                    // for 60 ticks at amplifier 5 and one for 40 ticks at amplifier 2.
                    src.func_70097_a(DamageSource.func_76358_a(boss), 70);
                    src.func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 5));
                    src.func_195064_c(new EffectInstance(Effects.field_76440_q, 40, 2));
                }
            }
        }

        /**
         * Incoming damage is multiplied by 0.7, capped at 20, then multiplied by 0.9, so a final
         * hit is never above 18. For example, 40 becomes 28, then 20, then 18, and 10 becomes 7,
         * then 6.3.
         */
        @SubscribeEvent
        public static void onToolBossDamage(LivingHurtEvent event)
        {
            if (event.getEntity() instanceof ToolBossEntity)
            {
                event.setAmount(event.getAmount() * 0.7F);

                if (event.getAmount() > 20F)
                {
                    event.setAmount(20F);
                }

                event.setAmount(event.getAmount() * 0.9F);

                ToolBossEntity boss = (ToolBossEntity) event.getEntity();
                // Every hurt, however small after the reductions, restarts hRTR at 15 and
                // abilitiesActiveTick at 801. Repeated hits therefore keep the ability cycle
                // running.
                TagHelper.entityGetOrCreate.putLong(boss, "hRTR", 15L);

                TagHelper.entityGetOrCreate.putLong(boss, "abilitiesActiveTick", 801L);
            }
        }
    }

}
