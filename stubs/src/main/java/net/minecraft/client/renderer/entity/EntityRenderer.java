// Stand-in for Minecraft's EntityRenderer: only what heaven_block uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Renders one kind of entity. */
public abstract class EntityRenderer<T extends Entity> {

    protected EntityRenderer(EntityRendererManager renderManager) {
    }

    /** getEntityTexture: the texture the entity is drawn with. */
    public abstract ResourceLocation func_110775_a(T entity);
}
