/*
 * Draws the armor guardian as a humanoid model with one fixed skin and two extra layers: an armor
 * layer for the entity's worn equipment, and a layer that redraws the same model with a separate
 * overlay texture under a constant light value. The constructor attaches both layers once. After
 * that, each draw takes the skin from func_110775_a and lets each layer add its own pass.
 */
package com.teltavel.woh.heaven_block.entity.renderer;

import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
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
 * Armor Guardian Renderer
 *
 * @see ArmorGuardianEntity
 */
@OnlyIn(Dist.CLIENT)
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class ArmorGuardianRenderer extends BipedRenderer<ArmorGuardianEntity, BipedModel<ArmorGuardianEntity>> {

    // the entity's texture
    private static final ResourceLocation TEXTURE = new ResourceLocation("heaven_block", "textures/entities/armor_guardian.png");

    // constructs a new renderer
    public ArmorGuardianRenderer(EntityRendererManager renderManager)
    {
        // Size 0 keeps the body model at its normal dimensions, and 0.5F is the shadow size.
        super(renderManager, new BipedModel<>(0), 0.5F);
        // The two armor models are inflated by 0.5F and 1.083F, so equipment is drawn on shells
        // slightly larger than the body instead of clipping into the skin.
        this.func_177094_a(new BipedArmorLayer<>(this, new BipedModel<>(0.5F), new BipedModel<>(1.083F)));
        this.func_177094_a(new GlowingLayer<>(this));
    }

    // gets the entity's texture
    @Override
    public ResourceLocation func_110775_a(ArmorGuardianEntity entity)
    {
        // The entity argument is not consulted, so every armor guardian shares this one texture.
        return TEXTURE;
    }

    // renders the glowing overlay of the entity
    @OnlyIn(Dist.CLIENT)
    static class GlowingLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
    {

        // the glowing overlay texture
        private static final ResourceLocation GLOW = new ResourceLocation("heaven_block", "textures/entities/armor_guardian_overlay.png");

        // constructs the layer
        public GlowingLayer(IEntityRenderer<T, M> renderer)
        {
            super(renderer);
        }


        // renders the glowing overlay at full brightness
        @Override
        public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
        {
            // The render type is built from GLOW, so this pass samples the overlay texture rather
            // than the skin chosen by func_110775_a.
            IVertexBuilder builder = buffer.getBuffer(RenderType.func_228652_i_(GLOW)); // the vertex builder
            // The incoming light argument is ignored in favour of the constant 15728640, so the
            // overlay's brightness does not follow the entity's surroundings. The four 1.0f values
            // leave the texture's colours and alpha unchanged.
            func_215332_c().func_225598_a_(matrixStack, builder, 15728640, OverlayTexture.field_229196_a_, 1.0f, 1.0f, 1.0f, 1.0f); // renders the glowing overlay
        }
    }
}
