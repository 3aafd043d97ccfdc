// Stand-in for Minecraft's PathType: only what heaven_block uses.
package net.minecraft.pathfinding;

/** The kind of movement a path query asks about. */
public enum PathType {
    LAND,
    WATER,
    AIR
}
