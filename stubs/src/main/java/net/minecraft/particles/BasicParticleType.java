// Stand-in for Minecraft's BasicParticleType: only what heaven_block uses.
package net.minecraft.particles;

import net.minecraft.util.ResourceLocation;

/** A particle kind without parameters: the type is its own data. */
public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    public BasicParticleType(ResourceLocation id) {
        super(id);
    }

    @Override
    public BasicParticleType getType() {
        return this;
    }
}
