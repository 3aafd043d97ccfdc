// Stand-in for Minecraft's Explosion: only what heaven_block uses.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/**
 * One explosion. {@link #explode()} hurts every entity (but the exploder and those immune to explosions)
 * within twice the size, more the nearer it is, with a source whose true source is the exploder, and, unless
 * the mode is NONE, removes the breakable blocks the blast overcomes. Nothing is dropped.
 */
public class Explosion {
    private final World world;
    @Nullable
    private final Entity exploder;
    private final double x;
    private final double y;
    private final double z;
    private final float size;
    private final Mode mode;
    private final DamageSource damageSource;

    /**
     * causesFire is ignored here, unlike Minecraft, where it sets fires.
     */
    public Explosion(World world, @Nullable Entity exploder, double x, double y, double z, float size,
                     boolean causesFire, Mode mode) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.mode = mode;
        this.damageSource = exploder != null
                ? new EntityDamageSource("explosion.player", exploder).setExplosion()
                : new DamageSource("explosion").setDifficultyScaled().setExplosion();
    }

    /** Runs the explosion: entities first, then blocks. */
    public void explode() {
        double reach = size * 2.0D;
        AxisAlignedBB box = new AxisAlignedBB(x - reach - 1.0D, y - reach - 1.0D, z - reach - 1.0D,
                x + reach + 1.0D, y + reach + 1.0D, z + reach + 1.0D);
        for (Entity entity : world.func_72839_b(exploder, box)) {
            if (entity.func_180427_aV()) {
                continue;
            }
            double distance = Math.sqrt(entity.getDistanceSq(x, y, z)) / reach;
            if (distance > 1.0D) {
                continue;
            }
            // Unlike Minecraft, the impact here is not scaled by how much of the entity blocks
            // shield from the blast.
            double impact = 1.0D - distance;
            float damage = (int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D);
            entity.func_70097_a(damageSource, damage);
        }
        if (mode != Mode.NONE) {
            for (Map.Entry<BlockPos, BlockState> entry : new ArrayList<Map.Entry<BlockPos, BlockState>>(
                    world.getBlockStates().entrySet())) {
                BlockPos pos = entry.getKey();
                BlockState state = entry.getValue();
                if (blastOvercomes(pos, state)) {
                    world.setBlockState(pos, Blocks.AIR.func_176223_P());
                }
            }
        }
    }

    /**
     * The blast strength left at the block, the size less 0.75 per block of distance, must exceed what the block
     * takes ((resistance + 0.3) x 0.3). Unbreakable blocks (hardness below 0) always stand.
     */
    private boolean blastOvercomes(BlockPos pos, BlockState state) {
        if (state.func_185887_b(world, pos) < 0.0F) {
            return false;
        }
        // One straight, non-random check per block here, where Minecraft casts rays of random
        // strength outward.
        double dx = pos.func_177958_n() + 0.5D - x;
        double dy = pos.func_177956_o() + 0.5D - y;
        double dz = pos.func_177952_p() + 0.5D - z;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double left = size - 0.75D * distance - (state.func_177230_c().getResistance() + 0.3D) * 0.3D;
        return left > 0.0D;
    }

    @Nullable
    public Entity getExploder() {
        return exploder;
    }

    public float getSize() {
        return size;
    }

    public Mode getMode() {
        return mode;
    }

    @Override
    public String toString() {
        return "Explosion[" + mode + " size " + size + " at (" + x + ", " + y + ", " + z + ") by " + exploder + "]";
    }

    /** What the explosion does to blocks. */
    public enum Mode {
        NONE,
        DESTROY
    }
}
