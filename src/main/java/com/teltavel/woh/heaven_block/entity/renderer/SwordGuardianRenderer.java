/*
 * Draws the sword guardian as a humanoid model with one constant skin and adds two layers on top
 * of it. One layer draws any armor the entity wears. The other repeats the model with a separate
 * overlay image at a fixed light level. Both layers are attached once in the constructor; at draw
 * time the skin comes from func_110775_a and each layer contributes its own pass.
 */
package com.teltavel.woh.heaven_block.entity.renderer;

import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Sword Guardian Renderer
 *
 * @see SwordGuardianEntity
 */
@OnlyIn(Dist.CLIENT)
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class SwordGuardianRenderer extends BipedRenderer<SwordGuardianEntity, BipedModel<SwordGuardianEntity>> {

    // the entity's texture
    private static final ResourceLocation TEXTURE = new ResourceLocation("heaven_block", "textures/entities/sword_guardian.png");

    // constructs a new renderer
    public SwordGuardianRenderer(EntityRendererManager renderManager)
    {
        // The base humanoid model is built at size 0 (no inflation), and the shadow is given a
        // size of 0.5F.
        super(renderManager, new BipedModel<>(0), 0.5F);
        // The armor models use sizes 0.5F and 1.083F, so worn pieces sit on shells slightly larger
        // than the body and do not sink into it.
        this.func_177094_a(new BipedArmorLayer<>(this, new BipedModel<>(0.5F), new BipedModel<>(1.083F)));
        this.func_177094_a(new GlowingLayer<>(this));
    }

    // gets the entity's texture
    @Override
    public ResourceLocation func_110775_a(SwordGuardianEntity entity)
    {
        // Any sword guardian gets this same texture, since the entity parameter plays no part in
        // the result.
        return TEXTURE;
    }

    // renders the glowing overlay of the entity
    @OnlyIn(Dist.CLIENT)
    static class GlowingLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
    {

        // the glowing overlay texture
        private static final ResourceLocation GLOW = new ResourceLocation("heaven_block", "textures/entities/sword_guardian_overlay.png");

        // constructs the layer
        public GlowingLayer(IEntityRenderer<T, M> renderer)
        {
            super(renderer);
        }


        // renders the glowing overlay at full brightness
        @Override
        public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
        {
            // A render type made from GLOW points this pass at the overlay image rather than the
            // skin.
            IVertexBuilder builder = buffer.getBuffer(RenderType.func_228652_i_(GLOW)); // the vertex builder
            // The fixed value 15728640 is used where the light parameter would normally go, so the
            // overlay does not darken or brighten with its surroundings. Colour multipliers of
            // 1.0f keep the texture's own colours and opacity.
            func_215332_c().func_225598_a_(matrixStack, builder, 15728640, OverlayTexture.field_229196_a_, 1.0f, 1.0f, 1.0f, 1.0f); // renders the glowing overlay
        }
    }
}
