// Stand-in for Minecraft's Blocks: only what heaven_block uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The vanilla blocks the mod and the stand-in engine reach, each registered as minecraft:&lt;name&gt;.
 */
public class Blocks {
    /**
     * Air is a plain Block here; in the game it is an AirBlock, which also has no collision shape
     * and drops nothing.
     */
    public static final Block AIR = register("air",
            AbstractBlock.Properties.func_200945_a(Material.AIR).func_200948_a(0.0F, 0.0F));
    public static final Block STONE = register("stone",
            AbstractBlock.Properties.func_200945_a(Material.ROCK).func_200948_a(1.5F, 6.0F).func_235861_h_()
                    .harvestTool(ToolType.PICKAXE).harvestLevel(0));
    public static final Block DIRT = register("dirt",
            AbstractBlock.Properties.func_200945_a(Material.EARTH).func_200947_a(SoundType.GROUND)
                    .func_200948_a(0.5F, 0.5F).harvestTool(ToolType.SHOVEL).harvestLevel(0));
    public static final Block OAK_LOG = register("oak_log",
            AbstractBlock.Properties.func_200945_a(Material.WOOD).func_200948_a(2.0F, 2.0F)
                    .harvestTool(ToolType.AXE).harvestLevel(0));
    public static final Block HAY_BLOCK = register("hay_block",
            AbstractBlock.Properties.func_200945_a(Material.ORGANIC).func_200948_a(0.5F, 0.5F)
                    .harvestTool(ToolType.HOE).harvestLevel(0));
    /** A torch: no hardness, broken at once. */
    public static final Block TORCH = register("torch",
            AbstractBlock.Properties.func_200945_a(Material.MISCELLANEOUS).func_200948_a(0.0F, 0.0F));
    /** Bedrock. */
    public static final Block field_150357_h = register("bedrock",
            AbstractBlock.Properties.func_200945_a(Material.ROCK).func_200948_a(-1.0F, 3600000.0F));
    /** Obsidian. */
    public static final Block field_150343_Z = register("obsidian",
            AbstractBlock.Properties.func_200945_a(Material.ROCK).func_200948_a(50.0F, 1200.0F).func_235861_h_()
                    .harvestTool(ToolType.PICKAXE).harvestLevel(3));
    /** Emerald block. */
    public static final Block field_150475_bE = register("emerald_block",
            AbstractBlock.Properties.func_200945_a(Material.IRON).func_200947_a(SoundType.field_185852_e)
                    .func_200948_a(5.0F, 6.0F).func_235861_h_().harvestTool(ToolType.PICKAXE).harvestLevel(2));
    /** Diamond block. */
    public static final Block field_150484_ah = register("diamond_block",
            AbstractBlock.Properties.func_200945_a(Material.IRON).func_200947_a(SoundType.field_185852_e)
                    .func_200948_a(5.0F, 6.0F).func_235861_h_().harvestTool(ToolType.PICKAXE).harvestLevel(2));
    /** Netherite block. */
    public static final Block field_235397_ng_ = register("netherite_block",
            AbstractBlock.Properties.func_200945_a(Material.IRON).func_200947_a(SoundType.field_235594_P_)
                    .func_200948_a(50.0F, 1200.0F).func_235861_h_().harvestTool(ToolType.PICKAXE).harvestLevel(3));
    /** Bone block. */
    public static final Block field_189880_di = register("bone_block",
            AbstractBlock.Properties.func_200945_a(Material.ROCK).func_200947_a(SoundType.BONE)
                    .func_200948_a(2.0F, 2.0F).func_235861_h_().harvestTool(ToolType.PICKAXE).harvestLevel(0));
    /** Wither skeleton skull. */
    public static final Block field_196705_eO = register("wither_skeleton_skull",
            AbstractBlock.Properties.func_200945_a(Material.MISCELLANEOUS).func_200948_a(1.0F, 1.0F));
    /** Ender chest. */
    public static final Block field_150477_bB = register("ender_chest",
            AbstractBlock.Properties.func_200945_a(Material.ROCK).func_200948_a(22.5F, 600.0F).func_235861_h_()
                    .harvestTool(ToolType.PICKAXE).harvestLevel(0));
    /** Spawner. */
    public static final Block field_150474_ac = register("spawner",
            AbstractBlock.Properties.func_200945_a(Material.ROCK).func_200947_a(SoundType.field_185852_e)
                    .func_200948_a(5.0F, 5.0F).func_235861_h_().harvestTool(ToolType.PICKAXE).harvestLevel(0));

    /**
     * Every block here is a plain Block registered when the class loads. The game builds its own
     * subclasses instead, such as a torch block, a rotated-pillar log, a spawner and an ender
     * chest. It also sets properties left out here, such as the torch's light level of 14.
     */
    private static Block register(String name, AbstractBlock.Properties properties) {
        Block block = new Block(properties);
        block.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
