// Stand-in for Minecraft's DifficultyInstance: only what heaven_block uses.
package net.minecraft.world;

/** The difficulty at a place and time, as handed to onInitialSpawn. */
public class DifficultyInstance {
    /**
     * Both arguments are dropped; Minecraft's keeps the difficulty.
     */
    public DifficultyInstance(Difficulty difficulty, long worldTime) {
    }
}
