// Stand-in for Minecraft's IWorld: only what heaven_block uses.
package net.minecraft.world;

/** A world as seen by spawning code. */
public interface IWorld extends IBlockReader {
    /** getDifficulty */
    Difficulty func_175659_aa();

    /** isRemote */
    boolean func_201670_d();
}
