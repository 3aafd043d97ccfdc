// Stand-in for Minecraft's CombatTracker: only what heaven_block uses.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;

/** The hits a living entity took in its current fight. */
public class CombatTracker {
    private final LivingEntity fighter;
    private final List<Entry> combatEntries = new ArrayList<>();

    public CombatTracker(LivingEntity fighter) {
        this.fighter = fighter;
    }

    /** trackDamage: records a hit (source, health before it, amount). */
    public void func_94547_a(DamageSource source, float health, float damage) {
        combatEntries.add(new Entry(source, fighter.field_70173_aa, health, damage));
    }

    /** reset: forgets the fight. */
    public void func_94549_h() {
        combatEntries.clear();
    }

    /** One recorded hit. */
    public static class Entry {
        public final DamageSource source;
        public final int time;
        public final float health;
        public final float damage;

        public Entry(DamageSource source, int time, float health, float damage) {
            this.source = source;
            this.time = time;
            this.health = health;
            this.damage = damage;
        }
    }
}
