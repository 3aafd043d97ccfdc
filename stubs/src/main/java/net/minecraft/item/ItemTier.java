// Stand-in for Minecraft's ItemTier: only what heaven_block uses.
package net.minecraft.item;

import java.util.function.Supplier;

import net.minecraft.item.crafting.Ingredient;

/** The vanilla tool tiers that the vanilla items here are made of. */
public enum ItemTier implements IItemTier {
    /**
     * Minecraft also defines WOOD, STONE, GOLD and DIAMOND tiers here.
     */
    IRON(2, 250, 6.0F, 2.0F, 14, () -> Ingredient.func_199804_a(Items.field_151042_j)),
    NETHERITE(4, 2031, 9.0F, 4.0F, 15, () -> Ingredient.func_199804_a(Items.field_234759_km_));

    private final int harvestLevel;
    private final int maxUses;
    private final float efficiency;
    private final float attackDamage;
    private final int enchantability;
    private final Supplier<Ingredient> repairMaterial;

    ItemTier(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability,
            Supplier<Ingredient> repairMaterial) {
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
        this.efficiency = efficiency;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
        this.repairMaterial = repairMaterial;
    }

    @Override
    public int func_200926_a() {
        return maxUses;
    }

    @Override
    public float func_200928_b() {
        return efficiency;
    }

    @Override
    public float func_200929_c() {
        return attackDamage;
    }

    @Override
    public int func_200925_d() {
        return harvestLevel;
    }

    @Override
    public int func_200927_e() {
        return enchantability;
    }

    @Override
    public Ingredient func_200924_f() {
        // Builds a new Ingredient on each call, unlike Minecraft's ItemTier, which caches the
        // first one in a LazyValue.
        return repairMaterial.get();
    }
}
