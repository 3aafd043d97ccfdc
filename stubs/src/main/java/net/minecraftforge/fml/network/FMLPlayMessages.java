// Stand-in for Forge's FMLPlayMessages: only what heaven_block uses.
package net.minecraftforge.fml.network;

/** Forge's play-phase messages. */
public class FMLPlayMessages {
    /** The message that tells a client to make an entity of a modded type (EntityType's client factory). */
    public static class SpawnEntity {
    }
}
