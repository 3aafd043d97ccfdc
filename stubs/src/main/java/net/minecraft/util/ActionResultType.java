// Stand-in for Minecraft's ActionResultType: only what heaven_block uses.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL
}
