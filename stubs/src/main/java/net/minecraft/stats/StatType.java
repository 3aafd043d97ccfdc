// Stand-in for Minecraft's StatType: only what heaven_block uses.
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** A kind of statistic over values of T (e.g. "item used" over items); one Stat per value. */
public class StatType<T> {
    private final ResourceLocation id;
    private final Map<T, Stat<T>> stats = new IdentityHashMap<T, Stat<T>>();

    public StatType(ResourceLocation id) {
        this.id = id;
    }

    /** get: the stat for the value, the same object each time. */
    public synchronized Stat<T> func_199076_b(T value) {
        Stat<T> stat = stats.get(value);
        if (stat == null) {
            stat = new Stat<T>(this, value);
            stats.put(value, stat);
        }
        return stat;
    }

    public ResourceLocation getId() {
        return id;
    }

    @Override
    public String toString() {
        return "StatType[" + id + "]";
    }
}
