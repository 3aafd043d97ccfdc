// Stand-in for Minecraft's Enchantment: only what heaven_block uses.
package net.minecraft.enchantment;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** An enchantment: its type (the items it fits), its highest level and whether it is a curse. */
public class Enchantment extends ForgeRegistryEntry<Enchantment> {
    private static final Map<ResourceLocation, Enchantment> BY_ID = new HashMap<ResourceLocation, Enchantment>();

    /** type. */
    public final EnchantmentType field_77351_y;
    private final int maxLevel;
    private final boolean curse;

    /**
     * Minecraft's constructor takes a rarity and slots and gets level cap and curse from
     * overrides; here both are arguments.
     */
    public Enchantment(EnchantmentType type, int maxLevel, boolean curse) {
        this.field_77351_y = type;
        this.maxLevel = maxLevel;
        this.curse = curse;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public boolean isCurse() {
        return curse;
    }

    /** Makes the enchantment known under its registry name (done by Enchantments). */
    static void remember(Enchantment enchantment) {
        synchronized (BY_ID) {
            BY_ID.put(enchantment.getRegistryName(), enchantment);
        }
    }

    /** The enchantment with the given id, or null. */
    @Nullable
    public static Enchantment byId(@Nullable ResourceLocation id) {
        Enchantments.ensureLoaded();
        synchronized (BY_ID) {
            return id == null ? null : BY_ID.get(id);
        }
    }

    @Override
    public String toString() {
        return "Enchantment{" + getRegistryName() + "}";
    }
}
