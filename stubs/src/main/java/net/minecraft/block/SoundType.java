// Stand-in for Minecraft's SoundType: only what heaven_block uses.
package net.minecraft.block;

/** The family of sounds a block makes. Cosmetic only: a name, a volume and a pitch. */
public class SoundType {
    /** Stone. */
    public static final SoundType field_185851_d = new SoundType("stone", 1.0F, 1.0F);
    /** Metal. */
    public static final SoundType field_185852_e = new SoundType("metal", 1.0F, 1.5F);
    /** Soul sand. */
    public static final SoundType field_235585_G_ = new SoundType("soul_sand", 1.0F, 1.0F);
    /** Netherite. */
    public static final SoundType field_235594_P_ = new SoundType("netherite_block", 1.0F, 1.0F);
    public static final SoundType GROUND = new SoundType("gravel", 1.0F, 1.0F);
    public static final SoundType BONE = new SoundType("bone_block", 1.0F, 1.0F);

    private final String name;

    /**
     * Volume and pitch are ignored here, unlike in the game.
     */
    public SoundType(String name, float volume, float pitch) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
