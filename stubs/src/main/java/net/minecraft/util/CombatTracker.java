// Stand-in for Minecraft's CombatTracker: only what heaven_block uses.
package net.minecraft.util;

import net.minecraft.entity.LivingEntity;

/** A living entity's record of its current fight. Nothing is kept here. */
public class CombatTracker {
    public CombatTracker(LivingEntity fighter) {
    }

    /** trackDamage: a hit (source, health before it, amount). */
    public void func_94547_a(DamageSource source, float health, float damage) {
    }

    /** reset: the fight is over. */
    public void func_94549_h() {
    }
}
