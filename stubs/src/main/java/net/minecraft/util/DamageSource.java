// Stand-in for Minecraft's DamageSource: only what heaven_block uses.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

/**
 * A kind of damage and its flags. The flag setters change this object and return it, so calling
 * them on a shared constant changes the constant.
 */
public class DamageSource {
    /** IN_FIRE */
    public static final DamageSource field_76372_a = new DamageSource("inFire").setFireDamage();
    /** ON_FIRE */
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().setFireDamage();
    /** LAVA */
    public static final DamageSource field_76371_c = new DamageSource("lava").setFireDamage();
    /** HOT_FLOOR */
    public static final DamageSource field_191291_g = new DamageSource("hotFloor").setFireDamage();
    /** OUT_OF_WORLD */
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
    /** GENERIC */
    public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
    /** Falling. */
    public static final DamageSource FALL = new DamageSource("fall").func_76348_h();
    /** The wither effect. */
    public static final DamageSource WITHER = new DamageSource("wither").func_76348_h();
    /** A lightning strike. */
    public static final DamageSource LIGHTNING_BOLT = new DamageSource("lightningBolt");

    public final String damageType;
    private boolean isUnblockable;
    private boolean damageIsAbsolute;
    private boolean canHarmInCreative;
    private boolean fireDamage;
    private boolean projectile;
    private boolean difficultyScaled;
    private boolean explosion;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }

    /** causeMobDamage */
    public static DamageSource func_76358_a(LivingEntity mob) {
        return new EntityDamageSource("mob", mob);
    }

    /** causePlayerDamage */
    public static DamageSource func_76365_a(PlayerEntity player) {
        return new EntityDamageSource("player", player);
    }

    /** Damage by a projectile (immediate source) fired by a shooter (true source). */
    public static DamageSource causeArrowDamage(Entity arrow, @Nullable Entity shooter) {
        return new IndirectEntityDamageSource("arrow", arrow, shooter).setProjectile();
    }

    /** getTrueSource: the entity responsible (null for environmental damage). */
    @Nullable
    public Entity func_76346_g() {
        return null;
    }

    /** getImmediateSource: the entity that dealt the hit directly. */
    @Nullable
    public Entity func_76364_f() {
        return func_76346_g();
    }

    /** setDamageBypassesArmor (also unblockable). */
    public DamageSource func_76348_h() {
        // Minecraft also sets the hit's hunger cost to 0 here and in setDamageIsAbsolute; this
        // stub keeps no hunger cost.
        this.isUnblockable = true;
        return this;
    }

    /** setDamageIsAbsolute: potion and enchantment reductions do not apply. */
    public DamageSource func_151518_m() {
        this.damageIsAbsolute = true;
        return this;
    }

    /** setDamageAllowedInCreativeMode */
    public DamageSource func_76359_i() {
        this.canHarmInCreative = true;
        return this;
    }

    /** canHarmInCreative */
    public boolean func_76357_e() {
        return canHarmInCreative;
    }

    public boolean isUnblockable() {
        return isUnblockable;
    }

    public boolean isDamageAbsolute() {
        return damageIsAbsolute;
    }

    public DamageSource setFireDamage() {
        this.fireDamage = true;
        return this;
    }

    public boolean isFireDamage() {
        return fireDamage;
    }

    public DamageSource setProjectile() {
        this.projectile = true;
        return this;
    }

    public boolean isProjectile() {
        return projectile;
    }

    public DamageSource setExplosion() {
        this.explosion = true;
        return this;
    }

    public boolean isExplosion() {
        return explosion;
    }

    public DamageSource setDifficultyScaled() {
        this.difficultyScaled = true;
        return this;
    }

    /** Whether a player's difficulty scales this damage. */
    public boolean isDifficultyScaled() {
        return difficultyScaled;
    }

    /** Whether the true source is a player in creative mode. */
    public boolean isCreativePlayer() {
        Entity entity = func_76346_g();
        return entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75098_d;
    }

    @Override
    public String toString() {
        return "DamageSource(" + damageType + ")";
    }
}
