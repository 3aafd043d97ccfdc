/*
 * Draws the tool boss as a humanoid model with a fixed skin, an armor layer for its equipment, and
 * a layer that redraws the same model with an overlay texture at a constant light value. The
 * constructor wires both layers in. Each draw then takes the skin from func_110775_a and adds each
 * layer's pass over it.
 */
package com.teltavel.woh.heaven_block.entity.renderer;

import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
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
public class ToolBossRenderer extends BipedRenderer<ToolBossEntity, BipedModel<ToolBossEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("heaven_block", "textures/entities/tool_boss.png");

    public ToolBossRenderer(EntityRendererManager renderManager) {
        // The body model is at size 0, and 0.5F sets the shadow size.
        super(renderManager, new BipedModel<>(0), 0.5F);
        // The armor models are inflated by 0.5F and 1.083F so equipment is drawn outside the body
        // surface.
        this.func_177094_a(new BipedArmorLayer<>(this, new BipedModel<>(0.5F), new BipedModel<>(1.083F)));
        this.func_177094_a(new GlowingLayer<>(this));
    }

    @Override
    public ResourceLocation func_110775_a(ToolBossEntity entity) {
        // The entity argument is ignored, so every tool boss uses this single texture.
        return TEXTURE;
    }

    @OnlyIn(Dist.CLIENT)
    static class GlowingLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

        private static final ResourceLocation GLOW = new ResourceLocation("heaven_block", "textures/entities/tool_boss_alt_overlay.png");

        public GlowingLayer(IEntityRenderer<T, M> renderer) {
            super(renderer);
        }

        // renders the overlay at full brightness
        @Override
        public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            // The buffer comes from a render type built on GLOW, so the redraw uses the overlay
            // image.
            IVertexBuilder builder = buffer.getBuffer(RenderType.func_228652_i_(GLOW));
            // The constant 15728640 stands in for the light argument, keeping the overlay's
            // lighting independent of where the boss is. The 1.0f colour and alpha values leave
            // the texture unchanged.
            func_215332_c().func_225598_a_(matrixStack, builder, 15728640, OverlayTexture.field_229196_a_, 1.0f, 1.0f, 1.0f, 1.0f);
        }
    }
}
