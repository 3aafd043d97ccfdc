// Stand-in for Minecraft's IVertexBuilder: only what heaven_block uses.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.RenderType;

/**
 * The vertex sink a render buffer hands out for one render type. Nothing is drawn; it only
 * knows the render type it was made for.
 */
public class IVertexBuilder {

    private final RenderType renderType;

    public IVertexBuilder(RenderType renderType) {
        this.renderType = renderType;
    }

    public RenderType getRenderType() {
        return renderType;
    }
}
