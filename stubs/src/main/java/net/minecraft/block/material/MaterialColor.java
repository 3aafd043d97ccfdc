// Stand-in for Minecraft's MaterialColor: only what heaven_block uses.
package net.minecraft.block.material;

/** A map colour: an index and an RGB value. Cosmetic only. */
public class MaterialColor {
    public static final MaterialColor AIR = new MaterialColor(0, 0x000000);
    public static final MaterialColor GRASS = new MaterialColor(1, 0x7FB238);
    /** Iron. */
    public static final MaterialColor field_151668_h = new MaterialColor(6, 0xA7A7A7);
    public static final MaterialColor DIRT = new MaterialColor(10, 0x976D4D);
    /** Stone. */
    public static final MaterialColor field_151665_m = new MaterialColor(11, 0x707070);
    public static final MaterialColor WOOD = new MaterialColor(13, 0x8F7748);

    /**
     * Drops index and colour, unlike the game's.
     */
    private MaterialColor(int index, int colorValue) {
    }
}
