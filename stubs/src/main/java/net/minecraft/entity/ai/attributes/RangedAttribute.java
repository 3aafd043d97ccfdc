// Stand-in for Minecraft's RangedAttribute: only what heaven_block uses.
package net.minecraft.entity.ai.attributes;

/** An attribute whose values are bounded by a mutable minimum and maximum. */
public class RangedAttribute extends Attribute {
    /** minimumValue (mutable: the mod widens it at common setup). */
    public double field_111120_a;
    /** maximumValue (mutable: the mod widens it at common setup). */
    public double field_111118_b;

    public RangedAttribute(String attributeName, double defaultValue, double minimumValue, double maximumValue) {
        super(attributeName, defaultValue);
        this.field_111120_a = minimumValue;
        this.field_111118_b = maximumValue;
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
        }
        if (defaultValue < minimumValue || defaultValue > maximumValue) {
            throw new IllegalArgumentException("Default value must be within the bounds");
        }
    }

    /** Clamps through the current bounds; NaN reads as the minimum. */
    @Override
    public double clampValue(double value) {
        if (Double.isNaN(value)) {
            return field_111120_a;
        }
        return Math.max(field_111120_a, Math.min(field_111118_b, value));
    }
}
