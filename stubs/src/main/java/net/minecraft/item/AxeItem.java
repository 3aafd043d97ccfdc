// Stand-in for Minecraft's AxeItem: only what heaven_block uses.
package net.minecraft.item;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraftforge.common.ToolType;

/** An axe. Forge adds the AXE tool type at the tier's harvest level after the caller's own types. */
public class AxeItem extends ToolItem {
    public AxeItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(attackDamage, attackSpeed, tier, properties.addToolType(ToolType.AXE, tier.func_200925_d()));
    }

    /** The tier's efficiency on wooden blocks, else the tool-type rule. */
    @Override
    public float func_150893_a(ItemStack stack, BlockState state) {
        // Minecraft's AxeItem is fast on more materials than wood.
        if (state.getMaterial() == Material.WOOD) {
            return getEfficiency();
        }
        return super.func_150893_a(stack, state);
    }
}
