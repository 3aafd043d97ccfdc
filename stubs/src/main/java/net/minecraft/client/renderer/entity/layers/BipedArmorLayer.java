// Stand-in for Minecraft's BipedArmorLayer: only what heaven_block uses.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;

/** The worn-armour layer, with an inner model (leggings) and an outer model (the other pieces). */
public class BipedArmorLayer<T extends LivingEntity, M extends BipedModel<T>, A extends BipedModel<T>>
        extends LayerRenderer<T, M> {

    /**
     * Both armour models are ignored.
     */
    public BipedArmorLayer(IEntityRenderer<T, M> renderer, A innerModel, A outerModel) {
        super(renderer);
    }

    /** Armour is not drawn in the stand-in, so nothing is requested or recorded. */
    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int light, T entity,
                               float limbSwing, float limbSwingAmount, float partialTicks,
                               float ageInTicks, float netHeadYaw, float headPitch) {
    }
}
