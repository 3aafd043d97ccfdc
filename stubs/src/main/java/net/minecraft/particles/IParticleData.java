// Stand-in for Minecraft's IParticleData: only what heaven_block uses.
package net.minecraft.particles;

/** A particle kind together with its parameters. */
public interface IParticleData {
    /** The particle kind. */
    ParticleType<?> getType();
}
