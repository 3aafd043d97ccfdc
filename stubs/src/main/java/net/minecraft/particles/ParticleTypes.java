// Stand-in for Minecraft's ParticleTypes: only what heaven_block uses.
package net.minecraft.particles;

import net.minecraft.util.ResourceLocation;

/** Vanilla particle kinds, each a distinct object carrying its id. */
public class ParticleTypes {
    public static final ParticleType<RedstoneParticleData> DUST =
            new ParticleType<RedstoneParticleData>(new ResourceLocation("minecraft", "dust"));
    public static final BasicParticleType field_197632_y = basic("happy_villager");
    public static final BasicParticleType field_197633_z = basic("heart");
    public static final BasicParticleType field_197594_E = basic("lava");
    public static final BasicParticleType field_197603_N = basic("sweep_attack");
    public static final BasicParticleType field_197604_O = basic("totem_of_undying");

    private ParticleTypes() {
    }

    private static BasicParticleType basic(String name) {
        return new BasicParticleType(new ResourceLocation("minecraft", name));
    }
}
