/*
 * Checks, after the example host is loaded, that the item model property getters for the ring and
 * the two bows read the expected values, and that each boss entity type has a render factory whose
 * renderer uses the right texture, layers and glow render call. Property reads go through prop,
 * which looks up the getter in ItemModelsProperties and calls it with a stack and an optional
 * holder. For the bow tests, draw builds that holder: a player in a new server world who has been
 * drawing the bow for a given number of ticks. Each test builds its own world, so tests share no
 * world state.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.teltavel.woh.heaven_block.init.ModEntities;
import com.teltavel.woh.heaven_block.init.ModItems;
import host.ExampleHost;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Client setup gives the ring and bows their model properties and the bosses their renderers. */
class ClientSetupTest {

    /**
     * The host must be loaded before any test runs, since every test reads ModItems or ModEntities
     * or the getters and factories registered for them.
     */
    @BeforeAll
    static void load() {
        ExampleHost.load();
    }

    /**
     * Fails with the item and property name when no getter is registered for that pair, so a
     * missing registration is reported clearly instead of as a NullPointerException; the getter's
     * second argument is always passed as null.
     */
    private static float prop(Item item, String name, ItemStack stack, LivingEntity holder) {
        IItemPropertyGetter getter = ItemModelsProperties.get(item, new ResourceLocation(name));
        assertNotNull(getter, item + " " + name);
        return getter.call(stack, null, holder);
    }

    /** A player in a fresh server world who starts drawing the bow with arrows in the off hand and holds it ticks long. */
    private static ServerPlayerEntity draw(ItemStack bow, int ticks) {
        // The steps run in order: the player joins the world before its hands are filled and use
        // starts, and world.tick(ticks) then advances the draw so the remaining use count falls by
        // ticks.
        ServerWorld world = new ServerWorld(new MinecraftServer());
        ServerPlayerEntity player = new ServerPlayerEntity(world, "archer");
        world.func_217376_c(player);
        player.setHeldItem(Hand.MAIN_HAND, bow);
        player.setHeldItem(Hand.OFF_HAND, new ItemStack(Items.field_151032_g, 64));
        // The returned player is still mid-use, which the pull and pulling getters need in order
        // to read anything but zero.
        player.useItem(Hand.MAIN_HAND);
        world.tick(ticks);
        return player;
    }

    @Test
    void ringAndBowPropertiesFollowTagAndDraw() {
        Item ring = ModItems.OBA_HEBIUM_RING.get();
        ItemStack on = new ItemStack(ring);
        // A tag with the flag true reads 1 and one with it false reads 0, and a stack with no tag
        // at all also reads 0, so an absent key counts as false.
        on.func_196082_o().func_74757_a("ring_activated", true);
        ItemStack off = new ItemStack(ring);
        off.func_196082_o().func_74757_a("ring_activated", false);
        assertEquals(1.0F, prop(ring, "ring_activated", on, null));
        assertEquals(0.0F, prop(ring, "ring_activated", off, null));
        assertEquals(0.0F, prop(ring, "ring_activated", new ItemStack(ring), null));

        // pull = (use duration + 3 - (ticks left - 2)) / 20 and (duration + 6 - (left - 6)) / 20: (drawn + 5) / 20 and (drawn + 12) / 20.
        Item skeletal = ModItems.METALIZED_SKELETAL_BOW.get();
        ItemStack sBow = new ItemStack(skeletal);
        // After 7 ticks the skeletal pull is (7 + 5) / 20 = 0.6 by the formula above; the two
        // checks before it confirm this exact stack is in use with 7 ticks gone, so a wrong pull
        // cannot come from a stale draw.
        ServerPlayerEntity archer = draw(sBow, 7);
        assertSame(sBow, archer.func_184607_cu());
        assertEquals(sBow.func_77988_m() - 7, archer.func_184605_cv());
        assertEquals(12 / 20.0F, prop(skeletal, "pull", sBow, archer), 1e-6);
        assertEquals(1.0F, prop(skeletal, "pulling", sBow, archer));

        Item wither = ModItems.WITHERIZED_DIAMOND_BOW.get();
        ItemStack wBow = new ItemStack(wither);
        archer = draw(wBow, 7);
        // The same 7-tick draw gives (7 + 12) / 20 = 0.95 for the witherized bow, so it reads
        // further drawn than the skeletal bow after the same time.
        assertEquals(19 / 20.0F, prop(wither, "pull", wBow, archer), 1e-6);
        assertEquals(1.0F, prop(wither, "pulling", wBow, archer));
    }

