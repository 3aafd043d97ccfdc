// Stand-in for Minecraft's Stat: only what heaven_block uses.
package net.minecraft.stats;

/** One statistic: a stat type and the value it counts (e.g. "item used" for a bow). */
public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    public Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() {
        return "Stat[" + type.getId() + ", " + value + "]";
    }
}
