// Stand-in for Minecraft's MobRenderer: only what heaven_block uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.MobEntity;

/** Renders a mob. */
public abstract class MobRenderer<T extends MobEntity, M extends EntityModel<T>> extends LivingRenderer<T, M> {

    public MobRenderer(EntityRendererManager renderManager, M entityModel, float shadowSize) {
        // No leash drawn.
        super(renderManager, entityModel, shadowSize);
    }
}
