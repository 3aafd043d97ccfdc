// Stand-in for Minecraft's ItemModelsProperties: only what heaven_block uses.
package net.minecraft.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/** Keeps each item's model property getters by name. Nothing is drawn. */
public class ItemModelsProperties {
    private static final Map<Item, Map<ResourceLocation, IItemPropertyGetter>> PROPERTIES =
            new HashMap<Item, Map<ResourceLocation, IItemPropertyGetter>>();

    /** registerProperty: keeps getter as item's property name (a second one under the same name replaces it). */
    public static void func_239418_a_(Item item, ResourceLocation name, IItemPropertyGetter getter) {
        synchronized (PROPERTIES) {
            Map<ResourceLocation, IItemPropertyGetter> map = PROPERTIES.get(item);
            if (map == null) {
                map = new LinkedHashMap<ResourceLocation, IItemPropertyGetter>();
                PROPERTIES.put(item, map);
            }
            map.put(name, getter);
        }
    }

    /** The getter kept for item's property name, or null. */
    @Nullable
    public static IItemPropertyGetter get(Item item, ResourceLocation name) {
        synchronized (PROPERTIES) {
            // Per-item getters only; Minecraft also answers global damage properties for
            // damageable items.
            Map<ResourceLocation, IItemPropertyGetter> map = PROPERTIES.get(item);
            return map == null ? null : map.get(name);
        }
    }
}
