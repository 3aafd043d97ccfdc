// Stand-in for Minecraft's ItemGroup: only what heaven_block uses.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.ForgeRegistries;

/** A creative tab. Every group made is kept in the list of all groups. */
public abstract class ItemGroup {
    private static final List<ItemGroup> GROUPS = new ArrayList<ItemGroup>();

    /** BUILDING_BLOCKS. */
    public static final ItemGroup field_78030_b = new ItemGroup("buildingBlocks") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_221964_gn);
        }
    };
    /** MISC. */
    public static final ItemGroup field_78026_f = new ItemGroup("misc") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151079_bi);
        }
    };
    /** TOOLS. */
    public static final ItemGroup field_78040_i = new ItemGroup("tools") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151045_i);
        }
    };
    /** COMBAT. */
    public static final ItemGroup field_78037_j = new ItemGroup("combat") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151040_l);
        }
    };
    /** MATERIALS. */
    public static final ItemGroup field_78035_l = new ItemGroup("materials") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151042_j);
        }
    };

    private final String label;

    public ItemGroup(String label) {
        this.label = label;
        synchronized (GROUPS) {
            // No index is kept here; Minecraft gives each group an index and a slot in its static
            // group array.
            GROUPS.add(this);
        }
    }

    /** createIcon: the stack shown on the tab. */
    public abstract ItemStack func_78016_d();

    public String getLabel() {
        return label;
    }

    /** Fills items with what each registered item lists for this tab (Item.func_150895_a). */
    public void fill(NonNullList<ItemStack> items) {
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            item.func_150895_a(this, items);
        }
    }

    /** All groups made so far, in creation order. */
    public static List<ItemGroup> getGroups() {
        synchronized (GROUPS) {
            return Collections.unmodifiableList(new ArrayList<ItemGroup>(GROUPS));
        }
    }

    @Override
    public String toString() {
        return "ItemGroup{" + label + "}";
    }
}
