/*
 * Checks the mod's tools by putting each stack in the main hand of a fresh survival or creative
 * player in its own server world. Tests then measure dig speed or break a block at POS and look
 * for its drop. Others hit zombies, or tick a world with stacks in the inventory and read back
 * enchantment levels, damage and tag flags. wearOfUses records the damage value after each of four
 * fixed uses, so one array compares wear across tools. Each call to player builds a new world, so
 * drops from one check never reach another.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;
import host.ExampleHost;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The vanilla-tier paxels, the Hebium, Metalized Skeletal and Witherized Diamond tools, and harvest speed. */
class ToolsTest {
    /**
     * Every block is placed, broken and timed at this spot; the player stands at x 3.5, z 0.5, so
     * about 3 blocks away.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private static final Enchantment EFFICIENCY = Enchantments.field_185305_q, FORTUNE = Enchantments.field_185308_t,
            UNBREAKING = Enchantments.field_185307_s;

    @BeforeAll
    static void load() {
        ExampleHost.load();
    }

    // ---- helpers ----

    /** A player in a fresh server world, holding the stack. */
    private static PlayerEntity player(ItemStack held, boolean creative) {
        // A new server world per player, so dropped items searched by dropped come only from that
        // player's own actions.
        ServerWorld world = new ServerWorld(new MinecraftServer());
        PlayerEntity player = new PlayerEntity(world, "Steve");
        player.func_70107_b(3.5D, 64.0D, 0.5D);
        world.func_217376_c(player);
        player.setCreative(creative);
        player.setHeldItem(Hand.MAIN_HAND, held);
        return player;
    }

    /**
     * Varargs alternate enchantment and level, for example stack(item, EFFICIENCY, 3, FORTUNE, 3)
     * adds both at level 3; the pairs must come in that order to pass the casts.
     */
    private static ItemStack stack(RegistryObject<Item> item, Object... enchantments) {
        ItemStack stack = new ItemStack(item.get());
        for (int i = 0; i < enchantments.length; i += 2) {
            stack.func_77966_a((Enchantment) enchantments[i], (Integer) enchantments[i + 1]);
        }
        return stack;
    }

    /**
     * Read through EnchantmentHelper, so an enchantment the stack lacks or has lost reads as 0.
     */
    private static int level(ItemStack stack, Enchantment enchantment) {
        return EnchantmentHelper.func_77506_a(enchantment, stack);
    }

    /**
     * Dig speed for the block's default state at POS, without placing the block.
     */
    private static float speed(PlayerEntity player, Block block) {
        return player.getDigSpeed(block.func_176223_P(), POS);
    }

    /** Places the block, breaks it, and tells whether it dropped its item. */
    private static boolean harvests(PlayerEntity player, Block block) {
        // The break must succeed or the test fails naming the block; the result only says whether
        // the block's item now lies anywhere in the world.
        World world = player.field_70170_p;
        world.setBlockState(POS, block.func_176223_P());
        assertTrue(player.breakBlock(POS), block.toString());
        return dropped(world, block.func_199767_j());
    }

    /**
     * Scans every entity in the world, so an earlier drop of the same item in that world would
     * also count.
     */
    private static boolean dropped(World world, Item item) {
        for (Entity entity : world.getEntities()) {
            if (entity instanceof ItemEntity && ((ItemEntity) entity).func_92059_d().func_77973_b() == item) {
                return true;
            }
        }
        return false;
    }

    /** The player hits a fresh zombie with the given health. */
    private static void hit(PlayerEntity player, float health) {
        // The zombie stands 1 block beyond the player and gets the given value before the hit, so
        // 20.0F survives one hit and 0.1F does not.
        ZombieEntity zombie = new ZombieEntity(EntityType.ZOMBIE, player.field_70170_p);
        zombie.func_70107_b(4.5D, 64.0D, 0.5D);
        player.field_70170_p.func_217376_c(zombie);
        zombie.func_70606_j(health);
        assertTrue(player.attackTargetEntityWithCurrentItem(zombie));
    }

    /** Puts the stacks into a survival player's inventory and runs one world tick. */
    private static void tickInInventory(ItemStack... stacks) {
        // Survival player with an empty hand; stacks fill main-inventory slots from index 1 up,
        // and one world tick runs with them there.
        PlayerEntity player = player(ItemStack.field_190927_a, false);
        for (int i = 0; i < stacks.length; i++) {
            player.field_71071_by.field_70462_a.set(i + 1, stacks[i]);
        }
        player.field_70170_p.tick();
    }

