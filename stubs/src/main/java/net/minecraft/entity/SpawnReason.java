// Stand-in for Minecraft's SpawnReason: only what heaven_block uses.
package net.minecraft.entity;

/** Why an entity was spawned. */
public enum SpawnReason {
    NATURAL,
    SPAWNER,
    STRUCTURE,
    MOB_SUMMONED,
    EVENT,
    TRIGGERED,
    SPAWN_EGG,
    COMMAND,
    DISPENSER
}
