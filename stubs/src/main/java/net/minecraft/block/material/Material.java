// Stand-in for Minecraft's Material: only what heaven_block uses.
package net.minecraft.block.material;

/**
 * A block's material: its colour, six physical flags and its piston reaction.
 */
public class Material {
    public static final Material AIR = new Material(MaterialColor.AIR, false, false, false, false, false, true,
            PushReaction.NORMAL);
    public static final Material MISCELLANEOUS = new Material(MaterialColor.AIR, false, false, false, false, false,
            false, PushReaction.DESTROY);
    public static final Material EARTH = new Material(MaterialColor.DIRT, false, true, true, true, false, false,
            PushReaction.NORMAL);
    public static final Material ORGANIC = new Material(MaterialColor.GRASS, false, true, true, true, false, false,
            PushReaction.NORMAL);
    public static final Material WOOD = new Material(MaterialColor.WOOD, false, true, true, true, true, false,
            PushReaction.NORMAL);
    public static final Material ROCK = new Material(MaterialColor.field_151665_m, false, true, true, true, false,
            false, PushReaction.NORMAL);
    public static final Material IRON = new Material(MaterialColor.field_151668_h, false, true, true, true, false,
            false, PushReaction.NORMAL);
    public static final Material ANVIL = new Material(MaterialColor.field_151668_h, false, true, true, true, false,
            false, PushReaction.BLOCK);

    private final boolean liquid;
    private final boolean blocksMovement;
    private final boolean opaque;

    /**
     * Only liquid, blocksMovement and opaque are kept. Colour, solid, flammable, replaceable and
     * push reaction are dropped and have no getters, unlike the game's Material, which exposes all
     * of them.
     */
    public Material(MaterialColor color, boolean liquid, boolean solid, boolean blocksMovement, boolean opaque,
            boolean flammable, boolean replaceable, PushReaction pushReaction) {
        this.liquid = liquid;
        this.blocksMovement = blocksMovement;
        this.opaque = opaque;
    }

    public boolean isLiquid() {
        return liquid;
    }

    public boolean blocksMovement() {
        return blocksMovement;
    }

    public boolean isOpaque() {
        return opaque;
    }
}
