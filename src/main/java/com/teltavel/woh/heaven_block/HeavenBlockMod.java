/*
 * Entry class for the mod id heaven_block. The constructor hooks lifecycle listeners and deferred
 * registries onto the mod event bus and registers the instance on the Forge bus; after that, the
 * loader calls back in its own order. Common setup rewrites two fields on the shared attribute
 * objects in ATTRIBUTES. Client setup binds renderers to four entity types whose registry entries
 * must already exist by then.
 */
package com.teltavel.woh.heaven_block;

import com.teltavel.woh.heaven_block.entity.renderer.ArmorGuardianRenderer;
import com.teltavel.woh.heaven_block.entity.renderer.BattleBossRenderer;
import com.teltavel.woh.heaven_block.entity.renderer.SwordGuardianRenderer;
import com.teltavel.woh.heaven_block.entity.renderer.ToolBossRenderer;
import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModEntities;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("heaven_block")
public class HeavenBlockMod {

    /**
     * Attributes whose bounds setup rewrites.
     */
    public static final Attribute[] ATTRIBUTES = new Attribute[] {Attributes.field_233818_a_,
            Attributes.field_233819_b_, Attributes.field_233820_c_, Attributes.field_233821_d_,
            Attributes.field_233822_e_, Attributes.field_233823_f_, Attributes.field_233825_h_,
            Attributes.field_233826_i_, Attributes.field_233827_j_, Attributes.field_233828_k_,
            Attributes.field_233824_g_, Attributes.field_233830_m_, Attributes.field_233829_l_, };
    public static final String MOD_ID = "heaven_block";

    /**
     * Deferred registers must hook the mod bus here, during construction, before the registry
     * events fire; registering them later in a setup handler would leave their entries
     * unregistered.
     */
    public HeavenBlockMod() {

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        /* Mod Events */
        modEventBus.addListener(this::setup);
        modEventBus.addListener(this::enqueueIMC);
        modEventBus.addListener(this::processIMC);
        modEventBus.addListener(this::doClientStuff);
        /* Deferred Events */
        ModSounds.REGISTRY.register(modEventBus);
        ModItems.REGISTRY.register(modEventBus);
        ModBlocks.REGISTRY.register(modEventBus);
        ModEntities.REGISTRY.register(modEventBus);
        VanillaAdditionItems.REGISTRY.register(modEventBus);
        /* Forge Events */
        MinecraftForge.EVENT_BUS.register(this);

    }

    /**
     * Mutates the attribute objects in place, so every user of them sees the new values. The first
     * array entry is cast unconditionally and gets field_111120_a = 0 and field_111118_b = 65536.
     * Every other entry that is a RangedAttribute gets -9.223372036854776E18 and
     * 9.223372036854776E18. Non-ranged entries are left unchanged.
     */
    private void setup(final FMLCommonSetupEvent event) {
        for (Attribute att : ATTRIBUTES) {
            if (att == Attributes.field_233818_a_) {
                ((RangedAttribute) att).field_111120_a = 0D;
                ((RangedAttribute) att).field_111118_b = 65536D;
            } else if (att instanceof RangedAttribute) {
                ((RangedAttribute) att).field_111120_a = -9.223372036854776E18;
                ((RangedAttribute) att).field_111118_b = 9.223372036854776E18;
            }
        }
    }

    private void doClientStuff(final FMLClientSetupEvent event) {

        ModHelper.addCustomItemProperties();

        // get() resolves here because client setup fires after the registry events that created
        // these entity types; the constructor references are invoked later by the rendering
        // system.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.SWORD_GUARDIAN.get(),
                SwordGuardianRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.ARMOR_GUARDIAN.get(),
                ArmorGuardianRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.TOOL_BOSS.get(),
                ToolBossRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.BATTLE_BOSS.get(),
                BattleBossRenderer::new);
    }

    private void enqueueIMC(final InterModEnqueueEvent event) {
    }

    private void processIMC(final InterModProcessEvent event) {
    }

    @SubscribeEvent
    public void onServerStarting(FMLServerStartingEvent event) {

    }

}
