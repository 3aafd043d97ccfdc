// Stand-in for Minecraft's PushReaction: only what heaven_block uses.
package net.minecraft.block.material;

/** How a block reacts to pistons. */
public enum PushReaction {
    NORMAL,
    DESTROY,
    BLOCK,
    PUSH_ONLY
}
