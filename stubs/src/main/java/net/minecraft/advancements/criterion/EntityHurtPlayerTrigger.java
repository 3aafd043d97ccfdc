// Stand-in for Minecraft's EntityHurtPlayerTrigger: only what heaven_block uses.
package net.minecraft.advancements.criterion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;

/** Fired when a player is hurt. Grants nothing here; each call is recorded. */
public class EntityHurtPlayerTrigger {
    private final List<Call> calls = new ArrayList<Call>();

    /** trigger(player, source, amount dealt, amount taken, blocked) */
    public void func_192200_a(ServerPlayerEntity player, DamageSource source, float amountDealt, float amountTaken,
                              boolean blocked) {
        synchronized (calls) {
            calls.add(new Call(player, source, amountDealt, amountTaken, blocked));
        }
    }

    /** One recorded call. */
    public static final class Call {
        public final ServerPlayerEntity player;
        public final DamageSource source;
        public final float amountDealt;
        public final float amountTaken;
        public final boolean blocked;

        public Call(ServerPlayerEntity player, DamageSource source, float amountDealt, float amountTaken, boolean blocked) {
            this.player = player;
            this.source = source;
            this.amountDealt = amountDealt;
            this.amountTaken = amountTaken;
            this.blocked = blocked;
        }
    }
}
