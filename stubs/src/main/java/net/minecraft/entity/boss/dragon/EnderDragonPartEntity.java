// Stand-in for Minecraft's EnderDragonPartEntity: only what heaven_block uses.
package net.minecraft.entity.boss.dragon;

import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.entity.PartEntity;

/** One named part of an ender dragon, with its own size; getParent() is the dragon. */
public class EnderDragonPartEntity extends PartEntity<EnderDragonEntity> {
    public final EnderDragonEntity dragon;
    private final float width;
    private final float height;

    public EnderDragonPartEntity(EnderDragonEntity dragon, String name, float width, float height) {
        super(dragon);
        this.dragon = dragon;
        this.width = width;
        this.height = height;
    }

    /** attackEntityFrom: passed on to the dragon (unless this part is invulnerable to it). */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return !isInvulnerableTo(source) && dragon.attackEntityPartFrom(this, source, amount);
    }

    /** getWidth */
    @Override
    public float func_213311_cf() {
        return width;
    }

    /** getBoundingBox: this part's own size at its position. */
    @Override
    public AxisAlignedBB func_174813_aQ() {
        double half = width / 2.0D;
        return new AxisAlignedBB(func_226277_ct_() - half, func_226278_cu_(), func_226281_cx_() - half,
            func_226277_ct_() + half, func_226278_cu_() + height, func_226281_cx_() + half);
    }
}
