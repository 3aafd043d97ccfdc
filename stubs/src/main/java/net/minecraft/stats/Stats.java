// Stand-in for Minecraft's Stats: only what heaven_block uses.
package net.minecraft.stats;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Stats {
    /** ITEM_USED */
    public static final StatType<Item> field_75929_E = new StatType<Item>(new ResourceLocation("minecraft", "used"));

    private Stats() {
    }
}
