// Stand-in for Minecraft's AbstractBlock: only what heaven_block uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.PathType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * The block-wide settings taken from Properties, and the per-state queries a block may override.
 */
public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    protected final Material material;
    protected final float hardness;
    protected final float resistance;
    protected final boolean requiresTool;
    protected final ToolType harvestTool;
    protected final int harvestLevel;

    public AbstractBlock(AbstractBlock.Properties properties) {
        this.material = properties.material;
        this.hardness = properties.hardness;
        this.resistance = properties.resistance;
        this.requiresTool = properties.requiresTool;
        this.harvestTool = properties.harvestTool;
        this.harvestLevel = properties.harvestLevel;
    }

    public Material getMaterial() {
        return material;
    }

    /** Hardness; -1 means unbreakable. */
    public float getHardness() {
        return hardness;
    }

    /** Explosion resistance. */
    public float getResistance() {
        return resistance;
    }

    /** Whether drops need the right tool (Properties.func_235861_h_). */
    public boolean requiresTool() {
        return requiresTool;
    }

    /** Light opacity: 15 for an opaque material, 0 otherwise. */
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Only the material decides the opacity here. Minecraft gives 15 to an opaque cube, 0 to a
        // block that lets skylight down, and 1 to any other block.
        return material.isOpaque() ? 15 : 0;
    }

    /** canProvidePower: whether this block is a redstone power source. */
    public boolean func_149744_f(BlockState state) {
        return false;
    }

    /** getWeakPower: the redstone power given towards the neighbour on side direction. */
    public int func_180656_a(BlockState state, IBlockReader worldIn, BlockPos pos, Direction direction) {
        return 0;
    }

    /** allowsMovement: whether a mob may path through this block for the given kind of movement. */
    public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos, PathType pathType) {
        switch (pathType) {
            case WATER:
                return material.isLiquid();
            case LAND:
            case AIR:
            default:
                return !material.blocksMovement();
        }
    }

    /** onBlockActivated: right-click with a hand. Nothing happens by default. */
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player,
            Hand handIn, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    /** A test on a block at a position (used by the render-only properties). */
    public interface IPositionPredicate {
        boolean test(BlockState state, IBlockReader reader, BlockPos pos);
    }

    /** Builder of a block's settings. */
    public static class Properties {
        private final Material material;
        private float hardness;
        private float resistance;
        private boolean requiresTool;
        private ToolType harvestTool;
        private int harvestLevel = -1;

        protected Properties(Material material) {
            this.material = material;
        }

        /** create: properties for a block of the given material. */
        public static Properties func_200945_a(Material material) {
            return new Properties(material);
        }

        /** sound. */
        public Properties func_200947_a(SoundType soundType) {
            // This stub ignores the sound type, unlike Minecraft, which keeps it for the block's
            // step, break and place sounds.
            return this;
        }

        /** hardnessAndResistance. */
        public Properties func_200948_a(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        /** setRequiresTool: drops only with the right tool. */
        public Properties func_235861_h_() {
            this.requiresTool = true;
            return this;
        }

        /** setNeedsPostProcessing: render-only; not used. */
        public Properties func_235852_d_(IPositionPredicate predicate) {
            return this;
        }

        /** setEmmisiveRendering: render-only; not used. */
        public Properties func_235856_e_(IPositionPredicate predicate) {
            return this;
        }

        /** Forge: the tool that harvests the block. */
        public Properties harvestTool(ToolType tool) {
            this.harvestTool = tool;
            return this;
        }

        /** Forge: the tool level needed to harvest the block. */
        public Properties harvestLevel(int level) {
            this.harvestLevel = level;
            return this;
        }
    }
}
