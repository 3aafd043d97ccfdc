// Stand-in for Minecraft's Difficulty: only what heaven_block uses.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL,
    EASY,
    NORMAL,
    HARD
}
