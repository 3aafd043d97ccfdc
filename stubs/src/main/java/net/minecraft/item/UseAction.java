// Stand-in for Minecraft's UseAction: only what heaven_block uses.
package net.minecraft.item;

/** The animation of an item in use. */
public enum UseAction {
    /**
     * Unlike the real enum, DRINK, SPEAR and CROSSBOW are absent.
     */
    NONE,
    EAT,
    BOW,
    BLOCK
}
