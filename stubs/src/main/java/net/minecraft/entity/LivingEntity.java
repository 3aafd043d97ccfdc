// Stand-in for Minecraft's LivingEntity: only what heaven_block uses.
package net.minecraft.entity;

import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.CombatTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * An entity with health, attributes, potion effects, equipment, and the damage and death
 * pipeline. The attributes come from the type's map in GlobalEntityTypeAttributes (or from
 * {@link #createDefaultAttributes()}); health starts at max health.
 */
public abstract class LivingEntity extends Entity {
    private final AttributeModifierManager attributes;
    private final CombatTracker combatTracker = new CombatTracker(this);
    private final Map<Effect, EffectInstance> activePotionsMap = new LinkedHashMap<>();
    private final ItemStack[] handInventory = {ItemStack.field_190927_a, ItemStack.field_190927_a};
    private final ItemStack[] armorArray = {ItemStack.field_190927_a, ItemStack.field_190927_a,
        ItemStack.field_190927_a, ItemStack.field_190927_a};
    /** The equipment modifiers applied now, by slot. */
    private final Map<EquipmentSlotType, Multimap<Attribute, AttributeModifier>> appliedEquipment = new LinkedHashMap<>();

    private float health;
    private float absorptionAmount;
    protected boolean dead;
    /** deathTime: ticks since health reached 0. */
    public int field_70725_aQ;
    /** hurtTime */
    public int field_70737_aN;
    /** maxHurtTime */
    public int field_70738_aO;
    /** limbSwingAmount */
    public float field_70721_aZ;
    /** arrowHitTimer */
    public int field_70720_be;
    /** beeStingRemovalCooldown */
    public int field_226290_au_;
    /** ticksSinceLastSwing (the attack-strength counter) */
    public int field_184617_aD;
    /** isSwingInProgress */
    public boolean field_82175_bq;
    /** swingingHand */
    public Hand field_184622_au;
    public int swingProgressInt;
    protected float lastDamage;
    /** Ticks left during which a kill counts as by a player (set to 100 by a player's hit). */
    protected int recentlyHit;
    @Nullable
    protected PlayerEntity attackingPlayer;
    @Nullable
    private LivingEntity revengeTarget;
    private int revengeTimer;
    private int arrowCount;
    @Nullable
    private BlockPos sleepingPosition;
    protected ItemStack activeItemStack = ItemStack.field_190927_a;
    protected int activeItemStackUseCount;
    @Nullable
    private Hand activeHand;

    protected LivingEntity(EntityType<? extends LivingEntity> type, net.minecraft.world.World world) {
        super(type, world);
        AttributeModifierMap map = GlobalEntityTypeAttributes.get(type);
        if (map == null) {
            map = createDefaultAttributes();
        }
        this.attributes = new AttributeModifierManager(map);
        this.health = func_110138_aP();
    }

    /** The attributes every living entity has. */
    public static AttributeModifierMap.MutableAttribute createLivingAttributes() {
        AttributeModifierMap.MutableAttribute builder = AttributeModifierMap.createMutableAttribute()
            .func_233814_a_(Attributes.field_233818_a_)
            .func_233814_a_(Attributes.field_233820_c_)
            .func_233814_a_(Attributes.field_233821_d_)
            .func_233814_a_(Attributes.field_233826_i_)
            .func_233814_a_(Attributes.field_233827_j_);
        if (ForgeMod.SWIM_SPEED.isPresent()) {
            builder.func_233814_a_(ForgeMod.SWIM_SPEED.get());
        }
        return builder;
    }

    /** The map used when GlobalEntityTypeAttributes has none for this entity's type. */
    protected AttributeModifierMap createDefaultAttributes() {
        return createLivingAttributes().func_233813_a_();
    }

    /** getAttribute: the entity's instance, or null if it does not have the attribute. */
    @Nullable
    public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
        return attributes.getAttributeInstance(attribute);
    }

    public double getAttributeValue(Attribute attribute) {
        return attributes.getAttributeValue(attribute);
    }

    // ---- health ----

    /** getHealth */
    public float func_110143_aJ() {
        return health;
    }

    /** setHealth: clamped to [0, max health]; NaN is kept. */
    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    /** getMaxHealth: the MAX_HEALTH attribute's value. */
    public float func_110138_aP() {
        return (float) getAttributeValue(Attributes.field_233818_a_);
    }

    /** Adds health to a living entity. */
    public void heal(float amount) {
        // No LivingHealEvent is posted in this stub, unlike Forge, where a cancelled heal changes
        // nothing.
        float current = func_110143_aJ();
        if (current > 0.0F) {
            func_70606_j(current + amount);
        }
    }

    public float getAbsorptionAmount() {
        return absorptionAmount;
    }

    /** setAbsorptionAmount (negative becomes 0) */
    public void func_110149_m(float amount) {
        if (amount < 0.0F) {
            amount = 0.0F;
        }
        this.absorptionAmount = amount;
    }

    /** getShouldBeDead: health at or below 0. */
    public boolean func_233643_dh_() {
        return func_110143_aJ() <= 0.0F;
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && func_110143_aJ() > 0.0F;
    }

    public boolean isDead() {
        return dead;
    }

    /** isChild */
    public boolean func_70631_g_() {
        return false;
    }

    /** getCreatureAttribute */
    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    /** isElytraFlying */
    public boolean func_184613_cA() {
        // Always false in this stub, unlike Minecraft, which reads the entity's elytra-flying
        // flag.
        return false;
    }

    // ---- ticking ----

    /**
     * One tick: posts LivingUpdateEvent (cancelled: nothing else happens), then the entity's
     * update (fire, timers, death, effects, item use, AI on the server) and ages by one.
     */
    @Override
    public void tick() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) {
            return;
        }
        super.tick();
    }

    @Override
    protected void baseTick() {
        super.baseTick();
        if (field_70737_aN > 0) {
            --field_70737_aN;
        }
        if (field_70172_ad > 0) {
            --field_70172_ad;
        }
        if (func_233643_dh_()) {
            onDeathUpdate();
        }
        if (recentlyHit > 0) {
            --recentlyHit;
        } else {
            attackingPlayer = null;
        }
        if (revengeTarget != null && (!revengeTarget.func_70089_S() || field_70173_aa - revengeTimer > 100)) {
            revengeTarget = null;
        }
        livingTick();
    }

    /** The living part of a tick: equipment modifiers, effects, item use, swing and AI. */
    protected void livingTick() {
        updateEquipmentModifiers();
        updatePotionEffects();
        updateActiveHand();
        ++field_184617_aD;
        updateSwing();
        if (!field_70170_p.func_201670_d() && isAIActive() && func_70089_S()) {
            func_70619_bc();
        }
    }

    /** Whether this entity's own update (func_70619_bc) runs on the server. */
    protected boolean isAIActive() {
        return true;
    }

    /** updateAITasks: the entity's own per-tick server update. Nothing for a plain living entity. */
    protected void func_70619_bc() {
    }

    /** Counts the death animation; a dead non-player is removed after 20 ticks. */
    protected void onDeathUpdate() {
        ++field_70725_aQ;
        if (field_70725_aQ >= 20 && !field_70170_p.func_201670_d() && !(this instanceof PlayerEntity) && !field_70128_L) {
            func_70106_y();
        }
    }

    private void updateSwing() {
        if (field_82175_bq) {
            ++swingProgressInt;
            // Fixed at 6 ticks in this stub, unlike Minecraft, where haste shortens and mining
            // fatigue lengthens the swing.
            if (swingProgressInt >= 6) {
                swingProgressInt = 0;
                field_82175_bq = false;
            }
        } else {
            swingProgressInt = 0;
        }
    }

    /**
     * Applies the attribute modifiers (func_111283_C) of what is equipped now in place of those
     * applied before; a modifier with the UUID of one already there replaces it.
     */
    public void updateEquipmentModifiers() {
        // No LivingEquipmentChangeEvent is posted in this stub, unlike Forge, which posts one when
        // a slot's stack changes.
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            ItemStack current = getItemStackFromSlot(slot);
            Multimap<Attribute, AttributeModifier> previous = appliedEquipment.remove(slot);
            if (previous != null) {
                attributes.removeModifiers(previous);
            }
            if (!current.func_190926_b()) {
                Multimap<Attribute, AttributeModifier> modifiers = current.func_111283_C(slot);
                attributes.reapplyModifiers(modifiers);
                appliedEquipment.put(slot, modifiers);
            }
        }
    }

    // ---- potion effects ----

    private void updatePotionEffects() {
        List<Effect> expired = new ArrayList<>();
        for (EffectInstance instance : new ArrayList<>(activePotionsMap.values())) {
            if (!instance.tick(this)) {
                expired.add(instance.func_188419_a());
            }
        }
        // No PotionExpiryEvent is posted here, unlike Forge, which posts one for each effect that
        // runs out.
        if (!field_70170_p.func_201670_d()) {
            for (Effect effect : expired) {
                EffectInstance instance = activePotionsMap.get(effect);
                if (instance != null && instance.getDuration() <= 0) {
                    activePotionsMap.remove(effect);
                }
            }
        }
    }

    /** getActivePotionEffects: a live view of the effects (clearing it clears them). */
    public Collection<EffectInstance> func_70651_bq() {
        return activePotionsMap.values();
    }

    /** getActivePotionMap: the live map of effects. */
    public Map<Effect, EffectInstance> func_193076_bZ() {
        return activePotionsMap;
    }

    /** isPotionActive */
    public boolean func_70644_a(Effect effect) {
        return activePotionsMap.containsKey(effect);
    }

    /** getActivePotionEffect */
    @Nullable
    public EffectInstance func_70660_b(Effect effect) {
        return activePotionsMap.get(effect);
    }

    /** addPotionEffect: stores the instance, or merges it into the one already there. */
    public boolean func_195064_c(EffectInstance instance) {
        // Every effect is accepted in this stub, unlike Minecraft, which refuses effects the
        // entity cannot take.
        EffectInstance existing = activePotionsMap.get(instance.func_188419_a());
        if (existing == null) {
            activePotionsMap.put(instance.func_188419_a(), instance);
            return true;
        }
        return existing.combine(instance);
    }

    /** removePotionEffect */
    public boolean func_195063_d(Effect effect) {
        // No PotionRemoveEvent is posted in this stub, unlike Forge, where cancelling it keeps the
        // effect.
        return activePotionsMap.remove(effect) != null;
    }

    /** clearActivePotions */
    public boolean func_195061_cb() {
        if (field_70170_p.func_201670_d()) {
            return false;
        }
        boolean any = !activePotionsMap.isEmpty();
        activePotionsMap.clear();
        return any;
    }

    // ---- damage ----

    /**
     * attackEntityFrom: posts LivingAttackEvent (cancelled: false), then the damage pipeline
     * ({@link #hurtAfterAttackEvent}).
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
            return false;
        }
        return hurtAfterAttackEvent(source, amount);
    }

    /**
     * The pipeline after LivingAttackEvent: invulnerability, side, death and fire-resistance
     * checks; a raised shield (a blockable hit does nothing); the hurt-resistance window (inside it only the part above the last hit lands);
     * damage (LivingHurtEvent, armour, resistance and protection, absorption, LivingDamageEvent,
     * health); attacker bookkeeping; totem or death at health 0.
     */
    protected boolean hurtAfterAttackEvent(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) {
            return false;
        }
        if (field_70170_p.func_201670_d()) {
            return false;
        }
        if (func_233643_dh_()) {
            return false;
        }
        if (source.isFireDamage() && func_70644_a(Effects.field_76426_n)) {
            return false;
        }
        // Hits from any direction are stopped here, unlike Minecraft, which blocks only hits
        // coming from in front of the shield.
        if (amount > 0.0F && isBlocking() && !source.isUnblockable()) {
            if (source.func_76364_f() instanceof LivingEntity) {
                blockUsingShield((LivingEntity) source.func_76364_f());
            }
            return false;
        }
        if (func_70608_bn()) {
            func_213366_dy();
        }
        this.field_70721_aZ = 1.5F;
        boolean fresh = true;
        if (field_70172_ad > 10.0F) {
            if (amount <= lastDamage) {
                return false;
            }
            damageEntity(source, amount - lastDamage);
            lastDamage = amount;
            fresh = false;
        } else {
            lastDamage = amount;
            field_70172_ad = 20;
            damageEntity(source, amount);
            field_70738_aO = 10;
            field_70737_aN = field_70738_aO;
        }
        net.minecraft.entity.Entity attacker = source.func_76346_g();
        if (attacker != null) {
            if (attacker instanceof LivingEntity) {
                func_70604_c((LivingEntity) attacker);
            }
            if (attacker instanceof PlayerEntity) {
                func_230246_e_((PlayerEntity) attacker);
            }
        }
        if (fresh) {
            if (source != DamageSource.field_76380_i) {
                markVelocityChanged();
            }
            if (attacker != null) {
                double dx = attacker.func_226277_ct_() - func_226277_ct_();
                double dz = attacker.func_226281_cx_() - func_226281_cx_();
                if (dx * dx + dz * dz >= 1.0E-4D) {
                    func_233627_a_(0.4F, dx, dz);
                }
            }
        }
        if (func_233643_dh_()) {
            if (!checkTotemDeathProtection(source)) {
                SoundEvent deathSound = func_184615_bR();
                if (fresh && deathSound != null) {
                    func_184185_a(deathSound, func_70599_aP(), 1.0F);
                }
                func_70645_a(source);
            }
        } else if (fresh) {
            SoundEvent hurtSound = func_184601_bQ(source);
            if (hurtSound != null) {
                func_184185_a(hurtSound, func_70599_aP(), 1.0F);
            }
        }
        return true;
    }

    /**
     * damageEntity: LivingHurtEvent (cancelled or not above 0: nothing), armour, potion and
     * enchantment reduction, absorption, LivingDamageEvent (cancelled: nothing), then health.
     */
    protected void damageEntity(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) {
            return;
        }
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) {
            return;
        }
        amount = hurt.getAmount();
        if (!(amount > 0.0F)) {
            return;
        }
        amount = applyArmorCalculations(source, amount);
        amount = applyPotionDamageCalculations(source, amount);
        float absorption = getAbsorptionAmount();
        float rest = absorption >= amount ? 0.0F : amount - absorption;
        if (!Float.isInfinite(absorption)) {
            func_110149_m(absorption - (amount - rest));
        }
        LivingDamageEvent damage = new LivingDamageEvent(this, source, rest);
        if (MinecraftForge.EVENT_BUS.post(damage)) {
            return;
        }
        rest = damage.getAmount();
        if (rest != 0.0F) {
            func_70606_j(func_110143_aJ() - rest);
        }
    }

    /** Armour: unless the source bypasses it, damage is reduced by the ARMOR and ARMOR_TOUGHNESS values. */
    protected float applyArmorCalculations(DamageSource source, float amount) {
        if (source.isUnblockable()) {
            return amount;
        }
        damageArmor(source, amount);
        float armor = getTotalArmorValue();
        float toughness = (float) getAttributeValue(Attributes.field_233827_j_);
        float toughnessFactor = 2.0F + toughness / 4.0F;
        float effectiveArmor = Math.max(armor * 0.2F, Math.min(armor - amount / toughnessFactor, 20.0F));
        effectiveArmor = Math.min(effectiveArmor, 20.0F);
        return amount * (1.0F - effectiveArmor / 25.0F);
    }

    /** Wears the armour when hit. Nothing for a plain living entity. */
    protected void damageArmor(DamageSource source, float amount) {
    }

    /**
     * Resistance (5 points of 25 per level, not against out-of-world) and protection enchantments
     * (up to 20 of 25), unless the source is absolute.
     */
    protected float applyPotionDamageCalculations(DamageSource source, float amount) {
        if (source.isDamageAbsolute()) {
            return amount;
        }
        EffectInstance resistance = func_70660_b(Effects.field_76429_m);
        if (resistance != null && source != DamageSource.field_76380_i) {
            int points = (resistance.func_76458_c() + 1) * 5;
            amount = Math.max(amount * (25 - points) / 25.0F, 0.0F);
        }
        if (amount <= 0.0F) {
            return 0.0F;
        }
        int protection = getProtectionPoints(source);
        if (protection > 0) {
            float points = Math.max(0.0F, Math.min(protection, 20.0F));
            amount = amount * (1.0F - points / 25.0F);
        }
        return amount;
    }

    /** The protection points of the worn armour against this source. */
    protected int getProtectionPoints(DamageSource source) {
        if (source.func_76357_e()) {
            return 0;
        }
        int points = 0;
        for (ItemStack stack : getArmorInventoryList()) {
            if (stack.func_190926_b()) {
                continue;
            }
            points += EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, stack);
            if (source.isFireDamage()) {
                points += 2 * EnchantmentHelper.func_77506_a(Enchantments.field_77329_d, stack);
            }
            if (source.isExplosion()) {
                points += 2 * EnchantmentHelper.func_77506_a(Enchantments.field_185297_d, stack);
            }
            if (source.isProjectile()) {
                points += 2 * EnchantmentHelper.func_77506_a(Enchantments.field_180308_g, stack);
            }
            if (source == DamageSource.FALL) {
                points += 3 * EnchantmentHelper.func_77506_a(Enchantments.field_180309_e, stack);
            }
        }
        return points;
    }

    public int getTotalArmorValue() {
        return (int) Math.floor(getAttributeValue(Attributes.field_233826_i_));
    }

    /** A totem of undying in either hand saves the entity (except from out-of-world damage). */
    protected boolean checkTotemDeathProtection(DamageSource source) {
        if (source.func_76357_e()) {
            return false;
        }
        for (Hand hand : Hand.values()) {
            ItemStack stack = func_184586_b(hand);
            if (!stack.func_190926_b() && stack.func_77973_b() == Items.field_190929_cY) {
                stack.func_190918_g(1);
                func_70606_j(1.0F);
                func_195061_cb();
                func_195064_c(new EffectInstance(Effects.field_76428_l, 900, 1));
                func_195064_c(new EffectInstance(Effects.ABSORPTION, 100, 1));
                func_195064_c(new EffectInstance(Effects.field_76426_n, 800, 0));
                return true;
            }
        }
        return false;
    }

    /** getCombatTracker */
    public CombatTracker func_110142_aN() {
        return combatTracker;
    }

    /** applyKnockback: pushed away from (ratioX, ratioZ), weakened by knockback resistance. */
    public void func_233627_a_(float strength, double ratioX, double ratioZ) {
        // No LivingKnockBackEvent is posted in this stub, unlike Forge, where cancelling it stops
        // the push.
        strength = (float) (strength * (1.0D - getAttributeValue(Attributes.field_233820_c_)));
        if (strength > 0.0F) {
            this.field_70133_I = true;
            double length = Math.sqrt(ratioX * ratioX + ratioZ * ratioZ);
            if (length < 1.0E-7D) {
                return;
            }
            Vector3d motion = getMotion();
            double pushX = ratioX / length * strength;
            double pushZ = ratioZ / length * strength;
            setMotion(motion.field_72450_a / 2.0D - pushX, onGround ? Math.min(0.4D, motion.field_72448_b / 2.0D + strength) : motion.field_72448_b,
                motion.field_72449_c / 2.0D - pushZ);
        }
    }

    /** setRevengeTarget */
    public void func_70604_c(@Nullable LivingEntity target) {
        this.revengeTarget = target;
        this.revengeTimer = field_70173_aa;
    }

    @Nullable
    public LivingEntity getRevengeTarget() {
        return revengeTarget;
    }

    /** setLastAttackingPlayer: a player counts as the attacker for the next 100 ticks (null clears it). */
    public void func_230246_e_(@Nullable PlayerEntity player) {
        this.attackingPlayer = player;
        this.recentlyHit = player == null ? 0 : 100;
    }

    /** setIdleTime (a hit resets it to 0). */
    public void func_213332_m(int idleTime) {
    }

    public float getLastDamage() {
        return lastDamage;
    }

    // ---- death ----

    /**
     * onDeath: posts LivingDeathEvent on every call (cancelled: nothing happens). The first
     * uncancelled call marks the entity dead and drops its loot through LivingDropsEvent.
     */
    public void func_70645_a(DamageSource cause) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause))) {
            return;
        }
        if (field_70128_L || dead) {
            return;
        }
        dead = true;
        if (func_70608_bn()) {
            func_213366_dy();
        }
        if (!field_70170_p.func_201670_d()) {
            spawnDrops(cause);
        }
        func_213301_b(Pose.DYING);
    }

    /**
     * Collects the drops (equipment by drop chance, a player's inventory), posts LivingDropsEvent
     * with the source, looting level and whether a player hit recently, and adds what is left in
     * the event's list to the world unless it is cancelled.
     */
    protected void spawnDrops(DamageSource source) {
        captureDrops(true);
        // The looting level is read directly and no loot table is rolled in this stub, unlike
        // Forge, which posts LootingLevelEvent, and Minecraft, which rolls the type's loot table.
        int looting = getLootingLevel(source);
        boolean recent = recentlyHit > 0;
        if (field_70170_p.func_82736_K().func_223586_b(net.minecraft.world.GameRules.field_223602_e)) {
            dropSpecialItems(source, looting, recent);
        }
        dropInventory();
        Collection<ItemEntity> drops = captureDrops(false);
        LivingDropsEvent event = new LivingDropsEvent(this, source, drops, looting, recent);
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            for (ItemEntity item : event.getDrops()) {
                field_70170_p.func_217376_c(item);
            }
        }
        dropExperience();
    }

    /** After a player's kill (a hit within the last 100 ticks), the experience drops as one orb. */
    protected void dropExperience() {
        if (recentlyHit > 0 && field_70170_p.func_82736_K().func_223586_b(net.minecraft.world.GameRules.field_223602_e)) {
            int xp = getExperienceDropped(attackingPlayer);
            if (xp > 0) {
                // One orb for the whole amount in this stub, unlike Minecraft, which splits the
                // experience over several orbs.
                field_70170_p.func_217376_c(new ExperienceOrbEntity(field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), xp));
            }
        }
    }

    /** The experience this entity drops for the player who killed it. None for a plain living entity. */
    protected int getExperienceDropped(@Nullable PlayerEntity player) {
        return 0;
    }

    /** The looting level of the killer's main-hand item. */
    protected int getLootingLevel(DamageSource source) {
        net.minecraft.entity.Entity killer = source.func_76346_g();
        if (killer instanceof LivingEntity) {
            ItemStack weapon = ((LivingEntity) killer).func_184614_ca();
            if (!weapon.func_190926_b()) {
                return EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, weapon);
            }
        }
        return 0;
    }

    /** Drops the entity's own items (a mob's equipment). Nothing for a plain living entity. */
    protected void dropSpecialItems(DamageSource source, int looting, boolean recentlyHit) {
    }

    /** Drops the inventory (a player's). Nothing for a plain living entity. */
    protected void dropInventory() {
    }

    // ---- falling ----

    /**
     * Landing after a fall: posts LivingFallEvent (cancelled: nothing), then fall damage of
     * ceil((distance - 3 - jump boost) * multiplier). Returns whether damage was dealt.
     */
    public boolean onLivingFall(float distance, float damageMultiplier) {
        LivingFallEvent event = new LivingFallEvent(this, distance, damageMultiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        field_70143_R = 0.0F;
        EffectInstance jump = func_70660_b(Effects.field_76430_j);
        float reduce = jump == null ? 0.0F : jump.func_76458_c() + 1;
        int damage = (int) Math.ceil((event.getDistance() - 3.0F - reduce) * event.getDamageMultiplier());
        if (damage > 0) {
            func_70097_a(DamageSource.FALL, damage);
            return true;
        }
        return false;
    }

    // ---- sleep ----

    /** isSleeping */
    public boolean func_70608_bn() {
        return sleepingPosition != null;
    }

    /** wakeUp */
    public void func_213366_dy() {
        this.sleepingPosition = null;
        func_213301_b(Pose.STANDING);
    }

    // ---- arrows and stings ----

    public int getArrowCountInEntity() {
        return arrowCount;
    }

    /** setArrowCountInEntity */
    public void func_85034_r(int count) {
        this.arrowCount = count;
    }

    /** setBeeStingCount */
    public void func_226300_q_(int count) {
    }

    // ---- equipment ----

    /** The stack in a slot (hands and armour). */
    public ItemStack getItemStackFromSlot(EquipmentSlotType slot) {
        switch (slot) {
            case MAINHAND:
                return handInventory[0];
            case OFFHAND:
                return handInventory[1];
            default:
                return armorArray[slot.func_188454_b()];
        }
    }

    /** setItemStackToSlot */
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND:
                handInventory[0] = stack;
                break;
            case OFFHAND:
                handInventory[1] = stack;
                break;
            default:
                armorArray[slot.func_188454_b()] = stack;
        }
    }

    /** The armour stacks, feet first. */
    public List<ItemStack> getArmorInventoryList() {
        List<ItemStack> list = new ArrayList<>();
        list.add(getItemStackFromSlot(EquipmentSlotType.FEET));
        list.add(getItemStackFromSlot(EquipmentSlotType.LEGS));
        list.add(getItemStackFromSlot(EquipmentSlotType.CHEST));
        list.add(getItemStackFromSlot(EquipmentSlotType.HEAD));
        return list;
    }

    /** The equipment slot of a hand. */
    private static EquipmentSlotType handSlot(Hand hand) {
        return hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND;
    }

    /** getHeldItem */
    public ItemStack func_184586_b(Hand hand) {
        return getItemStackFromSlot(handSlot(hand));
    }

    public void setHeldItem(Hand hand, ItemStack stack) {
        func_184201_a(handSlot(hand), stack);
    }

    /** getHeldItemMainhand */
    public ItemStack func_184614_ca() {
        return func_184586_b(Hand.MAIN_HAND);
    }

    /** getHeldItemOffhand */
    public ItemStack func_184592_cb() {
        return func_184586_b(Hand.OFF_HAND);
    }

    /** swingArm: the held item's onEntitySwing may take over; otherwise the swing starts. */
    public void func_184609_a(Hand hand) {
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b() && stack.func_77973_b().onEntitySwing(stack, this)) {
            return;
        }
        if (!field_82175_bq || swingProgressInt >= 3 || swingProgressInt < 0) {
            swingProgressInt = -1;
            field_82175_bq = true;
            field_184622_au = hand;
        }
    }

    /** sendBreakAnimation for a hand. */
    public void func_213334_d(Hand hand) {
        func_213361_c(handSlot(hand));
    }

    /** sendBreakAnimation for a slot whose item broke. */
    public void func_213361_c(EquipmentSlotType slot) {
    }

    // ---- using items ----

    /** setActiveHand: starts using the item in the hand for its use duration. */
    public void func_184598_c(Hand hand) {
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b() && !func_184587_cr()) {
            this.activeItemStack = stack;
            this.activeItemStackUseCount = stack.func_77988_m();
            this.activeHand = hand;
        }
    }

    /** getActiveHand (main hand when none is active) */
    public Hand func_184600_cs() {
        return activeHand == null ? Hand.MAIN_HAND : activeHand;
    }

    /** getActiveItemStack */
    public ItemStack func_184607_cu() {
        return activeItemStack;
    }

    /** getItemInUseCount: ticks of use left. */
    public int func_184605_cv() {
        return activeItemStackUseCount;
    }

    /** isHandActive */
    public boolean func_184587_cr() {
        return activeHand != null && !activeItemStack.func_190926_b();
    }

    public void resetActiveHand() {
        this.activeItemStack = ItemStack.field_190927_a;
        this.activeItemStackUseCount = 0;
        this.activeHand = null;
    }

    /** Whether a shield is held up: the item in use is used by blocking (UseAction.BLOCK). */
    public boolean isBlocking() {
        // No warm-up in this stub, unlike Minecraft, where a raised shield blocks only after 5
        // ticks of use.
        return func_184587_cr() && activeItemStack.func_77973_b().func_77661_b(activeItemStack) == net.minecraft.item.UseAction.BLOCK;
    }

    /** A living attacker's hit was blocked by the shield. Nothing for a plain living entity. */
    protected void blockUsingShield(LivingEntity attacker) {
    }

    /** Lets go of the item in use before it finished (a bow shoots): func_77615_a with the ticks left. */
    public void stopActiveHand() {
        if (func_184587_cr()) {
            ItemStack stack = activeItemStack;
            int left = activeItemStackUseCount;
            resetActiveHand();
            stack.func_77973_b().func_77615_a(stack, field_70170_p, this, left);
        }
    }

    /** Counts the item use down; at 0 on the server the item's func_77654_b result goes into the hand. */
    private void updateActiveHand() {
        if (!func_184587_cr()) {
            return;
        }
        Hand hand = func_184600_cs();
        if (func_184586_b(hand) != activeItemStack) {
            resetActiveHand();
            return;
        }
        // No LivingEntityUseItemEvent is posted in this stub, unlike Forge, which posts Tick every
        // use tick and Finish at the end.
        if (--activeItemStackUseCount <= 0 && !field_70170_p.func_201670_d()) {
            ItemStack stack = activeItemStack;
            ItemStack result = stack.func_77973_b().func_77654_b(stack, field_70170_p, this);
            resetActiveHand();
            setHeldItem(hand, result.func_190926_b() ? ItemStack.field_190927_a : result);
        }
    }

    // ---- sounds ----

    /** getHurtSound: none for a plain living entity. */
    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource source) {
        // Null in this stub, unlike Minecraft, where a plain living entity plays the generic hurt
        // sound.
        return null;
    }

    /** getDeathSound: none for a plain living entity. */
    @Nullable
    protected SoundEvent func_184615_bR() {
        // Null in this stub, unlike Minecraft, where a plain living entity plays the generic death
        // sound.
        return null;
    }

    /** getSoundVolume */
    protected float func_70599_aP() {
        return 1.0F;
    }
}
