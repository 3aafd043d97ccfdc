// Stand-in for Minecraft's IRenderTypeBuffer: only what heaven_block uses.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The buffer source handed to render calls. Nothing is drawn: it records each render type it
 * is asked for, in order, and hands out a vertex builder for it.
 */
public class IRenderTypeBuffer {

    private final List<RenderType> requested = new ArrayList<>();

    /**
     * A class here; the game's is an interface.
     */
    public IRenderTypeBuffer() {
    }

    public IVertexBuilder getBuffer(RenderType renderType) {
        requested.add(renderType);
        return new IVertexBuilder(renderType);
    }

    /** Every render type asked for so far, in order. */
    public List<RenderType> getRequestedTypes() {
        return Collections.unmodifiableList(requested);
    }
}
