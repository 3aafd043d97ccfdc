// Stand-in for Minecraft's LayerRenderer: only what heaven_block uses.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;

/** A layer drawn over an entity by the renderer it belongs to. */
public abstract class LayerRenderer<T extends Entity, M extends EntityModel<T>> {

    private final IEntityRenderer<T, M> renderer;

    public LayerRenderer(IEntityRenderer<T, M> renderer) {
        this.renderer = renderer;
    }

    /** getEntityModel: the model of the renderer this layer belongs to. */
    public M func_215332_c() {
        return renderer.getEntityModel();
    }

    /** render: draws the layer for one entity. */
    public abstract void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int light, T entity,
                                        float limbSwing, float limbSwingAmount, float partialTicks,
                                        float ageInTicks, float netHeadYaw, float headPitch);
}
