// Stand-in for Minecraft's PlayerAbilities: only what heaven_block uses.
package net.minecraft.entity.player;

/** What a player may do: take damage, fly, build, and how fast it flies and walks. */
public class PlayerAbilities {
    /** Damage is disabled (creative and spectator). */
    public boolean disableDamage;
    /** isFlying */
    public boolean field_75100_b;
    /** allowFlying */
    public boolean field_75101_c;
    /** isCreativeMode */
    public boolean field_75098_d;
    private float flySpeed = 0.05F;

    public float getFlySpeed() {
        return flySpeed;
    }

    /** setFlySpeed */
    public void func_195931_a(float speed) {
        this.flySpeed = speed;
    }
}
