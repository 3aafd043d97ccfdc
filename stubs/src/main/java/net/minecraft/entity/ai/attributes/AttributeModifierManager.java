// Stand-in for Minecraft's AttributeModifierManager: only what heaven_block uses.
package net.minecraft.entity.ai.attributes;

import com.google.common.collect.Multimap;

import java.util.LinkedHashMap;
import java.util.Map;

/** The attribute instances of one living entity, created from its type's map on first use. */
public class AttributeModifierManager {
    private final AttributeModifierMap template;
    private final Map<Attribute, ModifiableAttributeInstance> instances = new LinkedHashMap<>();

    public AttributeModifierManager(AttributeModifierMap template) {
        this.template = template;
    }

    /** The entity's instance of the attribute, or null if its type does not have it. */
    public ModifiableAttributeInstance getAttributeInstance(Attribute attribute) {
        ModifiableAttributeInstance instance = instances.get(attribute);
        if (instance == null) {
            instance = template.createInstance(attribute);
            if (instance != null) {
                instances.put(attribute, instance);
            }
        }
        return instance;
    }

    public double getAttributeValue(Attribute attribute) {
        ModifiableAttributeInstance instance = getAttributeInstance(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return instance.getValue();
    }

    /** Applies each modifier to the matching instance (replacing same-UUID modifiers). */
    public void reapplyModifiers(Multimap<Attribute, AttributeModifier> modifiers) {
        for (Map.Entry<Attribute, AttributeModifier> entry : modifiers.entries()) {
            ModifiableAttributeInstance instance = getAttributeInstance(entry.getKey());
            if (instance != null) {
                instance.removeModifier(entry.getValue());
                instance.applyModifier(entry.getValue());
            }
        }
    }

    public void removeModifiers(Multimap<Attribute, AttributeModifier> modifiers) {
        for (Map.Entry<Attribute, AttributeModifier> entry : modifiers.entries()) {
            ModifiableAttributeInstance instance = getAttributeInstance(entry.getKey());
            if (instance != null) {
                instance.removeModifier(entry.getValue());
            }
        }
    }
}
