/*
 * Draws the battle boss as a humanoid model with a single fixed skin, an armor layer for worn
 * equipment, and a second pass that redraws the same model with its own overlay texture at a
 * constant light value. The constructor attaches both layers. Each draw then takes the skin from
 * func_110775_a and lets the layers add their passes on top.
 */
package com.teltavel.woh.heaven_block.entity.renderer;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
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

@OnlyIn(Dist.CLIENT)
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class BattleBossRenderer extends BipedRenderer<BattleBossEntity, BipedModel<BattleBossEntity>>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("heaven_block", "textures/entities/master_boss.png");

    public BattleBossRenderer(EntityRendererManager renderManager)
    {
        // The body model is at size 0 with a 0.5F shadow, the same settings the other humanoid
        // renderers in this package use.
        super(renderManager, new BipedModel<>(0), 0.5F);
        // The armor shells use sizes 0.5F and 1.083F so equipment renders just outside the body
        // rather than inside it.
        this.func_177094_a(new BipedArmorLayer<>(this, new BipedModel<>(0.5F), new BipedModel<>(1.083F)));
        this.func_177094_a(new GlowingLayer<>(this));
    }

    @Override
    public ResourceLocation func_110775_a(BattleBossEntity entity)
    {
        // The same texture is returned whatever entity is passed; the argument is never read.
        return TEXTURE;
    }

    @OnlyIn(Dist.CLIENT)
    static class GlowingLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
    {

        private static final ResourceLocation GLOW = new ResourceLocation("heaven_block", "textures/entities/master_boss_alt_overlay.png");

        public GlowingLayer(IEntityRenderer<T, M> renderer)
        {
            super(renderer);
        }

        // renders the overlay at full brightness
        @Override
        public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
        {
            // Builds the buffer from GLOW, so the redraw uses the overlay image instead of the
            // boss skin.
            IVertexBuilder builder = buffer.getBuffer(RenderType.func_228652_i_(GLOW));
            // The constant 15728640 replaces the incoming light, so the overlay is lit the same
            // wherever the boss stands. White, fully opaque colour values draw the texture exactly
            // as stored.
            func_215332_c().func_225598_a_(matrixStack, builder, 15728640, OverlayTexture.field_229196_a_, 1.0f, 1.0f, 1.0f, 1.0f);
        }

    }

}
