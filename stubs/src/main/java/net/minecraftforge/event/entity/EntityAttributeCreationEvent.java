// Stand-in for Forge's EntityAttributeCreationEvent: only what heaven_block uses.
package net.minecraftforge.event.entity;

import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on the mod bus after registration: mods give each of their living entity types its default attribute
 * map. The loader keeps what is put here as the types' default attributes.
 */
public class EntityAttributeCreationEvent extends Event {
    private final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> map;

    public EntityAttributeCreationEvent(Map<EntityType<? extends LivingEntity>, AttributeModifierMap> map) {
        this.map = map;
    }

    /** Gives the type its default attributes; a type given twice throws. */
    public void put(EntityType<? extends LivingEntity> entity, AttributeModifierMap attributes) {
        if (map.containsKey(entity)) {
            throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entity);
        }
        map.put(entity, attributes);
    }
}
