// Stand-in for Forge's TickEvent: only what heaven_block uses.
package net.minecraftforge.event;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/** A tick event: posted at the START and at the END of a tick. */
public class TickEvent extends Event {
    public enum Type {
        PLAYER
    }

    public enum Phase {
        START,
        END
    }

    public final Phase phase;

    public TickEvent(Type type, Phase phase) {
        // The type is dropped here; Forge keeps it in a field.
        this.phase = phase;
    }

    /** Posted for each player at the start and at the end of its tick. */
    public static class PlayerTickEvent extends TickEvent {
        public final PlayerEntity player;

        public PlayerTickEvent(Phase phase, PlayerEntity player) {
            super(Type.PLAYER, phase);
            this.player = player;
        }
    }
}
