/*
 * Each test builds one or more new worlds with world(), places blocks with setBlockState, and adds
 * a player at (3.5, 64, 0.5) holding a stack. It then acts through breakBlock, digBlock or
 * rightClickBlock. Results are read back from the world: entities gathered by all() or drops(),
 * block states, the commands the server ran and the sounds it played. The harvest checks use
 * pickaxes of any level built by pickaxe(), and the shrine checks build the bedrock-and-obsidian
 * pattern with shrine().
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.util.TagHelper;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;
import host.ExampleHost;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.pathfinding.PathType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Harvest tiers, the Hebium block, fuel, and the two shrines that summon bosses. */
class BlocksTest {
    /**
     * Tests expect spawned bosses one block above this, at (0, 65, 0), and the shrine's fill
     * command to run from this position itself.
     */
    private static final BlockPos SHRINE = new BlockPos(0, 64, 0);

    @BeforeAll
    static void load() {
        ExampleHost.load();
    }

    // ---- helpers ----

    private static ServerWorld world() {
        // A new world on every call keeps one test's blocks, entities, commands and sounds out of
        // another's counts.
        return new ServerWorld(new MinecraftServer());
    }

    private static PlayerEntity player(World world, ItemStack held) {
        PlayerEntity player = new PlayerEntity(world, "Steve");
        // This spot lies outside the ±2 corners. The Malevolent test expects the playsound command
        // to run from here.
        player.func_70107_b(3.5D, 64.0D, 0.5D);
        world.func_217376_c(player);
        player.setHeldItem(Hand.MAIN_HAND, held);
        return player;
    }

    /** A pickaxe of a tier with the given harvest level. */
    private static ItemStack pickaxe(final int level) {
        // Only the harvest level comes from the argument; every other tier value is the same on
        // each call.
        return new ItemStack(new PickaxeItem(new IItemTier() {
            public int func_200926_a() { return 1000; }
            public float func_200928_b() { return 8.0F; }
            public float func_200929_c() { return 3.0F; }
            public int func_200925_d() { return level; }
            public int func_200927_e() { return 10; }
            public Ingredient func_200924_f() { return Ingredient.func_199804_a(); }
        }, 1, -2.8F, new Item.Properties()));
    }

    /** Places the block, breaks it with the held stack, and counts what it dropped: its own item alone, as its table lists. */
    private static int harvests(Block block, ItemStack held) {
        ServerWorld world = world();
        PlayerEntity player = player(world, held);
        BlockPos pos = new BlockPos(0, 64, 0);
        world.setBlockState(pos, block.func_176223_P());
        // Breaking must succeed and leave air even when the tool's level is too low; a low-level
        // tool shows up as zero drops, not as a failed break.
        assertTrue(player.breakBlock(pos), block.toString());
        assertTrue(world.func_180495_p(pos).isAir());
        List<ItemEntity> dropped = all(world, ItemEntity.class);
        // Every dropped entity must carry the block's own item. Any other drop makes the two
        // counts differ and fails here.
        assertEquals(dropped.size(), drops(world, block.func_199767_j()).size(), block.toString());
        // Sums the stack sizes, so the result is 0 when nothing dropped and 1 for a single item.
        return dropped.stream().mapToInt(e -> e.func_92059_d().func_190916_E()).sum();
    }

    private static List<ItemEntity> drops(World world, Item item) {
        List<ItemEntity> found = new ArrayList<ItemEntity>();
        for (Entity entity : world.getEntities()) {
            if (entity instanceof ItemEntity && ((ItemEntity) entity).func_92059_d().func_77973_b() == item) {
                found.add((ItemEntity) entity);
            }
        }
        return found;
    }

