/*
 * Checks what loading the mod through the example host leaves in the game registries. The host
 * loads once for the whole class, and every test then reads the same global registries and
 * attributes. The first test counts the mod's blocks, items, entity types and sounds, and checks
 * block-item links, tabs, rarity, the tab icon and translations. The second expects a duplicate
 * item id and an unfilled deferred object to throw. The third checks the widened attribute bounds
 * and that a boss keeps a maximum health of 4000.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModEntities;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import host.ExampleHost;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loading through the example host registers the mod's content; common setup widens attributes. */
class LoadingTest {

    /**
     * Runs once before any test, so the tests share the loaded registries and must never register
     * the mod's ids a second time.
     */
    @BeforeAll
    static void load() {
        ExampleHost.load();
    }

    /**
     * Counts ids whose text starts with the namespace and a colon. For example,
     * "heaven_block:hebium_ingot" counts for "heaven_block" but "minecraft:stone" does not, and
     * the colon stops "heaven_block_test" from matching too.
     */
    private static long count(Iterable<?> ids, String namespace) {
        long n = 0;
        for (Object id : ids) {
            if (id.toString().startsWith(namespace + ":")) n++;
        }
        return n;
    }

    @Test
    void loadingRegistersTheModsContent() {
        // These are exact counts, so adding or removing any block, item, entity type or sound
        // under the mod's namespace changes them.
        assertEquals(19, count(ForgeRegistries.BLOCKS.getKeys(), "heaven_block"));
        assertEquals(86, count(ForgeRegistries.ITEMS.getKeys(), "heaven_block"));
        assertEquals(4, count(ForgeRegistries.ENTITIES.getKeys(), "heaven_block"));
        assertEquals(9, count(ForgeRegistries.SOUND_EVENTS.getKeys(), "heaven_block"));
        // These ids are expected under the minecraft namespace, so the namespace count of 86 above
        // does not include them.
        for (String id : new String[] {"mini_fuel", "wooden_paxel", "stone_paxel", "golden_paxel", "iron_paxel",
                "diamond_paxel", "netherite_paxel"}) {
            assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("minecraft", id)), id);
        }
        long blockItems = 0;
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            // Each mod block item must be the same object its block returns, which checks the link
            // in both directions; the total of 19 gives one item per block.
            if (item instanceof BlockItem && "heaven_block".equals(item.getRegistryName().func_110624_b())) {
                blockItems++;
                assertSame(item, ((BlockItem) item).getBlock().func_199767_j());
            }
        }
        assertEquals(19, blockItems);
        assertEquals("heaven_block:tool_boss_spawn_egg", ModItems.TOOL_BOSS_SPAWN_EGG.getId().toString());

        Item netherite = ModItems.COMPRESSED_NETHERITE_BLOCK.get();
        assertSame(ModBlocks.COMPRESSED_NETHERITE_BLOCK.get(), ((BlockItem) netherite).getBlock());
        assertSame(ModTabs.HEAVENLY_REALM, netherite.func_77640_w());
        assertEquals(Rarity.UNCOMMON, netherite.getRarity(new ItemStack(netherite)));
        assertSame(ItemGroup.field_78030_b, ModItems.SO_DENSE_COAL.get().func_77640_w());
        Item iron = ModItems.COMPRESSED_IRON_BLOCK.get();
        assertSame(ModTabs.HEAVENLY_REALM, iron.func_77640_w());
        assertEquals(Rarity.COMMON, iron.getRarity(new ItemStack(iron)));
        assertSame(ModItems.ADVANCEMENT_ICON.get(), ModTabs.HEAVENLY_REALM.func_78016_d().func_77973_b());
        // The icon goes into an inventory like any item, two stacks of one.
        PlayerEntity holder = new PlayerEntity(new ServerWorld(new MinecraftServer()), "holder");
        // The preemptive timeout makes a hang during insertion fail the test instead of stalling
        // the run.
        assertTimeoutPreemptively(Duration.ofSeconds(5),
                () -> assertTrue(holder.field_71071_by.func_70441_a(new ItemStack(ModItems.ADVANCEMENT_ICON.get(), 2))));
        assertEquals(1, holder.field_71071_by.field_70462_a.get(1).func_190916_E());

        // Every name has its text in en_us.json (each block through its BlockItem's key).
        List<String> keys = new ArrayList<>(Arrays.asList("itemGroup.heavenly_realm"));
        // Only the mod's own entries are gathered, so vanilla keys stay out of the check.
        for (ResourceLocation id : ExampleHost.getModEntries(ForgeRegistries.ITEMS)) {
            keys.add(ForgeRegistries.ITEMS.getValue(id).getTranslationKey());
        }
        for (ResourceLocation id : ExampleHost.getModEntries(ForgeRegistries.ENTITIES)) {
            keys.add(ForgeRegistries.ENTITIES.getValue(id).getTranslationKey());
        }
        for (String key : keys) {
            // A key with no entry in the language file renders as the key itself, so a differing
            // string shows that text exists.
            assertNotEquals(key, new TranslationTextComponent(key).getString());
        }
        assertEquals("Compressed Netherite Block", new ItemStack(netherite).getDisplayName().getString());
    }

    @Test
    void registryRefusesASecondIdAndUnresolvedObjects() {
        Item twin = new Item(new Item.Properties());
        twin.setRegistryName(ModItems.HEBIUM_INGOT.getId());
        // A second object under a taken id must throw, and the first object must stay registered,
        // as the next line checks.
        assertThrows(RuntimeException.class, () -> ForgeRegistries.ITEMS.register(twin));
        assertSame(ModItems.HEBIUM_INGOT.get(), ForgeRegistries.ITEMS.getValue(ModItems.HEBIUM_INGOT.getId()));

        // A separate namespace keeps this register out of the mod's counts, and no bus is given to
        // it here.
        DeferredRegister<Item> late = DeferredRegister.create(ForgeRegistries.ITEMS, "heaven_block_test");
        RegistryObject<Item> pending = late.register("pending", () -> new Item(new Item.Properties()));
        assertEquals("heaven_block_test:pending", pending.getId().toString());
        // The id is known at once, but get throws because the object behind it was never created.
        assertThrows(RuntimeException.class, pending::get);
    }

    @Test
    void commonSetupWidensAttributeBounds() {
        // These bounds are read after loading, so they are the values that common setup leaves on
        // the shared attributes.
        RangedAttribute maxHealth = (RangedAttribute) Attributes.field_233818_a_;
        assertEquals(0D, maxHealth.field_111120_a);
        assertEquals(65536D, maxHealth.field_111118_b);
        RangedAttribute armor = (RangedAttribute) Attributes.field_233826_i_;
        assertEquals(-9.223372036854776E18, armor.field_111120_a);
        assertEquals(9.223372036854776E18, armor.field_111118_b);

        ServerWorld world = new ServerWorld(new MinecraftServer());
        BattleBossEntity boss = ModEntities.BATTLE_BOSS.get().func_200721_a(world);
        // A base of 4000 lies inside the widened upper bound of 65536, so it is kept.
        boss.func_110148_a(Attributes.field_233818_a_).func_111128_a(4000D);
        assertEquals(4000D, boss.func_110138_aP());
        // A health of 5000 is clamped to the maximum of 4000.
        boss.func_70606_j(5000F);
        assertEquals(4000F, boss.func_110143_aJ());
    }
}
