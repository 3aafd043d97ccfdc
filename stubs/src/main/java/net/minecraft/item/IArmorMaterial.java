// Stand-in for Minecraft's IArmorMaterial: only what heaven_block uses.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.SoundEvent;

/** The material of an armour piece. */
public interface IArmorMaterial {
    /** getDurability for a slot. */
    int func_200896_a(EquipmentSlotType slot);

    /** getDamageReductionAmount (armour points) for a slot. */
    int func_200902_b(EquipmentSlotType slot);

    /** getEnchantability. */
    int func_200900_a();

    /** getSoundEvent played when the piece is put on. */
    SoundEvent func_200899_b();

    /** getRepairMaterial. */
    Ingredient func_200898_c();

    /** getName (the texture name). */
    String func_200897_d();

    /** getToughness. */
    float func_200901_e();

    /** getKnockbackResistance. */
    float func_230304_f_();
}
