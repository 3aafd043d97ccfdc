// Stand-in for Minecraft's BipedModel: only what heaven_block uses.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.LivingEntity;

/** A two-legged humanoid model, inflated by its model size (0 for a body, more for armour). */
public class BipedModel<T extends LivingEntity> extends EntityModel<T> {

    /**
     * Size ignored here.
     */
    public BipedModel(float modelSize) {
    }
}
