// Stand-in for Minecraft's LivingRenderer: only what heaven_block uses.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Renders a living entity with a model and a list of layers drawn over it, in order. */
public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements IEntityRenderer<T, M> {

    private final M entityModel;
    private final List<LayerRenderer<T, M>> layers = new ArrayList<>();

    public LivingRenderer(EntityRendererManager renderManager, M entityModel, float shadowSize) {
        super(renderManager);
        this.entityModel = entityModel;
    }

    /** addLayer: appends a layer; returns true as the list changed. */
    public final boolean func_177094_a(LayerRenderer<T, M> layer) {
        return layers.add(layer);
    }

    /** The layers added so far, in order. */
    public List<LayerRenderer<T, M>> getLayers() {
        return Collections.unmodifiableList(layers);
    }

    /**
     * Draws one entity as the client does each frame: the model with the entity's texture
     * (func_110775_a) at the given light, then each layer in order. Limb and head angles are not
     * modelled (0); the age is ticksExisted plus partialTicks.
     */
    public void render(T entity, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int light) {
        IVertexBuilder builder = buffer.getBuffer(new RenderType("entity_cutout_no_cull", func_110775_a(entity)));
        // Always no overlay here; the game tints hurt and dying entities red.
        entityModel.func_225598_a_(matrixStack, builder, light, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        float age = entity.field_70173_aa + partialTicks;
        // Spectators get layers too; the game skips layers for them.
        for (LayerRenderer<T, M> layer : layers) {
            layer.func_225628_a_(matrixStack, buffer, light, entity, 0.0F, 0.0F, partialTicks, age, 0.0F, 0.0F);
        }
    }

    @Override
    public M getEntityModel() {
        return entityModel;
    }
}
