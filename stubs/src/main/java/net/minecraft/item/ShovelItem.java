// Stand-in for Minecraft's ShovelItem: only what heaven_block uses.
package net.minecraft.item;

import net.minecraft.block.BlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.ToolType;

/** A shovel. Forge adds the SHOVEL tool type at the tier's harvest level after the caller's own types. */
public class ShovelItem extends ToolItem {
    public ShovelItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        // Unlike the real shovel, no set of effective blocks is passed on.
        super(attackDamage, attackSpeed, tier, properties.addToolType(ToolType.SHOVEL, tier.func_200925_d()));
    }

    /** canHarvestBlock: snow and snow blocks (the blocks that need a shovel to drop). */
    @Override
    public boolean func_150897_b(BlockState state) {
        ResourceLocation id = state.func_177230_c().getRegistryName();
        return id != null && (id.equals(new ResourceLocation("minecraft", "snow"))
                || id.equals(new ResourceLocation("minecraft", "snow_block")));
    }
}
