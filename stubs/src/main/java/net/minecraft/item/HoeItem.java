// Stand-in for Minecraft's HoeItem: only what heaven_block uses.
package net.minecraft.item;

import net.minecraftforge.common.ToolType;

/** A hoe. Forge adds the HOE tool type at the tier's harvest level after the caller's own types. */
public class HoeItem extends ToolItem {
    public HoeItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        // Unlike Minecraft's hoe, this stub tills no soil.
        super(attackDamage, attackSpeed, tier, properties.addToolType(ToolType.HOE, tier.func_200925_d()));
    }
}
