// Stand-in for Minecraft's EffectType: only what heaven_block uses.
package net.minecraft.potion;

/** Whether an effect helps, harms or neither. */
public enum EffectType {
    BENEFICIAL,
    HARMFUL,
    NEUTRAL
}
