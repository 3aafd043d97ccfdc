// Stand-in for Minecraft's Enchantments: only what heaven_block uses.
package net.minecraft.enchantment;

import net.minecraft.util.ResourceLocation;

/** The vanilla enchantments the mod names, each known by its id minecraft:&lt;name&gt;. */
public class Enchantments {
    /** PROTECTION. */
    public static final Enchantment field_180310_c = register("protection", new Enchantment(EnchantmentType.ARMOR, 4, false));
    /** FIRE_PROTECTION. */
    public static final Enchantment field_77329_d = register("fire_protection", new Enchantment(EnchantmentType.ARMOR, 4, false));
    /** FEATHER_FALLING. */
    public static final Enchantment field_180309_e = register("feather_falling", new Enchantment(EnchantmentType.ARMOR_FEET, 4, false));
    /** BLAST_PROTECTION. */
    public static final Enchantment field_185297_d = register("blast_protection", new Enchantment(EnchantmentType.ARMOR, 4, false));
    /** PROJECTILE_PROTECTION. */
    public static final Enchantment field_180308_g = register("projectile_protection", new Enchantment(EnchantmentType.ARMOR, 4, false));
    /** RESPIRATION. */
    public static final Enchantment field_185298_f = register("respiration", new Enchantment(EnchantmentType.ARMOR_HEAD, 3, false));
    /** AQUA_AFFINITY. */
    public static final Enchantment field_185299_g = register("aqua_affinity", new Enchantment(EnchantmentType.ARMOR_HEAD, 1, false));
    /** THORNS. */
    public static final Enchantment field_92091_k = register("thorns", new Enchantment(EnchantmentType.ARMOR_CHEST, 3, false));
    /** DEPTH_STRIDER. */
    public static final Enchantment field_185300_i = register("depth_strider", new Enchantment(EnchantmentType.ARMOR_FEET, 3, false));
    /** FROST_WALKER. */
    public static final Enchantment field_185301_j = register("frost_walker", new Enchantment(EnchantmentType.ARMOR_FEET, 2, false));
    /** BINDING_CURSE. */
    public static final Enchantment field_190941_k = register("binding_curse", new Enchantment(EnchantmentType.WEARABLE, 1, true));
    /** SOUL_SPEED. */
    public static final Enchantment field_234847_l_ = register("soul_speed", new Enchantment(EnchantmentType.ARMOR_FEET, 3, false));
    /** SHARPNESS. */
    public static final Enchantment field_185302_k = register("sharpness", new Enchantment(EnchantmentType.WEAPON, 5, false));
    /** FIRE_ASPECT. */
    public static final Enchantment field_77334_n = register("fire_aspect", new Enchantment(EnchantmentType.WEAPON, 2, false));
    /** LOOTING. */
    public static final Enchantment field_185304_p = register("looting", new Enchantment(EnchantmentType.WEAPON, 3, false));
    /** SWEEPING. */
    public static final Enchantment field_191530_r = register("sweeping", new Enchantment(EnchantmentType.WEAPON, 3, false));
    /** EFFICIENCY. */
    public static final Enchantment field_185305_q = register("efficiency", new Enchantment(EnchantmentType.DIGGER, 5, false));
    /** UNBREAKING. */
    public static final Enchantment field_185307_s = register("unbreaking", new Enchantment(EnchantmentType.BREAKABLE, 3, false));
    /** FORTUNE. */
    public static final Enchantment field_185308_t = register("fortune", new Enchantment(EnchantmentType.DIGGER, 3, false));
    /** POWER. */
    public static final Enchantment field_185309_u = register("power", new Enchantment(EnchantmentType.BOW, 5, false));
    /** PUNCH. */
    public static final Enchantment field_185310_v = register("punch", new Enchantment(EnchantmentType.BOW, 2, false));
    /** FLAME. */
    public static final Enchantment field_185311_w = register("flame", new Enchantment(EnchantmentType.BOW, 1, false));
    /** INFINITY. */
    public static final Enchantment field_185312_x = register("infinity", new Enchantment(EnchantmentType.BOW, 1, false));
    /** PIERCING. */
    public static final Enchantment field_222194_I = register("piercing", new Enchantment(EnchantmentType.CROSSBOW, 4, false));
    /** VANISHING_CURSE. */
    public static final Enchantment field_190940_C = register("vanishing_curse", new Enchantment(EnchantmentType.VANISHABLE, 1, true));
    /** Mending (the engine's experience orbs repair with it; the mod does not name it). */
    public static final Enchantment MENDING = register("mending", new Enchantment(EnchantmentType.BREAKABLE, 1, false));

    /**
     * Vanilla adds each enchantment to the game's enchantment registry, but this stub only sets
     * its registry name and stores it in Enchantment's own id map, which byId reads.
     */
    private static Enchantment register(String name, Enchantment enchantment) {
        enchantment.setRegistryName(new ResourceLocation("minecraft", name));
        Enchantment.remember(enchantment);
        return enchantment;
    }

    /** Loads the constants (used by lookups by id). */
    static void ensureLoaded() {
    }
}
