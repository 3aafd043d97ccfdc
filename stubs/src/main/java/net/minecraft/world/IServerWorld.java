// Stand-in for Minecraft's IServerWorld: only what heaven_block uses.
package net.minecraft.world;

/** A server-side world as handed to onInitialSpawn. */
public interface IServerWorld extends IWorld {
}