    /** Breaks stone, then a torch (no hardness), then hits a zombie that survives, then one that dies. */
    private static int[] wearOfUses(PlayerEntity player) {
        // The held stack is read once and its damage value sampled after each use, giving running
        // totals. For example {1, 1, 2, 2} means the stone cost 1, the torch 0, the surviving hit
        // 1 and the killing hit 0.
        ItemStack held = player.func_184614_ca();
        harvests(player, Blocks.STONE);
        int stone = held.func_77952_i();
        harvests(player, Blocks.TORCH);
        int torch = held.func_77952_i();
        hit(player, 20.0F);
        int survived = held.func_77952_i();
        hit(player, 0.1F);
        return new int[] {stone, torch, survived, held.func_77952_i()};
    }

    // ---- vanilla-tier paxels ----

    @SuppressWarnings("unchecked")
    private static final RegistryObject<Item>[] PAXELS = new RegistryObject[] {VanillaAdditionItems.WOODEN_PAXEL,
        VanillaAdditionItems.STONE_PAXEL, VanillaAdditionItems.GOLDEN_PAXEL, VanillaAdditionItems.IRON_PAXEL,
        VanillaAdditionItems.DIAMOND_PAXEL, VanillaAdditionItems.NETHERITE_PAXEL};

    @Test
    void vanillaPaxelsHarvestUpToTheirTierDigAtTheirSpeedAndGiveTheirModifiers() {
        // Tiers, speeds and damages follow PAXELS order, from wooden to netherite.
        int[] tiers = {0, 1, 0, 2, 3, 4};
        float[] speeds = {5, 7, 21, 11, 13, 17};
        double[] damages = {6, 7, 5, 8, 9, 10};
        // Blocks that need harvest level 0, 2, 3, 4 and 5 of a pickaxe.
        Block[] blocks = {Blocks.field_189880_di, ModBlocks.COMPRESSED_IRON_BLOCK.get(), ModBlocks.HARDENED_OBSIDIAN.get(),
            ModBlocks.COMPRESSED_NETHERITE_BLOCK.get(), ModBlocks.PRE_ARTIFICIAL_BEDROCK.get()};
        // Harvest levels needed for the five blocks; a paxel harvests exactly when the need is at
        // most its tier. For example, the iron paxel at tier 2 takes the first two blocks but not
        // the one needing 3.
        int[] needs = {0, 2, 3, 4, 5};
        for (int p = 0; p < PAXELS.length; p++) {
            String name = PAXELS[p].getId().toString();
            for (int b = 0; b < blocks.length; b++) {
                // A fresh player per block keeps one block's drop from making the next check pass.
                assertEquals(needs[b] <= tiers[p], harvests(player(stack(PAXELS[p]), false), blocks[b]), name + " " + blocks[b]);
            }
            PlayerEntity player = player(stack(PAXELS[p]), false);
            for (Block block : new Block[] {Blocks.STONE, Blocks.DIRT, Blocks.OAK_LOG, Blocks.HAY_BLOCK, Blocks.field_150343_Z}) {
                assertEquals(speeds[p], speed(player, block), name + " " + block);
            }
            // The attribute values are read only after one tick of the world.
            player.field_70170_p.tick();
            // The player's base of 1 plus the paxel's damage, so the wooden paxel reads 1 plus 6,
            // giving 7.
            assertEquals(1 + damages[p], player.getAttributeValue(Attributes.field_233823_f_), 1e-9, name);
            // Expected value 4 minus 2.4, that is 1.6, for every paxel.
            assertEquals(4 - 2.4, player.getAttributeValue(Attributes.field_233825_h_), 1e-6, name);
        }
    }

    @Test
    void vanillaPaxelsWearOncePerHardBlockAndSurvivingTargetInSurvivalOnly() {
        for (RegistryObject<Item> paxel : PAXELS) {
            // In survival, only the stone and the surviving zombie cost durability; in creative,
            // no use does.
            assertArrayEquals(new int[] {1, 1, 2, 2}, wearOfUses(player(stack(paxel), false)), paxel.getId().toString());
            assertArrayEquals(new int[] {0, 0, 0, 0}, wearOfUses(player(stack(paxel), true)), paxel.getId().toString());
        }
    }

    // ---- Hebium tools ----

