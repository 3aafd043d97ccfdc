// Stand-in for Minecraft's PlayerHurtEntityTrigger: only what heaven_block uses.
package net.minecraft.advancements.criterion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;

/** Fired when a player hurts an entity. Grants nothing here. */
public class PlayerHurtEntityTrigger {
    /** trigger(player, target, source, amount dealt, amount taken, blocked) */
    public void func_192220_a(ServerPlayerEntity player, Entity target, DamageSource source, float amountDealt,
                              float amountTaken, boolean blocked) {
    }
}
