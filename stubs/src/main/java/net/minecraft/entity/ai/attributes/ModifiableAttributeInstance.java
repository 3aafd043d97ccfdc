// Stand-in for Minecraft's ModifiableAttributeInstance: only what heaven_block uses.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One attribute of one entity: a base value and modifiers keyed by UUID (a second modifier with
 * the same UUID replaces the first). The value is computed and clamped through the attribute's
 * current bounds each time it is read.
 */
public class ModifiableAttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public ModifiableAttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.func_111110_b();
    }

    /** getBaseValue */
    public double func_111125_b() {
        return baseValue;
    }

    /** setBaseValue */
    public void func_111128_a(double baseValue) {
        this.baseValue = baseValue;
    }

    /** Adds a modifier, replacing any modifier with the same UUID. */
    public void applyModifier(AttributeModifier modifier) {
        // The game throws IllegalArgumentException when this UUID is already applied; the stub
        // replaces it.
        modifiers.put(modifier.getID(), modifier);
    }

    public void removeModifier(AttributeModifier modifier) {
        modifiers.remove(modifier.getID());
    }

    /** Copies base value and modifiers from another instance of the same attribute. */
    public void copyValuesFrom(ModifiableAttributeInstance other) {
        this.baseValue = other.baseValue;
        this.modifiers.clear();
        this.modifiers.putAll(other.modifiers);
    }

    /**
     * The current value: base, plus additions, times (1 + sum of base multipliers), times each
     * (1 + total multiplier), clamped by the attribute's bounds as they are now.
     */
    public double getValue() {
        double value = baseValue;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.getOperation() == AttributeModifier.Operation.ADDITION) {
                value += modifier.func_111164_d();
            }
        }
        double result = value;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) {
                result += value * modifier.func_111164_d();
            }
        }
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                result *= 1.0D + modifier.func_111164_d();
            }
        }
        return attribute.clampValue(result);
    }
}
