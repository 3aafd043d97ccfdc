// Stand-in for Minecraft's AbstractArrowEntity: only what heaven_block uses.
package net.minecraft.entity.projectile;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.entity.PartEntity;

/**
 * An arrow: base damage (2.0), knockback, pierce level, critical flag and pickup status are plain
 * state. Each tick it flies along its motion (gravity 0.05, drag 0.99) and hits the first living
 * entity (or entity part) on its path through {@link #onEntityHit}; it stops in a non-air block
 * and is gone below y = -64.
 */
public abstract class AbstractArrowEntity extends ProjectileEntity {
    /** pickupStatus */
    public AbstractArrowEntity.PickupStatus field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
    private double damage = 2.0D;
    private int knockbackStrength;
    private byte pierceLevel;
    private boolean critical;
    private boolean inGround;
    private int ticksInAir;
    private int ticksInGround;
    /** The entities this arrow has pierced so far (only kept while the pierce level is above 0). */
    @Nullable
    private Set<Entity> piercedEntities;

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
        this(type, world);
        func_70107_b(x, y, z);
    }

    /** An arrow at the shooter's eyes (0.1 lower), shot by it; a player's arrow may be picked up. */
    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
        this(type, shooter.func_226277_ct_(), shooter.func_226278_cu_() + shooter.func_70047_e() - 0.1D,
            shooter.func_226281_cx_(), world);
        setShooter(shooter);
        if (shooter instanceof PlayerEntity) {
            this.field_70251_a = AbstractArrowEntity.PickupStatus.ALLOWED;
        }
    }

    // ---- state ----

    /** setDamage: the base damage, multiplied by the speed on a hit. */
    public void func_70239_b(double damage) {
        this.damage = damage;
    }

    /** getDamage */
    public double func_70242_d() {
        return damage;
    }

    /** setKnockbackStrength */
    public void func_70240_a(int knockbackStrength) {
        this.knockbackStrength = knockbackStrength;
    }

    /** setIsCritical */
    public void func_70243_d(boolean critical) {
        this.critical = critical;
    }

    /** getIsCritical */
    public boolean getIsCritical() {
        return critical;
    }

    /** setPierceLevel: how many entities it passes through (it hits at most level + 1). */
    public void func_213872_b(byte level) {
        this.pierceLevel = level;
    }

    /** getPierceLevel */
    public byte func_213874_s() {
        return pierceLevel;
    }

    /** The stack this arrow drops as when it bounces off and stops. */
    protected abstract ItemStack getArrowStack();

    // ---- flight ----

    /**
     * One tick: an arrow in the ground lies there (removed after 1200 ticks); otherwise, on the
     * server, it hits the entities on its path this tick (several while it pierces), then moves,
     * slows and falls, and stops at a non-air block.
     */
    @Override
    public void tick() {
        super.tick();
        if (!field_70128_L && func_226278_cu_() < -64.0D) {
            func_70106_y();
        }
        if (field_70128_L) {
            return;
        }
        if (inGround) {
            if (++ticksInGround >= 1200) {
                func_70106_y();
            }
            return;
        }
        Vector3d start = func_213303_ch();
        Vector3d motion = getMotion();
        Vector3d end = start.func_72441_c(motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);
        if (!field_70170_p.func_201670_d()) {
            while (!field_70128_L) {
                Entity target = findEntityOnPath(start, end);
                if (target == null) {
                    break;
                }
                onEntityHit(target);
                if (pierceLevel <= 0) {
                    break;
                }
            }
        }
        if (field_70128_L) {
            return;
        }
        motion = getMotion();
        end = start.func_72441_c(motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);
        func_70107_b(end.field_72450_a, end.field_72448_b, end.field_72449_c);
        // Only the block at the new position is checked. Minecraft traces the whole path instead,
        // stops at the first block it meets and hits no entity behind that block.
        if (!field_70170_p.func_180495_p(func_233580_cy_()).isAir()) {
            inGround = true;
            setMotion(0.0D, 0.0D, 0.0D);
            func_70243_d(false);
            return;
        }
        ++ticksInAir;
        // Drag is always 0.99 and gravity always applies here. Minecraft uses 0.6 drag in water
        // and skips gravity for an arrow without gravity.
        setMotion(motion.field_72450_a * 0.99D, motion.field_72448_b * 0.99D - 0.05D, motion.field_72449_c * 0.99D);
    }

    /**
     * The nearest entity this arrow can hit on the segment from start to end: a living entity or an
     * entity part, alive, not a spectator, not one it already pierced, and not its shooter during
     * its first five ticks in the air.
     */
    @Nullable
    protected Entity findEntityOnPath(Vector3d start, Vector3d end) {
        AxisAlignedBB area = new AxisAlignedBB(start.field_72450_a, start.field_72448_b, start.field_72449_c,
            end.field_72450_a, end.field_72448_b, end.field_72449_c).func_186662_g(1.0D);
        List<Entity> candidates = field_70170_p.func_217357_a(Entity.class, area);
        Entity best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Entity candidate : candidates) {
            if (!canHit(candidate)) {
                continue;
            }
            double distance = segmentHit(candidate.func_174813_aQ().func_186662_g(0.3D), start, end);
            if (distance >= 0.0D && distance < bestDistance) {
                best = candidate;
                bestDistance = distance;
            }
        }
        return best;
    }

    private boolean canHit(Entity candidate) {
        if (candidate == this || !candidate.func_70089_S()) {
            return false;
        }
        // Minecraft lets an arrow hit any entity that can be collided with, such as a boat or an
        // end crystal, not only living entities and parts.
        if (!(candidate instanceof LivingEntity) && !(candidate instanceof PartEntity)) {
            return false;
        }
        if (candidate instanceof PlayerEntity && ((PlayerEntity) candidate).func_175149_v()) {
            return false;
        }
        if (piercedEntities != null && piercedEntities.contains(candidate)) {
            return false;
        }
        return candidate != getShooter() || ticksInAir >= 5;
    }

    /** Where (as a fraction 0..1 of the segment) the segment first enters the box, or -1. */
    private static double segmentHit(AxisAlignedBB box, Vector3d start, Vector3d end) {
        double[] from = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
        double[] delta = {end.field_72450_a - from[0], end.field_72448_b - from[1], end.field_72449_c - from[2]};
        double[] min = {box.field_72340_a, box.field_72338_b, box.field_72339_c};
        double[] max = {box.field_72336_d, box.field_72337_e, box.field_72334_f};
        double enter = 0.0D;
        double exit = 1.0D;
        for (int axis = 0; axis < 3; ++axis) {
            if (Math.abs(delta[axis]) < 1.0E-9D) {
                if (from[axis] < min[axis] || from[axis] > max[axis]) {
                    return -1.0D;
                }
            } else {
                double t1 = (min[axis] - from[axis]) / delta[axis];
                double t2 = (max[axis] - from[axis]) / delta[axis];
                enter = Math.max(enter, Math.min(t1, t2));
                exit = Math.min(exit, Math.max(t1, t2));
                if (enter > exit) {
                    return -1.0D;
                }
            }
        }
        return enter;
    }

    // ---- hitting ----

    /**
     * The arrow hits an entity. Damage is ceil(speed * base damage); a critical arrow adds a random
     * 0 to damage/2 + 1. With a pierce level, an entity already pierced is skipped, and once
     * level + 1 entities are pierced the arrow is gone. A burning arrow sets the target on fire for
     * 5 seconds. The damage goes through the target's func_70097_a with an arrow source whose
     * immediate source is this arrow and whose true source is the shooter (the arrow if none). If it
     * lands on a living entity, that entity carries one more arrow (unless piercing) and is knocked
     * back by the knockback strength; a non-piercing arrow is then removed. If it does not land, the
     * arrow bounces back; a stopped arrow drops (if it may be picked up) and is removed.
     */
    public void onEntityHit(Entity target) {
        double speed = Math.sqrt(getMotion().func_72436_e(Vector3d.field_186680_a));
        int amount = (int) Math.ceil(Math.max(0.0D, Math.min(speed * damage, Integer.MAX_VALUE)));
        if (pierceLevel > 0) {
            if (piercedEntities == null) {
                piercedEntities = new LinkedHashSet<Entity>();
            }
            if (piercedEntities.size() >= pierceLevel + 1) {
                func_70106_y();
                return;
            }
            piercedEntities.add(target);
        }
        if (critical) {
            long bonus = rand.nextInt(amount / 2 + 2);
            amount = (int) Math.min(bonus + amount, Integer.MAX_VALUE);
        }
        Entity shooter = getShooter();
        DamageSource source = DamageSource.causeArrowDamage(this, shooter == null ? this : shooter);
        int fireBefore = target.func_223314_ad();
        // Minecraft does not set an enderman on fire here; this stub sets any burning target on
        // fire.
        if (isBurning()) {
            target.func_70015_d(5);
        }
        if (target.func_70097_a(source, amount)) {
            if (target instanceof LivingEntity) {
                LivingEntity living = (LivingEntity) target;
                if (!field_70170_p.func_201670_d() && pierceLevel <= 0) {
                    living.func_85034_r(living.getArrowCountInEntity() + 1);
                }
                if (knockbackStrength > 0) {
                    Vector3d motion = getMotion();
                    double horizontal = Math.sqrt(motion.field_72450_a * motion.field_72450_a + motion.field_72449_c * motion.field_72449_c);
                    double resistance = Math.max(0.0D, 1.0D - living.getAttributeValue(Attributes.field_233820_c_));
                    double scale = horizontal > 1.0E-4D ? knockbackStrength * 0.6D * resistance / horizontal : 0.0D;
                    double pushX = motion.field_72450_a * scale;
                    double pushZ = motion.field_72449_c * scale;
                    if (pushX * pushX + pushZ * pushZ > 0.0D) {
                        Vector3d current = living.getMotion();
                        living.setMotion(current.field_72450_a + pushX, current.field_72448_b + 0.1D, current.field_72449_c + pushZ);
                    }
                }
            }
            // Minecraft also plays the arrow's hit sound here and runs the shooter's enchantment
            // effects on a living target; this stub does neither.
            if (pierceLevel <= 0) {
                func_70106_y();
            }
        } else {
            target.func_241209_g_(fireBefore);
            Vector3d motion = getMotion();
            setMotion(motion.field_72450_a * -0.1D, motion.field_72448_b * -0.1D, motion.field_72449_c * -0.1D);
            this.field_70177_z += 180.0F;
            if (!field_70170_p.func_201670_d() && getMotion().func_72436_e(Vector3d.field_186680_a) < 1.0E-7D) {
                if (field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED) {
                    entityDropItem(getArrowStack(), 0.1F);
                }
                func_70106_y();
            }
        }
    }

    /** Who may pick the arrow up. */
    public static enum PickupStatus {
        DISALLOWED,
        ALLOWED,
        CREATIVE_ONLY;
    }
}
