// Stand-in for Forge's EventPriority: only what heaven_block uses.
package net.minecraftforge.eventbus.api;

/** Listener priority; HIGHEST listeners run first. During dispatch an event's phase is its listener's priority. */
public enum EventPriority {
    HIGHEST,
    /**
     * Forge also has HIGH before NORMAL and LOW after it.
     */
    NORMAL,
    LOWEST
}