    @Test
    void hebiumToolsTickRaisesEfficiencyStripsCursesAndStayUnbroken() {
        // Each of the five tools starts with efficiency and fortune at 3, two more enchantments at
        // level 1, damage 7 and HideFlags 1. The tick must change all of these.
        List<ItemStack> tools = new ArrayList<ItemStack>();
        for (RegistryObject<Item> item : new RegistryObject[] {ModItems.HEBIUM_AXE, ModItems.HEBIUM_HOE,
            ModItems.HEBIUM_PICKAXE, ModItems.HEBIUM_SHOVEL, ModItems.HEBIUM_PAXEL}) {
            ItemStack tool = stack(item, EFFICIENCY, 3, FORTUNE, 3, Enchantments.field_190941_k, 1,
                Enchantments.field_190940_C, 1);
            tool.func_196085_b(7);
            tool.func_196082_o().func_74774_a("HideFlags", (byte) 1);
            tools.add(tool);
        }
        ItemStack high = stack(ModItems.HEBIUM_PICKAXE, EFFICIENCY, 12, FORTUNE, 1);
        // Separate calls tick in separate worlds, so the high pickaxe is judged on its own.
        tickInInventory(tools.toArray(new ItemStack[0]));
        tickInInventory(high);
        // After a tick, efficiency is 10 on all five, fortune 10 only on the pickaxe, and both
        // level-1 enchantments are gone. Damage is back to 0, Unbreakable is set and HideFlags
        // reads 4.
        for (ItemStack tool : tools) {
            String name = tool.func_77973_b().getRegistryName().toString();
            assertEquals(10, level(tool, EFFICIENCY), name);
            assertEquals(tool.func_77973_b() == ModItems.HEBIUM_PICKAXE.get() ? 10 : 3, level(tool, FORTUNE), name);
            assertEquals(0, level(tool, Enchantments.field_190941_k), name);
            assertEquals(0, level(tool, Enchantments.field_190940_C), name);
            assertEquals(0, tool.func_77952_i(), name);
            assertTrue(tool.func_77978_p().func_74767_n("Unbreakable"), name);
            assertEquals(4, tool.func_77978_p().func_74771_c("HideFlags"), name);
        }
        // A level above 10 is kept; the pickaxe raises Fortune only from 2 to 9.
        assertEquals(12, level(high, EFFICIENCY));
        assertEquals(1, level(high, FORTUNE));
    }

    @Test
    void hebiumTypedToolsDigAndHarvestOnlyTheirOwnToolType() {
        Item[] tools = {ModItems.HEBIUM_AXE.get(), ModItems.HEBIUM_HOE.get(), ModItems.HEBIUM_PICKAXE.get(),
            ModItems.HEBIUM_SHOVEL.get()};
        // Block at index i belongs to tool at index i, so speed is infinite only on the matching
        // pair and 1.0 elsewhere.
        Block[] own = {Blocks.OAK_LOG, Blocks.HAY_BLOCK, Blocks.STONE, Blocks.DIRT};
        for (int t = 0; t < tools.length; t++) {
            PlayerEntity player = player(new ItemStack(tools[t]), false);
            for (int b = 0; b < own.length; b++) {
                assertEquals(t == b ? Float.POSITIVE_INFINITY : 1.0F, speed(player, own[b]), tools[t] + " " + own[b]);
            }
            // The bone block needs a pickaxe, the so-dense coal block a tool of no type.
            assertEquals(t == 2, harvests(player, Blocks.field_189880_di), tools[t].toString());
            assertFalse(harvests(player, ModBlocks.SO_DENSE_COAL.get()), tools[t].toString());
        }
    }

    @Test
    void hebiumPaxelCannotDigButItsLeftClickBreaksAtOnceForASurvivalPlayer() {
        // Progress per tick below zero means holding the button never breaks the block, yet a
        // single left-click does and the bone block drops its item.
        PlayerEntity player = player(stack(ModItems.HEBIUM_PAXEL), false);
        World world = player.field_70170_p;
        world.setBlockState(POS, Blocks.field_189880_di.func_176223_P());
        assertTrue(player.getBlockBreakProgressPerTick(POS) < 0.0F);
        assertTrue(player.leftClickBlock(POS, Direction.UP));
        assertTrue(world.func_180495_p(POS).isAir());
        assertTrue(dropped(world, Items.field_221964_gn));
        // Unbreakable bedrock goes too, without dropping itself.
        world.setBlockState(POS, Blocks.field_150357_h.func_176223_P());
        player.leftClickBlock(POS, Direction.UP);
        assertTrue(world.func_180495_p(POS).isAir());

        // For a creative player the same left-click leaves the block in place.
        PlayerEntity creative = player(stack(ModItems.HEBIUM_PAXEL), true);
        creative.field_70170_p.setBlockState(POS, Blocks.field_189880_di.func_176223_P());
        creative.leftClickBlock(POS, Direction.UP);
        assertSame(Blocks.field_189880_di, creative.field_70170_p.func_180495_p(POS).func_177230_c());
    }

