// Stand-in for Minecraft's Goal: only what heaven_block uses.
package net.minecraft.entity.ai.goal;

/** An AI goal. The stand-in keeps goals in their selector and never runs them. */
public abstract class Goal {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
