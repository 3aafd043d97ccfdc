// Stand-in for Minecraft's AttributeModifierMap: only what heaven_block uses.
package net.minecraft.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The default attributes of an entity type: one template instance per attribute. */
public class AttributeModifierMap {
    private final Map<Attribute, ModifiableAttributeInstance> instances;

    public AttributeModifierMap(Map<Attribute, ModifiableAttributeInstance> instances) {
        this.instances = Collections.unmodifiableMap(new LinkedHashMap<>(instances));
    }

    /** A new instance of the attribute carrying this map's base value, or null if absent. */
    public ModifiableAttributeInstance createInstance(Attribute attribute) {
        ModifiableAttributeInstance template = instances.get(attribute);
        if (template == null) {
            return null;
        }
        ModifiableAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        instance.copyValuesFrom(template);
        return instance;
    }

    public static MutableAttribute createMutableAttribute() {
        return new MutableAttribute();
    }

    /** Builder for an AttributeModifierMap. */
    public static class MutableAttribute {
        private final Map<Attribute, ModifiableAttributeInstance> instances = new LinkedHashMap<>();

        private ModifiableAttributeInstance getOrCreate(Attribute attribute) {
            ModifiableAttributeInstance instance = instances.get(attribute);
            if (instance == null) {
                instance = new ModifiableAttributeInstance(attribute);
                instances.put(attribute, instance);
            }
            return instance;
        }

        /** Adds the attribute with its default value. */
        public MutableAttribute func_233814_a_(Attribute attribute) {
            getOrCreate(attribute);
            return this;
        }

        /** Adds the attribute with the given base value. */
        public MutableAttribute func_233815_a_(Attribute attribute, double value) {
            getOrCreate(attribute).func_111128_a(value);
            return this;
        }

        /** build */
        public AttributeModifierMap func_233813_a_() {
            return new AttributeModifierMap(instances);
        }
    }
}