    // ---- Metalized Skeletal tools ----

    @Test
    void metalizedToolsTickRaisesUnbreakingFortuneAndEfficiencyFrom3Or4To5Only() {
        RegistryObject<?>[] items = {ModItems.METALIZED_SKELETAL_AXE, ModItems.METALIZED_SKELETAL_HOE,
            ModItems.METALIZED_SKELETAL_PICKAXE, ModItems.METALIZED_SKELETAL_SHOVEL, ModItems.METALIZED_SKELETAL_PAXEL};
        for (RegistryObject<?> item : items) {
            @SuppressWarnings("unchecked")
            RegistryObject<Item> tool = (RegistryObject<Item>) item;
            // Fortune is raised only on the pickaxe and paxel, and efficiency on those two and the
            // shovel.
            boolean fortune = item == ModItems.METALIZED_SKELETAL_PICKAXE || item == ModItems.METALIZED_SKELETAL_PAXEL;
            boolean efficiency = fortune || item == ModItems.METALIZED_SKELETAL_SHOVEL;
            // Levels 3 and 4 sit inside the window and become 5. Unbreaking 2 and fortune 6 lie
            // outside it and stay as they are.
            ItemStack low = stack(tool, UNBREAKING, 3, FORTUNE, 4, EFFICIENCY, 4);
            ItemStack outside = stack(tool, UNBREAKING, 2, FORTUNE, 6);
            tickInInventory(low, outside);
            String name = item.getId().toString();
            assertEquals(5, level(low, UNBREAKING), name);
            assertEquals(fortune ? 5 : 4, level(low, FORTUNE), name);
            assertEquals(efficiency ? 5 : 4, level(low, EFFICIENCY), name);
            assertEquals(2, level(outside, UNBREAKING), name);
            assertEquals(6, level(outside, FORTUNE), name);
        }
    }

    @Test
    void metalizedPaxelDigsEveryBlockAt30AndWearsOncePerUse() {
        PlayerEntity player = player(stack(ModItems.METALIZED_SKELETAL_PAXEL), false);
        // The paxel digs at 30 everywhere, even the so-dense coal block.
        for (Block block : new Block[] {Blocks.STONE, Blocks.DIRT, Blocks.OAK_LOG, Blocks.HAY_BLOCK, ModBlocks.SO_DENSE_COAL.get()}) {
            assertEquals(30.0F, speed(player, block), block.toString());
        }
        // Unlike the vanilla paxels, it also wears on a killing blow.
        assertArrayEquals(new int[] {1, 1, 2, 3}, wearOfUses(player));
    }

    // ---- Witherized Diamond tools ----

    @SuppressWarnings("unchecked")
    private static final RegistryObject<Item>[] WITHERIZED = new RegistryObject[] {ModItems.WITHERIZED_DIAMOND_AXE,
        ModItems.WITHERIZED_DIAMOND_HOE, ModItems.WITHERIZED_DIAMOND_PICKAXE, ModItems.WITHERIZED_DIAMOND_SHOVEL,
        ModItems.WITHERIZED_DIAMOND_PAXEL};

    @Test
    void witherizedToolsTickRaisesLevelsInTheirWindowTo7() {
        for (RegistryObject<Item> tool : WITHERIZED) {
            // Fortune is raised only on the pickaxe and paxel; on the other three it stays at 6.
            boolean fortune = tool == ModItems.WITHERIZED_DIAMOND_PICKAXE || tool == ModItems.WITHERIZED_DIAMOND_PAXEL;
            // Efficiency 5, unbreaking 3 and fortune 6 fall inside the window and become 7. Levels
            // 4, 2 and 2 fall outside and stay, and 8 is kept.
            ItemStack inside = stack(tool, EFFICIENCY, 5, UNBREAKING, 3, FORTUNE, 6);
            ItemStack outside = stack(tool, EFFICIENCY, 4, UNBREAKING, 2, FORTUNE, 2);
            ItemStack above = stack(tool, EFFICIENCY, 8);
            tickInInventory(inside, outside, above);
            String name = tool.getId().toString();
            assertEquals(7, level(inside, EFFICIENCY), name);
            assertEquals(7, level(inside, UNBREAKING), name);
            assertEquals(fortune ? 7 : 6, level(inside, FORTUNE), name);
            assertEquals(4, level(outside, EFFICIENCY), name);
            assertEquals(2, level(outside, UNBREAKING), name);
            assertEquals(2, level(outside, FORTUNE), name);
            assertEquals(8, level(above, EFFICIENCY), name);
        }
    }

