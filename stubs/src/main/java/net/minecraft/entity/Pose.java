// Stand-in for Minecraft's Pose: only what heaven_block uses.
package net.minecraft.entity;

/** The body pose of an entity. */
public enum Pose {
    STANDING,
    FALL_FLYING,
    SLEEPING,
    SWIMMING,
    SPIN_ATTACK,
    CROUCHING,
    DYING
}
