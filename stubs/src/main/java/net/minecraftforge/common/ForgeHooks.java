// Stand-in for Forge's ForgeHooks: only what heaven_block's jobs reach (the furnace's fuel hook).
package net.minecraftforge.common;

import java.util.Collections;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;

/** Forge's hooks into the game. */
public class ForgeHooks {
    private ForgeHooks() {
    }

    /**
     * getBurnTime, asked by a furnace for the stack it would burn: 0 for an empty stack; else the item's
     * getBurnTime, or the game's own fuel table when that is -1 (0 for an item that is no fuel); then
     * FurnaceFuelBurnTimeEvent on the Forge bus, whose burn time is the answer.
     */
    public static int getBurnTime(ItemStack stack, @Nullable IRecipeType<?> recipeType) {
        if (stack.func_190926_b()) {
            return 0;
        }
        Item item = stack.func_77973_b();
        int burnTime = item.getBurnTime(stack, recipeType);
        if (burnTime == -1) {
            Integer vanilla = VanillaFuels.BURN_TIMES.get(item);
            burnTime = vanilla != null ? vanilla : 0;
        }
        FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(stack, burnTime, recipeType);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getBurnTime();
    }

    /** The game's fuel table in ticks, for the stand-in's vanilla items that are fuels. */
    private static final class VanillaFuels {
        /**
         * This table holds one item, unlike the game's table of all fuels.
         */
        static final Map<Item, Integer> BURN_TIMES = Collections.singletonMap(Items.field_151031_f, 300);
    }
}