    @Test
    void witherizedToolsMend100PerExperiencePoint() {
        for (RegistryObject<Item> tool : WITHERIZED) {
            ItemStack stack = stack(tool, Enchantments.MENDING, 1);
            // Starting at damage 500, a single 1-point orb touching the player leaves 400, so 100
            // durability is mended per point.
            stack.func_196085_b(500);
            PlayerEntity player = player(stack, false);
            ExperienceOrbEntity orb = new ExperienceOrbEntity(player.field_70170_p, 3.5D, 64.0D, 0.5D, 1);
            player.field_70170_p.func_217376_c(orb);
            orb.func_70100_b_(player);
            assertEquals(400, stack.func_77952_i(), tool.getId().toString());
        }
    }

    @Test
    void witherizedPaxelTabHoldsAPlainAndAMaximumOutputStack() {
        // The tab must list exactly two Witherized paxels, the plain one first and the one with a
        // true "maximumOutput" second.
        NonNullList<ItemStack> tab = new NonNullList<ItemStack>();
        ModTabs.HEAVENLY_REALM.fill(tab);
        List<ItemStack> paxels = new ArrayList<ItemStack>();
        for (ItemStack stack : tab) {
            if (stack.func_77973_b() == ModItems.WITHERIZED_DIAMOND_PAXEL.get()) {
                paxels.add(stack);
            }
        }
        assertEquals(2, paxels.size());
        ItemStack plain = paxels.get(0), maximum = paxels.get(1);
        assertTrue(maximum.func_77978_p().func_74767_n("maximumOutput"));
        assertFalse(plain.func_77978_p() != null && plain.func_77978_p().func_74767_n("maximumOutput"));

        // The plain paxel digs dirt at 162, has no "Maximum Output" line and wears like the
        // vanilla paxels.
        PlayerEntity player = player(plain, false);
        assertEquals(162.0F, speed(player, Blocks.DIRT));
        assertFalse(tooltip(player, plain).contains("Maximum Output"));
        assertArrayEquals(new int[] {1, 1, 2, 2}, wearOfUses(player));

        // The maximum-output paxel digs dirt at 65536, shows the line and never wears.
        player = player(maximum, false);
        assertEquals(65536.0F, speed(player, Blocks.DIRT));
        assertTrue(tooltip(player, maximum).contains("Maximum Output"));
        assertArrayEquals(new int[] {0, 0, 0, 0}, wearOfUses(player));
    }

    private static List<String> tooltip(PlayerEntity player, ItemStack stack) {
        List<String> lines = new ArrayList<String>();
        // Tooltip lines under the NORMAL flag, turned to plain strings so a whole line can be
        // matched.
        for (ITextComponent line : stack.func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL)) {
            lines.add(line.getString());
        }
        return lines;
    }

    // ---- harvest speed and harvestability ----

    @Test
    void breakSpeedOnTheHebiumBlockIsZeroWhateverTheTool() {
        // The maximum-output form is made by setting the tag flag directly rather than by taking
        // it from the tab.
        ItemStack maximum = stack(ModItems.WITHERIZED_DIAMOND_PAXEL);
        maximum.func_196082_o().func_74757_a("maximumOutput", true);
        for (ItemStack held : new ItemStack[] {ItemStack.field_190927_a, stack(ModItems.HEBIUM_PICKAXE),
            stack(ModItems.RING_POWER_SOURCE), stack(VanillaAdditionItems.NETHERITE_PAXEL), maximum}) {
            // Bare hand, Hebium pickaxe, power source, netherite paxel and maximum paxel all dig
            // the Hebium block at 0.
            assertEquals(0.0F, speed(player(held, false), ModBlocks.HEBIUM_BLOCK.get()), held.toString());
        }
    }

    @Test
    void ringsAndModPaxelsHarvestABlockThatNeedsAToolOfNoType() {
        Block coal = ModBlocks.SO_DENSE_COAL.get();
        // The two rings and the three mod paxels each harvest the so-dense coal block, which needs
        // a tool of no type.
        for (RegistryObject<Item> item : new RegistryObject[] {ModItems.RING_POWER_SOURCE, ModItems.OBA_HEBIUM_RING,
            ModItems.METALIZED_SKELETAL_PAXEL, ModItems.WITHERIZED_DIAMOND_PAXEL, ModItems.HEBIUM_PAXEL}) {
            assertTrue(harvests(player(stack(item), false), coal), item.getId().toString());
        }
        // The Metalized pickaxe is not on the list and its own rule refuses the block.
        assertFalse(harvests(player(stack(ModItems.METALIZED_SKELETAL_PICKAXE), false), coal));
    }
}
