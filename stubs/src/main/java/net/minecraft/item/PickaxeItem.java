// Stand-in for Minecraft's PickaxeItem: only what heaven_block uses.
package net.minecraft.item;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraftforge.common.ToolType;

/** A pickaxe. Forge adds the PICKAXE tool type at the tier's harvest level after the caller's own types. */
public class PickaxeItem extends ToolItem {
    public PickaxeItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        // Unlike the real pickaxe, no set of effective blocks is passed on.
        super(attackDamage, attackSpeed, tier,
                properties.addToolType(ToolType.PICKAXE, tier.func_200925_d()));
    }

    /**
     * canHarvestBlock: for a block harvested by a pickaxe, the tier's level must reach the block's;
     * otherwise rock and metal blocks.
     */
    @Override
    public boolean func_150897_b(BlockState state) {
        int level = func_200891_e().func_200925_d();
        if (state.getHarvestTool() == ToolType.PICKAXE) {
            return level >= state.getHarvestLevel();
        }
        Material material = state.getMaterial();
        return material == Material.ROCK || material == Material.IRON || material == Material.ANVIL;
    }

    /** The tier's efficiency on rock and metal blocks, else the tool-type rule. */
    @Override
    public float func_150893_a(ItemStack stack, BlockState state) {
        Material material = state.getMaterial();
        if (material == Material.ROCK || material == Material.IRON || material == Material.ANVIL) {
            return getEfficiency();
        }
        return super.func_150893_a(stack, state);
    }
}
