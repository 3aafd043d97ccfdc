// Stand-in for Minecraft's ParticleType: only what heaven_block uses.
package net.minecraft.particles;

import net.minecraft.util.ResourceLocation;

/** A kind of particle, named by its id (e.g. minecraft:heart). */
public class ParticleType<T extends IParticleData> {
    private final ResourceLocation id;

    public ParticleType(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "ParticleType[" + id + "]";
    }
}
