// Stand-in for Minecraft's EntityModel: only what heaven_block uses.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.entity.Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A model of an entity. Nothing is drawn: each render call is recorded with the vertex builder
 * (hence the render type and texture), light and overlay it was given.
 */
public abstract class EntityModel<T extends Entity> {

    private final List<RenderCall> renderCalls = new ArrayList<>();

    protected EntityModel() {
    }

    /** render: draws the model into the builder (here: records the call). */
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder builder, int light, int overlay,
                               float red, float green, float blue, float alpha) {
        // Colour is not kept; the game's render is abstract and each model draws its own parts.
        renderCalls.add(new RenderCall(builder, light, overlay, red, green, blue, alpha));
    }

    /** Every render call made on this model so far, in order. */
    public List<RenderCall> getRenderCalls() {
        return Collections.unmodifiableList(renderCalls);
    }

    /** One recorded render call. */
    public static final class RenderCall {
        private final IVertexBuilder builder;
        private final int light;
        private final int overlay;

        public RenderCall(IVertexBuilder builder, int light, int overlay, float red, float green, float blue, float alpha) {
            this.builder = builder;
            this.light = light;
            this.overlay = overlay;
        }

        public IVertexBuilder getBuilder() {
            return builder;
        }

        public int getLight() {
            return light;
        }

        public int getOverlay() {
            return overlay;
        }
    }
}
