// Stand-in for Minecraft's LivingRenderer: only what heaven_block uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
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
        setShadowSize(shadowSize);
    }

    /** addLayer: appends a layer; returns true as the list changed. */
    public final boolean func_177094_a(LayerRenderer<T, M> layer) {
        return layers.add(layer);
    }

    /** The layers added so far, in order. */
    public List<LayerRenderer<T, M>> getLayers() {
        return Collections.unmodifiableList(layers);
    }

    @Override
    public M getEntityModel() {
        return entityModel;
    }
}
