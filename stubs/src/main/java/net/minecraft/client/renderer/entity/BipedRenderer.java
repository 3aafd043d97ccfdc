// Stand-in for Minecraft's BipedRenderer: only what heaven_block uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.MobEntity;

/**
 * Renders a humanoid mob. The stand-in adds no layers of its own (held items, heads and elytra
 * are not modelled), so a renderer's layers are exactly those its subclass adds.
 */
public abstract class BipedRenderer<T extends MobEntity, M extends BipedModel<T>> extends MobRenderer<T, M> {

    public BipedRenderer(EntityRendererManager renderManager, M entityModel, float shadowSize) {
        super(renderManager, entityModel, shadowSize);
    }
}
