// Stand-in for Minecraft's Attribute: only what heaven_block uses.
package net.minecraft.entity.ai.attributes;

import net.minecraftforge.registries.ForgeRegistryEntry;

/** An entity attribute: a translation key and a default value. */
public class Attribute extends ForgeRegistryEntry<Attribute> {
    private final String attributeName;
    private final double defaultValue;

    protected Attribute(String attributeName, double defaultValue) {
        this.attributeName = attributeName;
        this.defaultValue = defaultValue;
    }

    /** getDefaultValue */
    public double func_111110_b() {
        return defaultValue;
    }

    /** The translation key, e.g. attribute.name.generic.max_health. */
    public String getAttributeName() {
        return attributeName;
    }

    /** Bounds a value; a plain attribute keeps it as it is. */
    public double clampValue(double value) {
        return value;
    }

    @Override
    public String toString() {
        return attributeName;
    }
}
