/*
 * Defines a Husk-based boss whose fight is run mostly by the static Forge event handlers in
 * BattleBossEventHandler, which share state only through per-entity values read and written with
 * TagHelper.entityGetOrCreate. The entity class sets the boss bar, its base attributes, its AI
 * goals and a damage filter in func_70097_a that refuses hits while the "hRTR" or "damageSkipper"
 * counters are in their blocking ranges. On each update the handler advances those counters,
 * regenerates the boss after long idling and, once "fullPower" is set, runs heal ticks, timed
 * explosions, a teleport onto the nearest player and an area strike window. The attack and hurt
 * handlers cancel, cap and scale incoming damage and strike back at non-player living attackers,
 * and every hurt resets "hRTR" to 15 and "idleTick" to 0. The death handler cancels the first
 * death, applies final-form attributes, restores func_70606_j to func_110138_aP() and sets
 * "fullPower", so a second phase must be beaten before the boss can die.
 */
package com.teltavel.woh.heaven_block.entity;

import com.google.common.collect.Lists;
import com.teltavel.woh.heaven_block.init.ModEntities;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.heaven_block.util.TagHelper;

import java.util.ArrayList;
import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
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
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.HuskEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.BossInfo;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.FMLPlayMessages;

/**
 * Husk subclass whose constructor and overrides only fix constant values, goals and the boss bar;
 * the per-tick fight logic is not in an overridden tick method but in the nested event handler
 * class, so changes to behaviour usually belong there.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class BattleBossEntity extends HuskEntity {

    /**
     * The bar title is fixed here, while the name over the entity is set separately with
     * func_200203_b and changes with the phase. Players join the bar in func_184178_b, leave it in
     * func_184203_c, and its fraction is refreshed in func_70619_bc.
     */
    private final ServerBossInfo bossInfo = (ServerBossInfo) new ServerBossInfo(new StringTextComponent(TextFormatting.DARK_RED + "Diavolo" + TextFormatting.RESET), BossInfo.Color.GREEN, BossInfo.Overlay.PROGRESS).func_186741_a(true);

    public BattleBossEntity(EntityType<? extends HuskEntity> type, World world) {
        super(type, world);
        // The two checks pick exactly one field_70138_W value from func_70631_g_(); onBossUpdate
        // repeats the same choice every tick, so changing only this place has no lasting effect.
        if (func_70631_g_()) {
            field_70138_W = 0.6F;
        }
        if (!func_70631_g_()) {
            field_70138_W = 1.1F;
        }
        // The same constant that func_70693_a returns for any player.
        field_70728_aV = 214748;
        func_94061_f(false);
        // Starting name only; onBossUpdate replaces it with "Diavolo" or the final-form name on
        // its next pass.
        func_200203_b(new StringTextComponent(TextFormatting.DARK_RED + "Devil" + TextFormatting.RESET));
        func_174805_g(true);
        func_110163_bv();
    }

    /**
     * Constructor used when the entity is spawned from a network spawn message.
     */
    public BattleBossEntity(FMLPlayMessages.SpawnEntity spawnEntity, World world) {
        // Passes only the registered type, so field_70138_W and the name are first set by
        // onBossUpdate, and field_70728_aV keeps whatever the superclass constructor leaves.
        super(ModEntities.BATTLE_BOSS.get(), world);
    }

    /**
     * Has no body; calling it only triggers class initialization of BattleBossEntity.
     */
    public static void init() {
    }

    /**
     * Returns false for every distance argument.
     */
    @Override
    public boolean func_213397_c(double distance) {
        return false;
    }

    /**
     * Fixed at 214748 whatever player is passed, matching field_70728_aV from the first
     * constructor.
     */
    @Override
    protected int func_70693_a(PlayerEntity player) {
        return 214748;
    }

    @Override
    public boolean func_184222_aU() {
        return false;
    }

    /**
     * Adds the player to bossInfo before the superclass call; func_184203_c below removes it, so
     * the two overrides must stay paired or the player remains in the bar's player set.
     */
    @Override
    public void func_184178_b(ServerPlayerEntity serverPlayer) {
        bossInfo.func_186760_a(serverPlayer);
        super.func_184178_b(serverPlayer);
    }

    @Override
    public void func_184203_c(ServerPlayerEntity serverPlayer) {
        bossInfo.func_186761_b(serverPlayer);
        super.func_184203_c(serverPlayer);
    }

    @Override
    public void func_70619_bc() {
        // The bar fraction is func_110143_aJ() divided by func_110138_aP(), refreshed on every
        // call before the superclass runs; for example 950 over 1900 shows 0.5.
        bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
        super.func_70619_bc();
    }

    /**
     * Starts from MonsterEntity.func_233666_p_(), overrides seven values and adds field_233829_l_
     * with its default. These are only starting values: func_213386_a and both phases of
     * onBossUpdate overwrite the bases of field_233818_a_, field_233823_f_, field_233821_d_ and
     * others by difficulty.
     */
    public static AttributeModifierMap.MutableAttribute func_234342_eQ_() {
        return MonsterEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233819_b_, 64.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.23D)
                .func_233815_a_(Attributes.field_233818_a_, 1900D)
                .func_233815_a_(Attributes.field_233823_f_, 90D)
                .func_233815_a_(Attributes.field_233826_i_, 20D)
                .func_233815_a_(Attributes.field_233827_j_, 20D)
                .func_233815_a_(Attributes.field_233820_c_, 0.3D)
                .func_233814_a_(Attributes.field_233829_l_);
    }

    /**
     * Refuses five DamageSource constants by identity first. Sources whose func_76346_g() is not a
     * player, null included, continue with amount 0. The superclass only runs while
     * func_190530_aW() is false, field_70172_ad is under 4, "hRTR" is at most 14 and
     * "damageSkipper" is below 916; in every other case false is returned without calling super.
     */
    @Override
    public boolean func_70097_a(DamageSource damagesource, float amount) {
        if (damagesource == DamageSource.field_191291_g)
            return false;
        if (damagesource == DamageSource.field_76380_i)
            return false;
        if (damagesource == DamageSource.field_76372_a)
            return false;
        if (damagesource == DamageSource.field_76370_b)
            return false;
        if (damagesource == DamageSource.field_76371_c)
            return false;
        if (!(damagesource.func_76346_g() instanceof PlayerEntity)) {
            amount = 0F;
        }
        if (!func_190530_aW()) {
            // Example: a hurt sets "hRTR" to 15, so this gate fails until onBossUpdate counts it
            // down to 14. The "damageSkipper" limit only bites in the fullPower phase, because
            // only that phase advances the counter past 916.
            if (this.field_70172_ad < 4 && TagHelper.entityGetOrCreate.getLong(this, "hRTR") <= 14L && TagHelper.entityGetOrCreate.getLong(this, "damageSkipper") < 916L)
                return super.func_70097_a(damagesource, amount);
        }
        return false;
    }

    /**
     * Adds these goals on top of whatever the superclass registers, so inherited goals remain and
     * compete by priority; lower numbers in field_70714_bg and field_70715_bh take precedence.
     */
    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2D, false) {
            @Override
            protected double func_179512_a(LivingEntity attackTarget) {
                // Reach is 2 plus the square of the target's func_213311_cf(); for a value of 0.6
                // this gives 2 + 0.36 = 2.36.
                return 2.0F + attackTarget.func_213311_cf() * attackTarget.func_213311_cf();
            }
        });
        // The false argument means targeting the nearest player does not require line of sight.
        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false));
        this.field_70714_bg.func_75776_a(4, new SwimGoal(this));
        this.field_70715_bh.func_75776_a(5, new HurtByTargetGoal(this));
        this.field_70714_bg.func_75776_a(6, new RandomWalkingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
    }

    @Override
    public boolean func_180427_aV() {
        return true;
    }

    @Override
    public boolean func_184613_cA() {
        return false;
    }

    @Override
    public boolean func_70104_M() {
        return false;
    }
    @Override
    public float func_70599_aP() {
        return 2F;
    }

    @Override
    public boolean func_98052_bS() {
        return false;
    }

    @Override
    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    @Override
    public SoundEvent func_184601_bQ(DamageSource source) {
        return SoundEvents.field_187543_bD;
    }

    @Override
    public SoundEvent func_184615_bR() {
        return SoundEvents.field_187661_by;
    }

    /**
     * Picks the base of field_233818_a_ by difficulty (HARD 2300, NORMAL 2000, EASY 1900).
     * PEACEFUL matches no branch and keeps the 1900 from the attribute map. It then sets
     * func_82227_f, plays the sign sound, sets func_70606_j to func_110138_aP() and delegates,
     * throwing if the superclass returns null.
     */
    @Override
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData livingData, @Nullable CompoundNBT data) {
        BattleBossEntity boss = this;
        if (world.func_175659_aa() == Difficulty.HARD) {
            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(2300D);
        }
        if (world.func_175659_aa() == Difficulty.NORMAL) {
            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(2000D);
        }
        if (world.func_175659_aa() == Difficulty.EASY) {
            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(1900D);
        }
        // onBossUpdate sets this back to true on every first-phase tick and to false on every
        // fullPower tick, so this call only matters until the next update.
        boss.func_82227_f(true);
        boss.func_184185_a(ModSounds.BOSS_SIGN_SFX.get(), 0.6F, 1.0F);
        boss.func_70606_j(boss.func_110138_aP());
        return Objects.requireNonNull(super.func_213386_a(world, difficulty, reason, livingData, data));
    }

    @SuppressWarnings("unused")
    @Mod.EventBusSubscriber
    public static class BattleBossEventHandler {

        /**
         * Per-update driver that returns early when func_201670_d() is true. The order is
         * significant: "hRTR" and "idleTick" are adjusted before the phase logic reads them, and
         * each phase re-applies its attribute values on every pass, so an attribute set elsewhere
         * is overwritten on the next update.
         */
        @SubscribeEvent
        public static void onBossUpdate(LivingEvent.LivingUpdateEvent event) {
            if (event.getEntity() instanceof BattleBossEntity && event.getEntity() != null) {
                final BattleBossEntity boss = (BattleBossEntity) event.getEntity();
                if (event.getEntity().field_70170_p.func_201670_d()) {
                    return;
                }
                if (event.getPhase() == null)
                    return;

                // Effects are copied into a new list first, so func_195063_d can remove effects
                // while the loop walks the copy instead of the boss's live collection.
                ArrayList<EffectInstance> effects = Lists.newArrayList(boss.func_70651_bq());
                if (TagHelper.entityGetOrCreate.getBoolean(boss, "fullPower")) {
                    for (EffectInstance potion : effects) {
                        // Only effects whose func_188408_i() is false and whose type is not
                        // NEUTRAL are removed, and only during the fullPower phase.
                        if (!potion.func_188419_a().func_188408_i() && potion.func_188419_a().func_220303_e() != EffectType.NEUTRAL) {
                            boss.func_195063_d(potion.func_188419_a());
                        }
                    }
                }
                // The player found within 40.0 of the boss, or null; the teleport steps below each
                // check for null before using it.
                PlayerEntity player = boss.field_70170_p.func_217362_a(boss, 40.0D);
                World world = boss.field_70170_p;
                BlockPos pos = boss.func_233580_cy_();
                // Block-centred coordinates used for explosions, particles and the player pull: x
                // and z are offset 0.5 into the block, and y is 0.3 above its floor.
                float x = pos.func_177958_n() + 0.5F;
                float y = pos.func_177956_o() + 0.3F;
                float z = pos.func_177952_p() + 0.5F;
                // Repeats the constructor's field_70138_W choice on every update.
                if (boss.func_70631_g_()) {
                    boss.field_70138_W = 0.6F;
                }
                if (!boss.func_70631_g_()) {
                    boss.field_70138_W = 1.1F;
                }
                // Raises field_70172_ad to "hRTR" when it lags more than 4 behind. Example: right
                // after a hurt sets "hRTR" to 15, any value of 10 or less jumps to 15, while 11 to
                // 14 is left alone.
                if (boss.field_70172_ad < (TagHelper.entityGetOrCreate.getLong(boss, "hRTR") - 4L))
                    boss.field_70172_ad = (int) TagHelper.entityGetOrCreate.getLong(boss, "hRTR");
                // Counts "hRTR" down by one per update until it reaches 0. The cap at 20 only
                // matters above 20, and these handlers only ever write 15.
                if (TagHelper.entityGetOrCreate.getLong(boss, "hRTR") > 0L) {
                    TagHelper.entityGetOrCreate.putLong(boss, "hRTR", TagHelper.entityGetOrCreate.getLong(boss, "hRTR") - 1L);
                }
                if (TagHelper.entityGetOrCreate.getLong(boss, "hRTR") > 20L) {
                    TagHelper.entityGetOrCreate.putLong(boss, "hRTR", 20L);
                }
                // Counts updates since the last hurt, because onBossDamage resets it to 0. After
                // 600, every 20th count adds 150 while func_110143_aJ() is above 1, and on
                // reaching the top it uses the base of field_233818_a_; for example 1850 with a
                // 1900 base becomes 1900, not 2000.
                TagHelper.entityGetOrCreate.putLong(boss, "idleTick", TagHelper.entityGetOrCreate.getLong(boss, "idleTick") + 1L);
                if (TagHelper.entityGetOrCreate.getLong(boss, "idleTick") > 600L) {
                    if (TagHelper.entityGetOrCreate.getLong(boss, "idleTick") % 20L == 0L && boss.func_110143_aJ() > 1.0F) {
                        if (boss.func_110143_aJ() + 150F < boss.func_110138_aP())
                            boss.func_70606_j(boss.func_110143_aJ() + 150F);
                        else
                            boss.func_70606_j((float) (Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111125_b()));
                    }
                    // Once idle regeneration has refilled the boss, "fullPower" is cleared. The
                    // next pass then takes the first-phase branch, and the next death is again
                    // cancelled and turned into a revival by onBossDeath.
                    if (boss.func_110143_aJ() == boss.func_110138_aP() && TagHelper.entityGetOrCreate.getBoolean(boss, "fullPower")) {
                        TagHelper.entityGetOrCreate.putBoolean(boss, "fullPower", false);
                    }
                }
                if (TagHelper.entityGetOrCreate.getBoolean(boss, "fullPower")) {
                    // Built from the boss on each pass, with three chained calls applied to the
                    // new source. Only the HARD area strike below uses it.
                    DamageSource ultimate = DamageSource.func_76358_a(boss).func_76348_h().func_151518_m().func_76359_i();
                    // Adds 1 every 20 ticks of func_70173_aa while the value is above 1 and
                    // func_70089_S() holds.
                    if (TagHelper.entityGetOrCreate.getBoolean(boss, "fullPower") && boss.field_70173_aa % 20 == 0 && boss.func_110143_aJ() > 1.0F && boss.func_70089_S()) {
                        boss.func_70606_j(boss.func_110143_aJ() + 1F);
                    }
                    // These flags, attribute bases and the name are re-applied on every fullPower
                    // update, so any one-off change to them lasts a single tick.
                    boss.func_82227_f(false);
                    TagHelper.entityGetOrCreate.putBoolean(boss, "inSpinDamage", false);
                    Objects.requireNonNull(boss.func_110148_a(Attributes.field_233826_i_)).func_111128_a(20.0D);
                    Objects.requireNonNull(boss.func_110148_a(Attributes.field_233827_j_)).func_111128_a(20.0D);
                    Objects.requireNonNull(boss.func_110148_a(Attributes.field_233820_c_)).func_111128_a(2.0F);
                    boss.func_200203_b(new StringTextComponent(TextFormatting.DARK_RED + "Final Form of Diavolo" + TextFormatting.RESET));
                    // Outside HARD, movement speed drops to 0.16 during the "damageSkipper" window
                    // above 915. The difficulty branch below sets 0.3 only outside that window.
                    if (TagHelper.entityGetOrCreate.getLong(boss, "damageSkipper") > 915L && world.func_175659_aa() != Difficulty.HARD) {
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.16D);
                    }
                    // EASY floors: field_233823_f_ is at least 250, or 350 while func_110143_aJ()
                    // is under half of func_110138_aP() (for example under 1024 of 2048), and the
                    // base of field_233818_a_ is at least 2048. The checks only raise values, so
                    // anything already higher stays.
                    if (world.func_175659_aa() == Difficulty.EASY) {
                        if (boss.func_110143_aJ() * 2F < boss.func_110138_aP() && Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 350D) {
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(350D);
                        }
                        if (Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 250D) {
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(250D);
                        }
                        if (Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 2048D) {
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(2048D);
                        }
                        if (TagHelper.entityGetOrCreate.getLong(boss, "damageSkipper") <= 915L)
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.3D);
                    } else if(world.func_175659_aa() == Difficulty.NORMAL) {
                        // NORMAL floors: field_233823_f_ is 475, or 690 below half, or 733 below a
                        // quarter. The quarter test is func_110143_aJ()*2 < func_110138_aP()/2,
                        // for example under 550 of 2200. The base of field_233818_a_ is at least
                        // 2200.
                        if (boss.func_110143_aJ() * 2F < boss.func_110138_aP() && Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 690D) {
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(690D);
                        }
                        if (boss.func_110143_aJ() * 2F < (double) boss.func_110138_aP() / 2 && Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 733D) {
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(733D);
                        }
                        if (Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111125_b() < 475D) {
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(475D);
                        }
                        if (Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 2200D) {
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(2200D);
                        }
                        if (TagHelper.entityGetOrCreate.getLong(boss, "damageSkipper") <= 915L)
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.3D);
                    } else {
                        // HARD and PEACEFUL both reach this branch: field_233823_f_ becomes
                        // positive infinity, the base of field_233818_a_ is at least 4000, and
                        // field_233821_d_ is 0.5 whatever "damageSkipper" holds.
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(Double.POSITIVE_INFINITY);
                        if (Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 4000D) {
                            Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(4000D);
                        }
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.5D);
                    }
                    // The same catch-up as earlier but with no slack, so after this step
                    // field_70172_ad is never below "hRTR" during the fullPower phase.
                    if (boss.field_70172_ad < TagHelper.entityGetOrCreate.getLong(boss, "hRTR")) {
                        boss.field_70172_ad = (int) TagHelper.entityGetOrCreate.getLong(boss, "hRTR");
                    }
                    // Teleport cycle that only advances while "damageSkipper" is under 900 and is
                    // frozen, not reset, otherwise. At 200 a warning sound plays, at 0.6 volume
                    // within 9 and 0.38 within 17. At 209 the boss moves onto the player if it is
                    // still within 17 and the func_230315_m_() values match. At 210 the count
                    // resets to 0, so a full cycle is 210 updates.
                    if (TagHelper.entityGetOrCreate.getLong(boss, "damageSkipper") < 900L) {
                        TagHelper.entityGetOrCreate.putLong(boss, "distanceShortener", TagHelper.entityGetOrCreate.getLong(boss, "distanceShortener") + 1L);
                        if (TagHelper.entityGetOrCreate.getLong(boss, "distanceShortener") == 200L && player != null && boss.func_70032_d(player) <= 17F && boss.field_70170_p.func_230315_m_() == player.field_70170_p.func_230315_m_()) {
                            if (boss.func_70032_d(player) <= 9F)
                                world.func_217384_a(null, boss, ModSounds.DISTANCE_SHORTEN_SFX.get(), boss.func_184176_by(), 0.6F, 1.0F);
                            else
                                world.func_217384_a(null, boss, ModSounds.DISTANCE_SHORTEN_SFX.get(), boss.func_184176_by(), 0.38F, 1.0F);
                        }
                        if (TagHelper.entityGetOrCreate.getLong(boss, "distanceShortener") == 209L) {
                            if (player != null && boss.func_70032_d(player) <= 17F && boss.field_70170_p.func_230315_m_() == player.field_70170_p.func_230315_m_()) {
                                boss.func_70634_a(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
                                // The boss moves twice, once directly and once through a "tp"
                                // command run from its own command source with func_197033_a(4).
                                // Objects.requireNonNull throws if func_73046_m() returns null.
                                Objects.requireNonNull(world.func_73046_m()).func_195571_aL().func_197059_a(boss.func_195051_bN().func_197031_a().func_197033_a(4).func_201009_a(boss.func_213303_ch()), "tp @s @p[limit=1,distance=..17]");
                            }
                            // On HARD the teleport tick also adds 3, clamped to func_110138_aP().
                            if (boss.func_110143_aJ() > 1F && world.func_175659_aa() == Difficulty.HARD) {
                                boss.func_70606_j(Math.min(boss.func_110143_aJ() + 3F, boss.func_110138_aP()));
                            }
                        }
                        if (TagHelper.entityGetOrCreate.getLong(boss, "distanceShortener") > 209L) {
                            TagHelper.entityGetOrCreate.putLong(boss, "distanceShortener", 0L);
                        }
                    }
                    // The three counters advance together once per fullPower update.
                    // "damageSkipper" runs 1 to 1116 and resets after passing 1115, giving a
                    // 1116-update cycle that onBossDeath also restarts.
                    TagHelper.entityGetOrCreate.putLong(boss, "healTick", TagHelper.entityGetOrCreate.getLong(boss, "healTick") + 1L);
                    TagHelper.entityGetOrCreate.putLong(boss, "explosionMaker", TagHelper.entityGetOrCreate.getLong(boss, "explosionMaker") + 1L);
                    TagHelper.entityGetOrCreate.putLong(boss, "damageSkipper", TagHelper.entityGetOrCreate.getLong(boss, "damageSkipper") + 1L);
                    // On HARD this fires when "healTick" reaches 20, and both setters run, so the
                    // boss gains 9 and then 1, 10 in all, per 20 updates. On NORMAL it fires on
                    // every update while func_72935_r() is false, adding 1. EASY never takes this
                    // branch.
                    if (((TagHelper.entityGetOrCreate.getLong(boss, "healTick") == 20L && world.func_175659_aa() == Difficulty.HARD) || (world.func_175659_aa() == Difficulty.NORMAL && !world.func_72935_r())) && boss.func_110143_aJ() > 0F) {
                        if (world.func_175659_aa() == Difficulty.HARD)
                            boss.func_70606_j(Math.min(boss.func_110143_aJ() + 9F, boss.func_110138_aP()));
                        boss.func_70606_j(Math.min(boss.func_110143_aJ() + 1F, boss.func_110138_aP()));
                    }
                    // Resetting at 20 keeps "healTick" cycling from 1 to 20, so the HARD heal
                    // lands on every 20th update.
                    if (TagHelper.entityGetOrCreate.getLong(boss, "healTick") >= 20L)
                        TagHelper.entityGetOrCreate.putLong(boss, "healTick", 0L);

                    // "explosionMaker" cycles through 641 updates: blasts of power 0.5 at 600 and
                    // 2.3 at 620, and at the first value above 640 a 3.5 blast before the reset.
                    // When GameRules.field_223599_b reads false, each blast uses power 0.1 with
                    // Explosion.Mode.NONE instead.
                    if (TagHelper.entityGetOrCreate.getLong(boss, "explosionMaker") == 600L && boss.func_110143_aJ() > 0F) {
                        if (boss.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223599_b))
                            boss.field_70170_p.func_217398_a(boss, x, y + 1.0F, z, 0.5F, false, Explosion.Mode.DESTROY);
                        else
                            boss.field_70170_p.func_217398_a(boss, x, y + 1.0F, z, 0.1F, false, Explosion.Mode.NONE);
                    }
                    if (TagHelper.entityGetOrCreate.getLong(boss, "explosionMaker") == 620L && boss.func_110143_aJ() > 0F) {
                        if (boss.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223599_b))
                            boss.field_70170_p.func_217398_a(boss, x, y + 1.0F, z, 2.3F, false, Explosion.Mode.DESTROY);
                        else
                            boss.field_70170_p.func_217398_a(boss, x, y + 1.0F, z, 0.1F, false, Explosion.Mode.NONE);
                    }
                    if (TagHelper.entityGetOrCreate.getLong(boss, "explosionMaker") > 640L) {
                        if (boss.func_110143_aJ() > 0F) {
                            if (boss.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223599_b))
                                boss.field_70170_p.func_217398_a(boss, x, y + 1.0F, z, 3.5F, false, Explosion.Mode.DESTROY);
                            else
                                boss.field_70170_p.func_217398_a(boss, x, y + 1.0F, z, 0.1F, false, Explosion.Mode.NONE);
                        }
                        TagHelper.entityGetOrCreate.putLong(boss, "explosionMaker", 0L);
                    }
                    // Opens the strike window with a sound at 900. The longer sound only plays the
                    // first time, tracked by "hasUsedIt", which these handlers never clear.
                    if (TagHelper.entityGetOrCreate.getLong(boss, "damageSkipper") == 900L) {
                        if (!TagHelper.entityGetOrCreate.getBoolean(boss, "hasUsedIt")) {
                            world.func_217384_a(null, boss, ModSounds.ABILITY_ACTIVATED_SFX.get(), boss.func_184176_by(), 1.0F, 1.0F);
                            TagHelper.entityGetOrCreate.putBoolean(boss, "hasUsedIt", true);
                        } else {
                            world.func_217384_a(null, boss, ModSounds.ABILITY_ACTIVATED_QUICK_SFX.get(), boss.func_184176_by(), 1.0F, 1.0F);
                        }
                    }
                    // The strike window runs while the count is from 916 through 1116, 201
                    // updates. In that span func_70097_a, onBossBeingAttacked and onBossDamage all
                    // refuse damage and particles are emitted. Only on HARD does the boss strike
                    // every other living entity in the box expanded by 3, 1, 3 whose func_70068_e
                    // value is at most 7.0.
                    if (TagHelper.entityGetOrCreate.getLong(boss, "damageSkipper") >= 916L) {
                        if (boss.field_70170_p.func_175659_aa() == Difficulty.HARD) {
                            for (LivingEntity livingEntity : boss.field_70170_p.func_217357_a(LivingEntity.class, boss.func_174813_aQ().func_72314_b(3.0D, 1D, 3.0D))) {
                                if (livingEntity != boss && boss.func_70068_e(livingEntity) <= 7.0D) {
                                    if (livingEntity.func_110143_aJ() > 0.0F && livingEntity.func_70089_S()) {
                                        // Non-player targets get positive infinity and players a
                                        // fixed 10 through ModHelper.simulateHurtLiving, but only
                                        // while the target is above 0 and func_70089_S() holds.
                                        if (!(livingEntity instanceof PlayerEntity))
                                            ModHelper.simulateHurtLiving(livingEntity, boss, ultimate, Float.POSITIVE_INFINITY);
                                        else
                                            ModHelper.simulateHurtLiving(livingEntity, boss, ultimate, 10F);
                                    }
                                    // The swing runs for every target in range, and the sound
                                    // plays on even values of func_70173_aa.
                                    if (boss.field_70170_p instanceof ServerWorld) {
                                        boss.field_184622_au = Hand.MAIN_HAND;
                                        boss.func_184609_a(Hand.MAIN_HAND);
                                        if (boss.field_70173_aa % 2 == 0)
                                            livingEntity.field_70170_p.func_217384_a(null, boss, SoundEvents.field_187718_dS, boss.func_184176_by(), 1.2F, 1.0F);
                                    }
                                }
                            }
                        }
                        // Holding field_70172_ad at 20 through the window also fails the under-4
                        // test in func_70097_a.
                        if (TagHelper.entityGetOrCreate.getBoolean(boss, "fullPower"))
                            boss.field_70172_ad = 20;
                        if (world instanceof ServerWorld)
                            ((ServerWorld) world).func_195598_a(RedstoneParticleData.field_197564_a, x, y, z, 3, 0.5D, 0.0D, 0.5D, 3.0D);
                        // HARD only: adds 25 at each multiple of 20 in the window (920, 940, up to
                        // 1100, ten times), clamped to func_110138_aP().
                        if (TagHelper.entityGetOrCreate.getLong(boss, "damageSkipper") % 20L == 0L && boss.func_110143_aJ() > 1F && world.func_175659_aa() == Difficulty.HARD) {
                            boss.func_70606_j(Math.min(boss.func_110143_aJ() + 25F, boss.func_110138_aP()));
                        }
                    }
                    // Plays 16 updates before the counter resets.
                    if (TagHelper.entityGetOrCreate.getLong(boss, "damageSkipper") == 1100L) {
                        world.func_217384_a(null, boss, ModSounds.ABILITY_DEACTIVATED_SFX.get(), boss.func_184176_by(), 0.6F, 1.0F);
                    }
                    // Ends the cycle. A player within 13 in the same func_230315_m_() is first set
                    // to the block centre (x, y, z) and then moved to the boss by the "tp" command
                    // run as the boss.
                    if (TagHelper.entityGetOrCreate.getLong(boss, "damageSkipper") > 1115L) {
                        TagHelper.entityGetOrCreate.putLong(boss, "damageSkipper", 0L);
                        if (player != null && player.func_70032_d(boss) <= 13F && boss.field_70170_p.func_230315_m_() == player.field_70170_p.func_230315_m_()) {
                            player.func_70634_a(x, y, z);
                            Objects.requireNonNull(world.func_73046_m()).func_195571_aL().func_197059_a(boss.func_195051_bN().func_197031_a().func_197033_a(4).func_201009_a(boss.func_213303_ch()), "tp @p[limit=1,distance=..13] @s");
                        }
                    }
                } else {
                    // First-phase values are forced on every update, so the spawn-time base of
                    // field_233818_a_ is kept for EASY and NORMAL. PEACEFUL falls into the last
                    // branch and moves from its spawn value of 1900 to 2300.
                    boss.func_82227_f(true);
                    Objects.requireNonNull(boss.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.2D);
                    Objects.requireNonNull(boss.func_110148_a(Attributes.field_233826_i_)).func_111128_a(20.0D);
                    boss.func_200203_b(new StringTextComponent(TextFormatting.DARK_RED + "Diavolo" + TextFormatting.RESET));
                    if (world.func_175659_aa() == Difficulty.EASY) {
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(90D);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233827_j_)).func_111128_a(0D);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(1900D);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233820_c_)).func_111128_a(0.3D);
                    } else if(world.func_175659_aa() == Difficulty.NORMAL) {
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(200D);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233827_j_)).func_111128_a(20.0D);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(2000D);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233820_c_)).func_111128_a(0.6D);
                    } else {
                        // HARD and PEACEFUL share these values, including field_233823_f_ at 9000.
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(9000D);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233827_j_)).func_111128_a(20.0D);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(2300D);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233820_c_)).func_111128_a(1.0D);
                    }
                }
            }
        }

        /**
         * Cancels the attack when the two entity getters of the source differ, when "hRTR" is
         * above 14, and in the fullPower phase also during the strike window or while "hRTR" is
         * above 10. The retaliation blocks run whether or not the event was cancelled, because
         * isCanceled is never checked here.
         */
        @SubscribeEvent
        public static void onBossBeingAttacked(LivingAttackEvent event) {
            if (event.getEntity() instanceof BattleBossEntity) {
                BattleBossEntity boss = (BattleBossEntity) event.getEntity();
                World world = boss.field_70170_p;
                DamageSource ultimate = DamageSource.func_76358_a(boss).func_76348_h().func_151518_m().func_76359_i();

                // Any source whose func_76346_g() and func_76364_f() return different objects is
                // refused; when both are null they are equal, so this test passes.
                if (event.getSource().func_76346_g() != event.getSource().func_76364_f()) {
                    event.setCanceled(true);
                }
                // Example: a hurt sets "hRTR" to 15, which gives 1 > 0 and cancels; after one
                // countdown step to 14 this test passes.
                if (TagHelper.entityGetOrCreate.getLong(boss, "hRTR") - 14L > 0) {
                    event.setCanceled(true);
                }
                if (TagHelper.entityGetOrCreate.getBoolean(boss, "fullPower")) {
                    if (TagHelper.entityGetOrCreate.getLong(boss, "damageSkipper") >= 916L)
                        event.setCanceled(true);
                    // In fullPower this tighter gate refuses attacks while "hRTR" is 11 or more,
                    // which covers the values 15 down to 11 after a hurt.
                    if (TagHelper.entityGetOrCreate.getLong(boss, "hRTR") - 10L > 0)
                        event.setCanceled(true);
                    // When a projectile hits and its owner is a living entity, the boss moves to
                    // the owner's coordinates with both func_70634_a and func_70107_b, but only
                    // while "damageSkipper" is below 900.
                    if (event.getSource().func_76364_f() instanceof ProjectileEntity && event.getSource().func_76346_g() != null) {
                        Entity src = event.getSource().func_76346_g();
                        if (event.getSource().func_76346_g() instanceof LivingEntity && TagHelper.entityGetOrCreate.getLong(boss, "damageSkipper") < 900L) {
                            boss.func_70634_a(src.func_226277_ct_(), src.func_226278_cu_(), src.func_226281_cx_());
                            boss.func_70107_b(src.func_226277_ct_(), src.func_226278_cu_(), src.func_226281_cx_());
                            world.func_217384_a(null, boss, ModSounds.DISTANCE_SHORTEN_QUICK_SFX.get(), boss.func_184176_by(), 0.6F, 1.0F);
                        }
                    }
                    // In fullPower, a living attacker that is neither a player nor a boss first
                    // has func_110149_m set to 0, field_70172_ad set to 0 and the two flag setters
                    // called with false. It then gets func_70015_d(20) and a positive-infinity
                    // hit.
                    if (!(event.getSource().func_76346_g() instanceof PlayerEntity) && !(event.getSource().func_76346_g() instanceof BattleBossEntity) && event.getSource().func_76346_g() instanceof LivingEntity) {
                        LivingEntity attacker = (LivingEntity) event.getSource().func_76346_g();
                        attacker.func_110149_m(0F);
                        attacker.field_70172_ad = 0;
                        attacker.func_184224_h(false);
                        attacker.func_82142_c(false);
                        attacker.func_70015_d(20);
                        ModHelper.simulateHurtLiving(attacker, event.getEntity(), ultimate, Float.POSITIVE_INFINITY);
                    }
                }
                // Applies in both phases, so in fullPower the same attacker also takes this 200
                // hit after the infinite one.
                if (!(event.getSource().func_76346_g() instanceof PlayerEntity) && !(event.getSource().func_76346_g() instanceof BattleBossEntity) && event.getSource().func_76346_g() instanceof LivingEntity) {
                    LivingEntity attacker = (LivingEntity) event.getSource().func_76346_g();
                    ModHelper.simulateHurtLiving(attacker, event.getEntity(), ultimate, 200F);
                }
            }
        }

        /**
         * Every hurt event, including ones later cancelled or reduced to 0, first resets "hRTR" to
         * 15 and "idleTick" to 0. That briefly blocks further hits and restarts the 600-update
         * idle wait. Example for a player melee hit of 100 in the first phase: 0.7 scaling gives
         * 70, the 61 cap gives 61, and the 11 cap gives 11 before the final rounding step.
         */
        @SubscribeEvent
        public static void onBossDamage(LivingHurtEvent event) {
            if (event.getEntity() instanceof BattleBossEntity) {
                BattleBossEntity boss = (BattleBossEntity) event.getEntity();
                TagHelper.entityGetOrCreate.putLong(boss, "hRTR", 15L);
                TagHelper.entityGetOrCreate.putLong(boss, "idleTick", 0L);
                if (event.getSource().func_76346_g() != event.getSource().func_76364_f()) {
                    event.setCanceled(true);
                }
                // A null or non-player owner zeroes the amount, and the later steps then operate
                // on 0.
                if (!(event.getSource().func_76346_g() instanceof PlayerEntity)) {
                    event.setAmount(0F);
                }
                event.setAmount(event.getAmount() * 0.7F);
                // The 61 cap applies only in the first phase. In fullPower, the strike window
                // zeroes and cancels the hit, and any other amount is still limited by the 11 cap
                // below.
                if (!TagHelper.entityGetOrCreate.getBoolean(boss, "fullPower")) {
                    if (event.getAmount() > 61F) {
                        event.setAmount(61F);
                    }
                } else if (TagHelper.entityGetOrCreate.getLong(boss, "damageSkipper") >= 916L) {
                    event.setAmount(0F);
                    event.setCanceled(true);
                }
                if (event.getAmount() > 11F) {
                    event.setAmount(11F);
                }
                // A projectile direct source ends at 0 whoever its owner is.
                if (event.getSource().func_76364_f() instanceof ProjectileEntity) {
                    event.setAmount(0F);
                }
                // Scales the boss's damage by 0.8 and rounds it, so 11 becomes 9 and 1 becomes 1
                // (0.8 rounds up), while 0.5 becomes 0.
                event.setAmount(Math.round(event.getAmount() * 0.8F));
            }
        }

        /**
         * When "fullPower" is false, the first death becomes a phase change: final-form attributes
         * for the current difficulty are applied, the cycle counters are zeroed, the event is
         * cancelled and func_70606_j is restored to func_110138_aP(). When "fullPower" is already
         * true the event is not cancelled here.
         */
        @SubscribeEvent
        public static void onBossDeath(LivingDeathEvent event) {
            if (event.getEntity() instanceof BattleBossEntity) {
                BattleBossEntity boss = (BattleBossEntity) event.getEntity();
                if (!TagHelper.entityGetOrCreate.getBoolean(boss, "fullPower")) {
                    Objects.requireNonNull(boss.func_110148_a(Attributes.field_233826_i_)).func_111128_a(20.0D);
                    Objects.requireNonNull(boss.func_110148_a(Attributes.field_233827_j_)).func_111128_a(20.0D);
                    Objects.requireNonNull(boss.func_110148_a(Attributes.field_233820_c_)).func_111128_a(2.0F);
                    // These per-difficulty values equal the floors and speeds that the fullPower
                    // branch of onBossUpdate applies, as do the three values set just above. So on
                    // its first fullPower pass that branch only raises field_233823_f_, on EASY
                    // and NORMAL, if the half or quarter test later holds.
                    if (boss.field_70170_p.func_175659_aa() == Difficulty.EASY) {
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(250D);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(2048D);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.3D);
                    } else if(boss.field_70170_p.func_175659_aa() == Difficulty.NORMAL) {
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(475D);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(2200D);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.3D);
                    } else {
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233823_f_)).func_111128_a(Double.POSITIVE_INFINITY);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233818_a_)).func_111128_a(4000D);
                        Objects.requireNonNull(boss.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.5D);
                    }
                    // Zeroing restarts every fullPower cycle: the teleport warning comes 200
                    // updates later, the first explosion at 600 and the strike window at 916.
                    TagHelper.entityGetOrCreate.putLong(boss, "healTick", 0L);
                    TagHelper.entityGetOrCreate.putLong(boss, "damageSkipper", 0L);
                    TagHelper.entityGetOrCreate.putLong(boss, "explosionMaker", 0L);
                    TagHelper.entityGetOrCreate.putLong(boss, "distanceShortener", 0L);
                    // First death is cancelled: the boss revives at full health in its final form
                    event.setCanceled(true);
                    boss.func_70606_j(boss.func_110138_aP());
                    TagHelper.entityGetOrCreate.putBoolean(boss, "fullPower", true);
                    boss.func_82227_f(false);
                    // This name lasts only until the next fullPower update, which sets "Final Form
                    // of Diavolo".
                    boss.func_200203_b(new StringTextComponent(TextFormatting.DARK_RED + "The final form of Diavolo" + TextFormatting.RESET));
                }
                // Runs in both phases: field_70172_ad at 20 and "hRTR" at 15 make func_70097_a and
                // onBossBeingAttacked refuse hits until the countdown brings them back into range.
                boss.field_70172_ad = 20;
                TagHelper.entityGetOrCreate.putLong(boss, "hRTR", 15L);
            }
        }

    }

}
