// Stand-in for Minecraft's EntityRenderer: only what heaven_block uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Renders one kind of entity. It keeps the manager it was built with and its shadow size. */
public abstract class EntityRenderer<T extends Entity> {

    private final EntityRendererManager renderManager;
    private float shadowSize;

    protected EntityRenderer(EntityRendererManager renderManager) {
        this.renderManager = renderManager;
    }

    /** getEntityTexture: the texture the entity is drawn with. */
    public abstract ResourceLocation func_110775_a(T entity);

    protected void setShadowSize(float shadowSize) {
        this.shadowSize = shadowSize;
    }
}