    private static <T extends Entity> List<T> all(World world, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Entity entity : world.getEntities()) {
            if (type.isInstance(entity)) found.add(type.cast(entity));
        }
        return found;
    }

    /** Bedrock under the shrine and obsidian at the four corners (±2, 0, ±2). */
    private static void shrine(World world, Block shrine) {
        world.setBlockState(SHRINE, shrine.func_176223_P());
        world.setBlockState(SHRINE.offset(0, -1, 0), Blocks.field_150357_h.func_176223_P());
        // The four corners (±2, ±2) at the shrine's height. The refusal test replaces (-2, 0, 2)
        // to break the pattern.
        for (int[] c : new int[][] {{2, 2}, {2, -2}, {-2, -2}, {-2, 2}}) {
            world.setBlockState(SHRINE.offset(c[0], 0, c[1]), Blocks.field_150343_Z.func_176223_P());
        }
    }

    private static Commands commands(World world) {
        return world.func_73046_m().func_195571_aL();
    }

    private static void assertAt(double x, double y, double z, Vector3d v) {
        // Exact equality: positions must match to the last bit, with no tolerance.
        assertEquals(x, v.field_72450_a);
        assertEquals(y, v.field_72448_b);
        assertEquals(z, v.field_72449_c);
    }

    // ---- harvest tiers ----

    @Test
    void pickaxeBelowTheBlocksLevelGivesNoHarvestAndAtItGivesOne() {
        RegistryObject<?>[] blocks = {ModBlocks.COMPRESSED_IRON_BLOCK, ModBlocks.COMPRESSED_DIAMOND_BLOCK,
            ModBlocks.COMPRESSED_EMERALD_BLOCK, ModBlocks.HARDENED_OBSIDIAN, ModBlocks.HARDENED_OBSIDIAN_COMPRESSED,
            ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_PLUS, ModBlocks.COMPRESSED_NETHERITE_BLOCK,
            ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_OVER_PLUS, ModBlocks.WARDEN_SHRINE, ModBlocks.MALEVOLENT_SHRINE,
            ModBlocks.PRE_ARTIFICIAL_BEDROCK, ModBlocks.PRE_ARTIFICIAL_BEDROCK_COMPRESSED,
            ModBlocks.PRE_ARTIFICIAL_BEDROCK_DOUBLE_COMPRESSED, ModBlocks.PRE_ARTIFICIAL_BEDROCK_HIGHLY_COMPRESSED,
            ModBlocks.ARTIFICIAL_BEDROCK, ModBlocks.ARTIFICIAL_BEDROCK_HIGH_QUALITY, ModBlocks.RAW_HEBIUM_BLOCK};
        // Parallel to the blocks array: both hold 17 entries in the same order. For
        // RAW_HEBIUM_BLOCK at 162, a level-161 pickaxe harvests nothing and a level-162 pickaxe
        // harvests one.
        int[] levels = {2, 2, 2, 3, 3, 3, 4, 4, 4, 4, 5, 6, 7, 8, 10, 100, 162};
        for (int i = 0; i < blocks.length; i++) {
            Block block = (Block) blocks[i].get();
            assertEquals(0, harvests(block, pickaxe(levels[i] - 1)), block + " at " + (levels[i] - 1));
            assertEquals(1, harvests(block, pickaxe(levels[i])), block + " at " + levels[i]);
        }
    }

    @Test
    void nonPickaxeFallsBackToTheDefaultRule() {
        Block iron = ModBlocks.COMPRESSED_IRON_BLOCK.get();
        // The block needs a tool: an empty hand gets nothing.
        assertEquals(0, harvests(iron, ItemStack.field_190927_a));
        // A ring is no pickaxe; the default rule asks its func_150897_b and posts HarvestCheck.
        assertEquals(1, harvests(iron, new ItemStack(ModItems.OBA_HEBIUM_RING.get())));
    }

    // ---- the Hebium block ----

    @Test
    void hebiumBlockPowersEverySideBlocksPathsAndCannotBeBroken() {
        ServerWorld world = world();
        BlockPos pos = new BlockPos(0, 64, 0);
        world.setBlockState(pos, ModBlocks.HEBIUM_BLOCK.get().func_176223_P());
        for (Direction side : Direction.values()) {
            // The neighbour one step against the side. For UP that is the block below, which must
            // read power 15 from its neighbours and connect toward UP.
            BlockPos beside = pos.offset(-side.func_82601_c(), -side.func_96559_d(), -side.func_82599_e());
            assertEquals(15, world.getRedstonePowerFromNeighbors(beside), side.toString());
            assertTrue(world.redstoneConnects(beside, side), side.toString());
        }
        // No path type may pass through the block.
        for (PathType type : PathType.values()) {
            assertFalse(world.canPathThrough(pos, type));
        }
        // Unbreakable (hardness -1): even the Hebium pickaxe at level Integer.MAX_VALUE digs nothing.
        PlayerEntity player = player(world, new ItemStack(ModItems.HEBIUM_PICKAXE.get()));
        assertFalse(player.digBlock(pos, Direction.UP));
        assertFalse(player.breakBlock(pos));
        assertSame(ModBlocks.HEBIUM_BLOCK.get(), world.func_180495_p(pos).func_177230_c());
        assertTrue(drops(world, ModItems.HEBIUM_BLOCK.get()).isEmpty());
    }

    // ---- fuel ----

    @Test
    void fuelBurnTimes() {
        IRecipeType<?> smelting = null; // as a furnace that names no recipe type asks
        // SO_DENSE_COAL burns for Integer.MAX_VALUE, MINI_COAL for 200, and the ingot returns 0,
        // meaning it is no fuel.
        assertEquals(Integer.MAX_VALUE, ForgeHooks.getBurnTime(new ItemStack(ModItems.SO_DENSE_COAL.get()), smelting));
        assertEquals(200, ForgeHooks.getBurnTime(new ItemStack(VanillaAdditionItems.MINI_COAL.get()), smelting));
        assertEquals(0, ForgeHooks.getBurnTime(new ItemStack(ModItems.HEBIUM_INGOT.get()), smelting));
    }

    // ---- the Warden shrine ----

    @Test
    void wardenShrineSummonsAbelForAFullSetOfNetherite() {
        ServerWorld world = world();
        shrine(world, ModBlocks.WARDEN_SHRINE.get());
        // A stack of two, so the single item used shows as the count dropping to 1.
        PlayerEntity player = player(world, new ItemStack(ModItems.FULL_SET_OF_NETHERITE.get(), 2));
        assertEquals(ActionResultType.SUCCESS, player.rightClickBlock(SHRINE, Direction.UP));

        List<ArmorGuardianEntity> abel = all(world, ArmorGuardianEntity.class);
        assertEquals(1, abel.size());
        assertAt(0, 65, 0, abel.get(0).func_213303_ch());
        assertTrue(all(world, SwordGuardianEntity.class).isEmpty());
        List<Commands.ExecutedCommand> run = commands(world).getExecutedCommands();
        assertEquals(1, run.size());
        // The fill is relative to (0, 64, 0). It clears x and z from -2 to 2, covering the
        // corners, and y from 64 to 65, which takes in the shrine block.
        assertEquals("fill ~-2 ~ ~-2 ~2 ~1 ~2 air", run.get(0).command);
        assertAt(0, 64, 0, run.get(0).source.getPos());
        assertTrue(world.func_180495_p(SHRINE).isAir());
        assertEquals(1, player.func_184614_ca().func_190916_E());

        // A creative player summons too but keeps the stack.
        ServerWorld creativeWorld = world();
        shrine(creativeWorld, ModBlocks.WARDEN_SHRINE.get());
        PlayerEntity creative = player(creativeWorld, new ItemStack(ModItems.FULL_SET_OF_NETHERITE.get()));
        creative.setCreative(true);
        creative.rightClickBlock(SHRINE, Direction.UP);
        assertEquals(1, all(creativeWorld, ArmorGuardianEntity.class).size());
        assertEquals(1, creative.func_184614_ca().func_190916_E());
    }

    @Test
    void wardenShrineSummonsScarWithTheDropOfTheItemUsed() {
        // Each item must set only its own drop flag on the summoned guardian; the inner loop
        // checks that the other two flags stay false.
        Object[][] cases = {{Items.field_234754_kI_, "dropSword"}, {Items.field_151031_f, "dropBow"},
            {VanillaAdditionItems.NETHERITE_PAXEL.get(), "dropPaxel"}};
        for (Object[] c : cases) {
            ServerWorld world = world();
            shrine(world, ModBlocks.WARDEN_SHRINE.get());
            PlayerEntity player = player(world, new ItemStack((Item) c[0]));
            player.rightClickBlock(SHRINE, Direction.UP);
            List<SwordGuardianEntity> scar = all(world, SwordGuardianEntity.class);
            assertEquals(1, scar.size(), c[1].toString());
            for (String flag : new String[] {"dropSword", "dropBow", "dropPaxel"}) {
                assertEquals(flag.equals(c[1]), TagHelper.entityGetOrCreate.getBoolean(scar.get(0), flag), flag);
            }
            assertAt(0, 65, 0, scar.get(0).func_213303_ch());
            assertEquals(1, commands(world).getExecutedCommands().size());
            // The single held item is used up, leaving the hand empty.
            assertTrue(player.func_184614_ca().func_190926_b());
        }
    }

    @Test
    void wardenShrineRefusesWithoutItsConditions() {
        // A missing corner, a sneaking player, Peaceful, a client world, another item.
        for (int i = 0; i < 5; i++) {
            // Case 0 breaks a corner, 1 sneaks, 2 sets Peaceful, 3 uses a client world built with
            // new World(true), and 4 holds an iron item. Each must leave the stack, the shrine
            // block and the world unchanged.
            World world = i == 3 ? new World(true) : world();
            shrine(world, ModBlocks.WARDEN_SHRINE.get());
            ItemStack held = new ItemStack(i == 4 ? Items.field_151042_j : ModItems.FULL_SET_OF_NETHERITE.get());
            PlayerEntity player = player(world, held);
            if (i == 0) world.setBlockState(SHRINE.offset(-2, 0, 2), Blocks.field_150357_h.func_176223_P());
            if (i == 1) player.setSneaking(true);
            if (i == 2) world.setDifficulty(Difficulty.PEACEFUL);
            player.rightClickBlock(SHRINE, Direction.UP);
            assertTrue(all(world, ArmorGuardianEntity.class).isEmpty(), "case " + i);
            assertEquals(1, held.func_190916_E(), "case " + i);
            assertSame(ModBlocks.WARDEN_SHRINE.get(), world.func_180495_p(SHRINE).func_177230_c());
        }
    }

    // ---- the Malevolent shrine ----

    @Test
    void malevolentShrineSummonsThawneAtNight() {
        ServerWorld world = world();
        // Day time 18000 counts as night here; the refusal test uses 6000 for day.
        world.setDayTime(18000L);
        shrine(world, ModBlocks.MALEVOLENT_SHRINE.get());
        PlayerEntity player = player(world, new ItemStack(ModItems.TOOL_BOSS_SOUL_CORE.get()));
        player.rightClickBlock(SHRINE, Direction.UP);

        List<ToolBossEntity> thawne = all(world, ToolBossEntity.class);
        assertEquals(1, thawne.size());
        assertAt(0, 65, 0, thawne.get(0).func_213303_ch());
        List<Commands.ExecutedCommand> run = commands(world).getExecutedCommands();
        assertEquals(2, run.size());
        assertEquals("fill ~-2 ~ ~-2 ~2 ~1 ~2 air", run.get(0).command);
        assertAt(0, 64, 0, run.get(0).source.getPos());
        // The second command runs as the nearest player and plays the sign sound from the player's
        // position, not the shrine's.
        assertEquals("execute as @p run playsound heaven_block:boss_sign_sfx master @s ~ ~ ~ 0.38 1", run.get(1).command);
        assertAt(3.5, 64, 0.5, run.get(1).source.getPos());
        List<World.PlayedSound> sounds = world.getSounds();
        World.PlayedSound inWorld = null;
        boolean toPlayer = false;
        // Every recorded sound must be the sign sound. One sound is played in the world at a
        // position, excluding the player, in MASTER at volume 0.6; another is sent to the player
        // directly.
        for (World.PlayedSound s : sounds) {
            assertSame(ModSounds.BOSS_SIGN_SFX.get(), s.sound);
            if (s.kind == World.PlayedSound.Kind.AT_POSITION) inWorld = s;
            if (s.kind == World.PlayedSound.Kind.TO_PLAYER && s.listener == player) toPlayer = true;
        }
        assertNotNull(inWorld);
        assertSame(player, inWorld.excludedPlayer);
        assertEquals(SoundCategory.MASTER, inWorld.category);
        assertEquals(0.6F, inWorld.volume);
        assertTrue(toPlayer);
        assertTrue(player.func_184614_ca().func_190926_b());
    }

    @Test
    void malevolentShrineSummonsDiavoloAsAChildOnTheColumn() {
        ServerWorld world = world();
        world.setDayTime(18000L);
        shrine(world, ModBlocks.MALEVOLENT_SHRINE.get());
        // A three-block column stacked on the shrine, from height 65 to 67, is what the Diavolo
        // core needs.
        world.setBlockState(SHRINE.offset(0, 1, 0), Blocks.field_150475_bE.func_176223_P());
        world.setBlockState(SHRINE.offset(0, 2, 0), Blocks.field_150484_ah.func_176223_P());
        world.setBlockState(SHRINE.offset(0, 3, 0), Blocks.field_235397_ng_.func_176223_P());
        PlayerEntity player = player(world, new ItemStack(ModItems.DIAVOLO_SOUL_CORE.get()));
        player.rightClickBlock(SHRINE, Direction.UP);

        List<BattleBossEntity> diavolo = all(world, BattleBossEntity.class);
        assertEquals(1, diavolo.size());
        assertTrue(diavolo.get(0).func_70631_g_());
        assertAt(0, 65, 0, diavolo.get(0).func_213303_ch());
        // The fill reaches ~3, so it also clears the column up to its top block at height 67.
        assertEquals("fill ~-2 ~ ~-2 ~2 ~3 ~2 air", commands(world).getExecutedCommands().get(0).command);
        assertTrue(world.func_180495_p(SHRINE.offset(0, 3, 0)).isAir());
        assertTrue(player.func_184614_ca().func_190926_b());
    }

    @Test
    void malevolentShrineRefusesByDayOrWithoutTheColumn() {
        // By day with the Thawne core; at night with the Diavolo core but no column.
        Item[] cores = {ModItems.TOOL_BOSS_SOUL_CORE.get(), ModItems.DIAVOLO_SOUL_CORE.get()};
        for (int i = 0; i < 2; i++) {
            ServerWorld world = world();
            // Case 0 uses day with the Thawne core. Case 1 uses night with the Diavolo core but
            // builds no column. Neither may spawn a boss, run a command or use the core.
            world.setDayTime(i == 0 ? 6000L : 18000L);
            shrine(world, ModBlocks.MALEVOLENT_SHRINE.get());
            ItemStack held = new ItemStack(cores[i]);
            PlayerEntity player = player(world, held);
            player.rightClickBlock(SHRINE, Direction.UP);
            assertTrue(all(world, ToolBossEntity.class).isEmpty() && all(world, BattleBossEntity.class).isEmpty());
            assertTrue(commands(world).getExecutedCommands().isEmpty());
            assertEquals(1, held.func_190916_E());
        }
    }
}
