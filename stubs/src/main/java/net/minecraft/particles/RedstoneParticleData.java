// Stand-in for Minecraft's RedstoneParticleData: only what heaven_block uses.
package net.minecraft.particles;

/** A coloured dust particle: red, green, blue and size. */
public class RedstoneParticleData implements IParticleData {
    /** Plain redstone dust: red, size 1. */
    public static final RedstoneParticleData field_197564_a = new RedstoneParticleData(1.0F, 0.0F, 0.0F, 1.0F);

    /**
     * All four values are ignored; Minecraft's stores them.
     */
    public RedstoneParticleData(float red, float green, float blue, float alpha) {
    }

    @Override
    public ParticleType<RedstoneParticleData> getType() {
        return ParticleTypes.DUST;
    }
}
