// Stand-in for Minecraft's Hand: only what heaven_block uses.
package net.minecraft.util;

public enum Hand {
    MAIN_HAND,
    OFF_HAND
}
