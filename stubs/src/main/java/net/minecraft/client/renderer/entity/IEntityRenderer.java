// Stand-in for Minecraft's IEntityRenderer: only what heaven_block uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;

/** A renderer that draws with a model; layers reach the model through it. */
public interface IEntityRenderer<T extends Entity, M extends EntityModel<T>> {

    M getEntityModel();
}
