// Stand-in for Minecraft's ArmorMaterial: only what heaven_block uses.
package net.minecraft.item;

import java.util.function.Supplier;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla armour materials that the vanilla items here (and the gold check for piglins) use. */
public enum ArmorMaterial implements IArmorMaterial {
    IRON("iron", 15, new int[]{2, 5, 6, 2}, 9, "item.armor.equip_iron", 0.0F, 0.0F,
            () -> Ingredient.func_199804_a(Items.field_151042_j)),
    GOLD("gold", 7, new int[]{1, 3, 5, 2}, 25, "item.armor.equip_gold", 0.0F, 0.0F,
            () -> Ingredient.func_199804_a(Items.field_151043_k)),
    NETHERITE("netherite", 37, new int[]{3, 6, 8, 3}, 15, "item.armor.equip_netherite", 3.0F, 0.1F,
            () -> Ingredient.func_199804_a(Items.field_234759_km_));

    /** Base durability per slot index (feet, legs, chest, head), multiplied by the material's factor. */
    private static final int[] BASE_DURABILITY = new int[]{13, 15, 16, 11};

    private final String name;
    private final int durabilityFactor;
    private final int[] reductionAmounts;
    private final int enchantability;
    private final String soundId;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairMaterial;

    ArmorMaterial(String name, int durabilityFactor, int[] reductionAmounts, int enchantability, String soundId,
            float toughness, float knockbackResistance, Supplier<Ingredient> repairMaterial) {
        this.name = name;
        this.durabilityFactor = durabilityFactor;
        this.reductionAmounts = reductionAmounts;
        this.enchantability = enchantability;
        this.soundId = soundId;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairMaterial = repairMaterial;
    }

    @Override
    public int func_200896_a(EquipmentSlotType slot) {
        return BASE_DURABILITY[slot.func_188454_b()] * durabilityFactor;
    }

    @Override
    public int func_200902_b(EquipmentSlotType slot) {
        return reductionAmounts[slot.func_188454_b()];
    }

    @Override
    public int func_200900_a() {
        return enchantability;
    }

    /** The registered sound event minecraft:item.armor.equip_&lt;material&gt;, or null when none is registered. */
    @Override
    public SoundEvent func_200899_b() {
        // Vanilla holds the equip sound event itself, so it never depends on a registry lookup.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", soundId));
    }

    /**
     * Calls the supplier again on every request, so each call builds a new Ingredient, unlike
     * vanilla, which keeps the first one in a lazy value and hands back that same object.
     */
    @Override
    public Ingredient func_200898_c() {
        return repairMaterial.get();
    }

    @Override
    public String func_200897_d() {
        return name;
    }

    @Override
    public float func_200901_e() {
        return toughness;
    }

    @Override
    public float func_230304_f_() {
        return knockbackResistance;
    }
}
