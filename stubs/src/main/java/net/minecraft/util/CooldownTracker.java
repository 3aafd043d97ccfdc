// Stand-in for Minecraft's CooldownTracker: only what heaven_block uses.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.item.Item;

/** Per-item use cooldowns of a player, counted in ticks. */
public class CooldownTracker {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    public boolean hasCooldown(Item item) {
        return getRemaining(item) > 0;
    }

    public int getRemaining(Item item) {
        Integer ticks = cooldowns.get(item);
        return ticks == null ? 0 : ticks;
    }

    public void setCooldown(Item item, int ticks) {
        cooldowns.put(item, ticks);
    }

    /** removeCooldown */
    public void func_185142_b(Item item) {
        cooldowns.remove(item);
    }

    /** One tick: each cooldown counts down and ends at 0. */
    public void tick() {
        Iterator<Map.Entry<Item, Integer>> it = cooldowns.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Item, Integer> entry = it.next();
            int left = entry.getValue() - 1;
            if (left <= 0) {
                it.remove();
            } else {
                entry.setValue(left);
            }
        }
    }
}
