// Stand-in for Minecraft's GlobalEntityTypeAttributes: only what heaven_block uses.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;

/** Default attribute map per entity type; the loader fills it from EntityAttributeCreationEvent. */
public class GlobalEntityTypeAttributes {
    /**
     * Starts empty; the game's map already holds vanilla types.
     */
    private static final Map<EntityType<?>, AttributeModifierMap> MAPS = new HashMap<>();

    public static void put(EntityType<? extends LivingEntity> type, AttributeModifierMap map) {
        MAPS.put(type, map);
    }

    /** The type's map, or null when none was put. */
    public static AttributeModifierMap get(EntityType<?> type) {
        return MAPS.get(type);
    }
}
