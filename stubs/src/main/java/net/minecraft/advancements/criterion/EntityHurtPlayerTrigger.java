// Stand-in for Minecraft's EntityHurtPlayerTrigger: only what heaven_block uses.
package net.minecraft.advancements.criterion;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;

/** Fired when a player is hurt. Grants nothing here. */
public class EntityHurtPlayerTrigger {
    /** trigger(player, source, amount dealt, amount taken, blocked) */
    public void func_192200_a(ServerPlayerEntity player, DamageSource source, float amountDealt, float amountTaken,
                              boolean blocked) {
    }
}
