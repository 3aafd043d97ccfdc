// Stand-in for Minecraft's IItemTier: only what heaven_block uses.
package net.minecraft.item;

import net.minecraft.item.crafting.Ingredient;

/** The material of a tiered tool or weapon. */
public interface IItemTier {
    /** getMaxUses: the durability of tools of this tier. */
    int func_200926_a();

    /** getEfficiency: the mining speed on blocks the tool is made for. */
    float func_200928_b();

    /** getAttackDamage: the damage bonus added to the tool's own. */
    float func_200929_c();

    /** getHarvestLevel. */
    int func_200925_d();

    /** getEnchantability. */
    int func_200927_e();

    /** getRepairMaterial. */
    Ingredient func_200924_f();
}
