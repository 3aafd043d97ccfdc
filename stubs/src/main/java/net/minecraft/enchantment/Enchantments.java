// Stand-in for Minecraft's Enchantments: only what heaven_block uses.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ResourceLocation;

/** The vanilla enchantments the mod names, each known by its id minecraft:&lt;name&gt;. */
public class Enchantments {
    private static final EquipmentSlotType[] ARMOR_SLOTS = new EquipmentSlotType[]{
            EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET};

    /** PROTECTION. */
    public static final Enchantment field_180310_c = register("protection", new Enchantment(EnchantmentType.ARMOR, 4, false, ARMOR_SLOTS));
    /** FIRE_PROTECTION. */
    public static final Enchantment field_77329_d = register("fire_protection", new Enchantment(EnchantmentType.ARMOR, 4, false, ARMOR_SLOTS));
    /** FEATHER_FALLING. */
    public static final Enchantment field_180309_e = register("feather_falling", new Enchantment(EnchantmentType.ARMOR_FEET, 4, false, ARMOR_SLOTS));
    /** BLAST_PROTECTION. */
    public static final Enchantment field_185297_d = register("blast_protection", new Enchantment(EnchantmentType.ARMOR, 4, false, ARMOR_SLOTS));
    /** PROJECTILE_PROTECTION. */
    public static final Enchantment field_180308_g = register("projectile_protection", new Enchantment(EnchantmentType.ARMOR, 4, false, ARMOR_SLOTS));
    /** RESPIRATION. */
    public static final Enchantment field_185298_f = register("respiration", new Enchantment(EnchantmentType.ARMOR_HEAD, 3, false, ARMOR_SLOTS));
    /** AQUA_AFFINITY. */
    public static final Enchantment field_185299_g = register("aqua_affinity", new Enchantment(EnchantmentType.ARMOR_HEAD, 1, false, ARMOR_SLOTS));
    /** THORNS. */
    public static final Enchantment field_92091_k = register("thorns", new Enchantment(EnchantmentType.ARMOR_CHEST, 3, false, ARMOR_SLOTS));
    /** DEPTH_STRIDER. */
    public static final Enchantment field_185300_i = register("depth_strider", new Enchantment(EnchantmentType.ARMOR_FEET, 3, false, ARMOR_SLOTS));
    /** FROST_WALKER. */
    public static final Enchantment field_185301_j = register("frost_walker", new Enchantment(EnchantmentType.ARMOR_FEET, 2, false, EquipmentSlotType.FEET));
    /** BINDING_CURSE. */
    public static final Enchantment field_190941_k = register("binding_curse", new Enchantment(EnchantmentType.WEARABLE, 1, true, ARMOR_SLOTS));
    /** SOUL_SPEED. */
    public static final Enchantment field_234847_l_ = register("soul_speed", new Enchantment(EnchantmentType.ARMOR_FEET, 3, false, EquipmentSlotType.FEET));
    /** SHARPNESS. */
    public static final Enchantment field_185302_k = register("sharpness", new Enchantment(EnchantmentType.WEAPON, 5, false, EquipmentSlotType.MAINHAND));
    /** FIRE_ASPECT. */
    public static final Enchantment field_77334_n = register("fire_aspect", new Enchantment(EnchantmentType.WEAPON, 2, false, EquipmentSlotType.MAINHAND));
    /** LOOTING. */
    public static final Enchantment field_185304_p = register("looting", new Enchantment(EnchantmentType.WEAPON, 3, false, EquipmentSlotType.MAINHAND));
    /** SWEEPING. */
    public static final Enchantment field_191530_r = register("sweeping", new Enchantment(EnchantmentType.WEAPON, 3, false, EquipmentSlotType.MAINHAND));
    /** EFFICIENCY. */
    public static final Enchantment field_185305_q = register("efficiency", new Enchantment(EnchantmentType.DIGGER, 5, false, EquipmentSlotType.MAINHAND));
    /** UNBREAKING. */
    public static final Enchantment field_185307_s = register("unbreaking", new Enchantment(EnchantmentType.BREAKABLE, 3, false, EquipmentSlotType.values()));
    /** FORTUNE. */
    public static final Enchantment field_185308_t = register("fortune", new Enchantment(EnchantmentType.DIGGER, 3, false, EquipmentSlotType.MAINHAND));
    /** POWER. */
    public static final Enchantment field_185309_u = register("power", new Enchantment(EnchantmentType.BOW, 5, false, EquipmentSlotType.MAINHAND));
    /** PUNCH. */
    public static final Enchantment field_185310_v = register("punch", new Enchantment(EnchantmentType.BOW, 2, false, EquipmentSlotType.MAINHAND));
    /** FLAME. */
    public static final Enchantment field_185311_w = register("flame", new Enchantment(EnchantmentType.BOW, 1, false, EquipmentSlotType.MAINHAND));
    /** INFINITY. */
    public static final Enchantment field_185312_x = register("infinity", new Enchantment(EnchantmentType.BOW, 1, false, EquipmentSlotType.MAINHAND));
    /** PIERCING. */
    public static final Enchantment field_222194_I = register("piercing", new Enchantment(EnchantmentType.CROSSBOW, 4, false, EquipmentSlotType.MAINHAND));
    /** VANISHING_CURSE. */
    public static final Enchantment field_190940_C = register("vanishing_curse", new Enchantment(EnchantmentType.VANISHABLE, 1, true, EquipmentSlotType.values()));

    private static Enchantment register(String name, Enchantment enchantment) {
        enchantment.setRegistryName(new ResourceLocation("minecraft", name));
        Enchantment.remember(enchantment);
        return enchantment;
    }

    /** Loads the constants (used by lookups by id). */
    static void ensureLoaded() {
    }
}