    @Test
    void bowPropertiesReadZeroWithoutAHolderDrawingThatStack() {
        // Both getters read 0 with a null holder, even for the stack being drawn, and also when
        // the holder is drawing a different stack of the same item, so the holder's active stack
        // must be this exact stack.
        for (Item bow : new Item[] {ModItems.METALIZED_SKELETAL_BOW.get(), ModItems.WITHERIZED_DIAMOND_BOW.get()}) {
            ItemStack drawn = new ItemStack(bow);
            ServerPlayerEntity archer = draw(drawn, 3);
            ItemStack other = new ItemStack(bow);
            for (String name : new String[] {"pull", "pulling"}) {
                assertEquals(0.0F, prop(bow, name, drawn, null), bow + " " + name);
                assertEquals(0.0F, prop(bow, name, other, archer), bow + " " + name);
            }
        }
    }

    @Test
    void maximumOutputWitherizedBowReadsFullPullWhateverTheHolder() {
        Item wither = ModItems.WITHERIZED_DIAMOND_BOW.get();
        ItemStack max = new ItemStack(wither);
        // With the maximumOutput flag, the witherized pull reads 1 with or without a holder, while
        // pulling stays 0 until a holder is actually drawing the stack.
        max.func_196082_o().func_74757_a("maximumOutput", true);
        assertEquals(1.0F, prop(wither, "pull", max, null));
        assertEquals(0.0F, prop(wither, "pulling", max, null));
        ServerPlayerEntity archer = draw(max, 2);
        assertEquals(1.0F, prop(wither, "pull", max, archer));
        assertEquals(1.0F, prop(wither, "pulling", max, archer));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void eachBossRendersItsTextureArmourAndGlowingLayer() {
        // Each row pairs an entity type with the base names of its main texture and its glowing
        // overlay; the guardians use a plain overlay, the two bosses an alt one, and BATTLE_BOSS
        // draws from the master_boss textures.
        List<Object[]> cases = Arrays.asList(
                new Object[] {ModEntities.SWORD_GUARDIAN.get(), "sword_guardian", "sword_guardian_overlay"},
                new Object[] {ModEntities.ARMOR_GUARDIAN.get(), "armor_guardian", "armor_guardian_overlay"},
                new Object[] {ModEntities.TOOL_BOSS.get(), "tool_boss", "tool_boss_alt_overlay"},
                new Object[] {ModEntities.BATTLE_BOSS.get(), "master_boss", "master_boss_alt_overlay"});
        ServerWorld world = new ServerWorld(new MinecraftServer());
        for (Object[] c : cases) {
            EntityType<?> type = (EntityType<?>) c[0];
            IRenderFactory<?> factory = RenderingRegistry.getRenderFactory(type);
            assertNotNull(factory, type.toString());
            LivingRenderer renderer = (LivingRenderer) factory.createRenderFor(new EntityRendererManager());
            ResourceLocation texture = new ResourceLocation("heaven_block", "textures/entities/" + c[1] + ".png");
            ResourceLocation glow = new ResourceLocation("heaven_block", "textures/entities/" + c[2] + ".png");
            LivingEntity boss = (LivingEntity) type.func_200721_a(world);
            assertEquals(texture, renderer.func_110775_a(boss));
            for (ResourceLocation found : new ResourceLocation[] {texture, glow}) {
                // Both PNGs must exist on the test classpath under assets/heaven_block, so a
                // renamed or missing texture file fails here.
                assertNotNull(getClass().getClassLoader().getResource("assets/heaven_block/" + found.func_110623_a()), found.toString());
            }
            // The renderer has exactly two layers, with the armour layer first; the other layer is
            // the glow, whose output the checks below inspect.
            assertEquals(2, renderer.getLayers().size());
            assertTrue(renderer.getLayers().get(0) instanceof BipedArmorLayer);

            IRenderTypeBuffer buffer = new IRenderTypeBuffer();
            renderer.render(boss, 0.5F, new MatrixStack(), buffer, 0);
            RenderType eyes = RenderType.func_228652_i_(glow);
            // The render types must be requested in this order: the cutout pass with the main
            // texture, then the eyes type built from the glow texture.
            assertEquals(Arrays.asList(new RenderType("entity_cutout_no_cull", texture), eyes), buffer.getRequestedTypes());
            List<EntityModel.RenderCall> calls = ((EntityModel<?>) renderer.getEntityModel()).getRenderCalls();
            // The glow layer draws last, so its call is the final entry the model recorded; it
            // must use the eyes type, this fixed light value and the default overlay.
            EntityModel.RenderCall glowCall = calls.get(calls.size() - 1);
            assertEquals(eyes, glowCall.getBuilder().getRenderType());
            assertEquals(15728640, glowCall.getLight());
            assertEquals(OverlayTexture.field_229196_a_, glowCall.getOverlay());
        }
    }
}
