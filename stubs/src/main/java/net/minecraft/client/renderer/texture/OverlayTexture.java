// Stand-in for Minecraft's OverlayTexture: only what heaven_block uses.
package net.minecraft.client.renderer.texture;

/** Packed overlay coordinates for model render calls. */
public class OverlayTexture {

    /** NO_OVERLAY: no hurt tint and no white flash (packed u 0, v 10). */
    public static final int field_229196_a_ = 10 << 16;

    private OverlayTexture() {
    }
}
