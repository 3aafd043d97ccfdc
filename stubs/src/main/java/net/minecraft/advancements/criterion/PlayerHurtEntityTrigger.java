// Stand-in for Minecraft's PlayerHurtEntityTrigger: only what heaven_block uses.
package net.minecraft.advancements.criterion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;

/** Fired when a player hurts an entity. Grants nothing here; each call is recorded. */
public class PlayerHurtEntityTrigger {
    private final List<Call> calls = new ArrayList<Call>();

    /** trigger(player, target, source, amount dealt, amount taken, blocked) */
    public void func_192220_a(ServerPlayerEntity player, Entity target, DamageSource source, float amountDealt,
                              float amountTaken, boolean blocked) {
        synchronized (calls) {
            calls.add(new Call(player, target, source, amountDealt, amountTaken, blocked));
        }
    }

    /** One recorded call. */
    public static final class Call {
        public final ServerPlayerEntity player;
        public final Entity target;
        public final DamageSource source;
        public final float amountDealt;
        public final float amountTaken;
        public final boolean blocked;

        public Call(ServerPlayerEntity player, Entity target, DamageSource source, float amountDealt, float amountTaken,
                    boolean blocked) {
            this.player = player;
            this.target = target;
            this.source = source;
            this.amountDealt = amountDealt;
            this.amountTaken = amountTaken;
            this.blocked = blocked;
        }
    }
}
