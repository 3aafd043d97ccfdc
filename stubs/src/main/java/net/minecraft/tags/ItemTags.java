// Stand-in for Minecraft's ItemTags: only what heaven_block uses.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/**
 * The vanilla item tags the mod names. Tag contents come from data packs, which the stand-in does
 * not load, so these tags hold no items.
 */
public class ItemTags {
    /** PLANKS. */
    public static final ITag.INamedTag<Item> field_199905_b = makeWrapperTag("planks");
    /** STONE_TOOL_MATERIALS. */
    public static final ITag.INamedTag<Item> field_242176_ac = makeWrapperTag("stone_tool_materials");

    private static ITag.INamedTag<Item> makeWrapperTag(String name) {
        final ResourceLocation id = new ResourceLocation("minecraft", name);
        final List<Item> elements = new ArrayList<Item>();
        return new ITag.INamedTag<Item>() {
            @Override
            public ResourceLocation getName() {
                return id;
            }

            @Override
            public boolean contains(Item element) {
                // Unbound tags answer false here; Minecraft's wrapper throws when used before
                // binding.
                return elements.contains(element);
            }

            @Override
            public List<Item> getAllElements() {
                return Collections.unmodifiableList(elements);
            }

            @Override
            public String toString() {
                return "#" + id;
            }
        };
    }
}
