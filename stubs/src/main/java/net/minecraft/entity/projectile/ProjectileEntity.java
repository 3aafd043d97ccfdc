// Stand-in for Minecraft's ProjectileEntity: only what heaven_block uses.
package net.minecraft.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/** Something shot or thrown: it remembers who shot it and flies along its motion. */
public abstract class ProjectileEntity extends Entity {
    @Nullable
    private Entity owner;

    protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) {
        super(type, world);
    }

    /** setShooter */
    public void setShooter(@Nullable Entity shooter) {
        this.owner = shooter;
    }

    /** getShooter */
    @Nullable
    public Entity getShooter() {
        return owner;
    }

    /**
     * shoot: sets the motion to the direction (x, y, z), normalised, times velocity, spread by
     * inaccuracy; yaw and pitch follow the motion.
     */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        if (length > 0.0D) {
            x /= length;
            y /= length;
            z /= length;
        }
        x = (x + rand.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        y = (y + rand.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        z = (z + rand.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        setMotion(x, y, z);
        double horizontal = Math.sqrt(x * x + z * z);
        this.field_70177_z = (float) Math.toDegrees(Math.atan2(x, z));
        this.field_70125_A = (float) Math.toDegrees(Math.atan2(y, horizontal));
    }

    /**
     * func_234612_a_: shoots in the direction the given pitch and yaw (plus a pitch offset) face,
     * with that velocity and inaccuracy, and adds the shooter's own motion (its vertical motion
     * only while airborne).
     */
    public void func_234612_a_(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        double rad = Math.PI / 180.0D;
        double x = -Math.sin(yaw * rad) * Math.cos(pitch * rad);
        double y = -Math.sin((pitch + pitchOffset) * rad);
        double z = Math.cos(yaw * rad) * Math.cos(pitch * rad);
        shoot(x, y, z, velocity, inaccuracy);
        Vector3d shooterMotion = shooter.getMotion();
        Vector3d motion = getMotion();
        setMotion(motion.field_72450_a + shooterMotion.field_72450_a,
            motion.field_72448_b + (shooter.onGround ? 0.0D : shooterMotion.field_72448_b),
            motion.field_72449_c + shooterMotion.field_72449_c);
    }
}
