// Stand-in for Forge's Dist: only what heaven_block uses.
package net.minecraftforge.api.distmarker;

/** A physical side: the client or a dedicated server. */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER;
}
