// Stand-in for Minecraft's Block: only what heaven_block uses.
package net.minecraft.block;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A block type. It has one state (its default state); the block's settings come from its Properties.
 */
public class Block extends AbstractBlock implements IItemProvider {
    /** Block to its BlockItem, filled when a BlockItem is made for a block. */
    private static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();

    private final BlockState defaultState;

    public Block(AbstractBlock.Properties properties) {
        super(properties);
        this.defaultState = new BlockState(this);
    }

    /** Joins a block to its BlockItem, so that the block's func_199767_j answers it. Called by BlockItem. */
    public static void setItemForBlock(Block block, Item item) {
        BLOCK_TO_ITEM.put(block, item);
    }

    /** asItem: the BlockItem made for this block, or AIR when there is none. */
    @Override
    public Item func_199767_j() {
        Item air = Items.field_190931_a; // makes sure the vanilla BlockItems exist
        Item item = BLOCK_TO_ITEM.get(this);
        return item != null ? item : air;
    }

    /** getDefaultState. */
    public final BlockState func_176223_P() {
        return defaultState;
    }

    /** getItem (pick block): a stack of this block's item. */
    public ItemStack func_185473_a(IBlockReader worldIn, BlockPos pos, BlockState state) {
        return new ItemStack(this);
    }

    /** Forge: the tool that harvests this block in the given state, or null. */
    public ToolType getHarvestTool(BlockState state) {
        return harvestTool;
    }

    /** Forge: the tool level needed to harvest this block in the given state; -1 when none. */
    public int getHarvestLevel(BlockState state) {
        return harvestLevel;
    }

    /**
     * Forge: whether the player's main-hand item gets drops from this block. The answer is handed to
     * PlayerEvent.HarvestCheck on the Forge bus, whose listeners may change it.
     */
    public boolean canHarvestBlock(BlockState state, IBlockReader world, BlockPos pos, PlayerEntity player) {
        boolean canHarvest;
        if (!state.requiresTool()) {
            canHarvest = true;
        } else {
            ItemStack stack = player.func_184614_ca();
            ToolType tool = state.getHarvestTool();
            if (stack.func_190926_b() || tool == null) {
                canHarvest = stack.func_77973_b().canHarvestBlock(stack, state);
            } else {
                int toolLevel = stack.func_77973_b().getHarvestLevel(stack, tool, player, state);
                canHarvest = toolLevel < 0 ? stack.func_77973_b().canHarvestBlock(stack, state)
                        : toolLevel >= state.getHarvestLevel();
            }
        }
        PlayerEvent.HarvestCheck event = new PlayerEvent.HarvestCheck(player, state, canHarvest);
        MinecraftForge.EVENT_BUS.post(event);
        return event.canHarvest();
    }

    /**
     * What the block drops when broken with drops: its table at data/&lt;namespace&gt;/loot_tables/blocks/&lt;path&gt;.json,
     * each roll of each pool giving one of the pool's item entries. A minecraft block, whose tables are the
     * game's and not here, drops its own item; another block without a table drops nothing.
     */
    public List<ItemStack> getDrops(Random rand) {
        ResourceLocation id = getRegistryName();
        if (id == null || "minecraft".equals(id.func_110624_b())) {
            ItemStack own = new ItemStack(func_199767_j());
            return own.func_190926_b() ? Collections.<ItemStack>emptyList() : Collections.singletonList(own);
        }
        String path = "data/" + id.func_110624_b() + "/loot_tables/blocks/" + id.func_110623_a() + ".json";
        List<ItemStack> drops = new ArrayList<ItemStack>();
        try (InputStream in = Block.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return drops;
            }
            JsonObject table = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement pool : table.getAsJsonArray("pools")) {
                List<JsonElement> entries = new ArrayList<JsonElement>();
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    if ("minecraft:item".equals(entry.getAsJsonObject().get("type").getAsString())) {
                        entries.add(entry);
                    }
                }
                // Each roll picks an item entry with equal chance, ignoring weights, conditions
                // and functions. A rolls value that is not a plain number fails here, whereas
                // Minecraft's loot tables accept ranges and apply all of these.
                for (int roll = pool.getAsJsonObject().get("rolls").getAsInt(); roll > 0 && !entries.isEmpty(); roll--) {
                    String name = entries.get(rand.nextInt(entries.size())).getAsJsonObject().get("name").getAsString();
                    drops.add(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(name))));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return drops;
    }

    /** Forge: whether redstone wire on side connects to this block. */
    public boolean canConnectRedstone(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
        return func_149744_f(state) && side != null;
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }
}
