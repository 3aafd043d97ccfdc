// Stand-in for Minecraft's SpawnReason: only what heaven_block uses.
package net.minecraft.entity;

/** Why an entity was spawned. */
public enum SpawnReason {
    SPAWN_EGG
}
