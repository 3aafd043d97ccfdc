// Stand-in for Minecraft's PlayerInventory: only what heaven_block uses.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * A player's stacks: 36 main slots (0-8 the hotbar), 4 armour slots (0 feet ... 3 head) and the
 * off hand. Empty slots hold ItemStack.EMPTY.
 */
public class PlayerInventory {
    /** mainInventory */
    public final NonNullList<ItemStack> field_70462_a = filled(36);
    /** armorInventory: 0 feet, 1 legs, 2 chest, 3 head */
    public final NonNullList<ItemStack> field_70460_b = filled(4);
    /** offHandInventory */
    public final NonNullList<ItemStack> field_184439_c = filled(1);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    /** The selected hotbar slot (0-8). */
    public int currentItem;
    public final PlayerEntity player;

    public PlayerInventory(PlayerEntity player) {
        this.player = player;
    }

    private static NonNullList<ItemStack> filled(int size) {
        NonNullList<ItemStack> list = new NonNullList<>();
        for (int i = 0; i < size; ++i) {
            list.add(ItemStack.field_190927_a);
        }
        return list;
    }

    /** getCurrentItem: the selected hotbar stack. */
    public ItemStack func_70448_g() {
        return currentItem >= 0 && currentItem < 9 ? field_70462_a.get(currentItem) : ItemStack.field_190927_a;
    }

    /** armorItemInSlot (0 feet ... 3 head) */
    public ItemStack func_70440_f(int slot) {
        return field_70460_b.get(slot);
    }

    /** Slots 0-35 main, 36-39 armour, 40 off hand. */
    public int getSizeInventory() {
        return field_70462_a.size() + field_70460_b.size() + field_184439_c.size();
    }

    public ItemStack getStackInSlot(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) {
                return list.get(index);
            }
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    public void setInventorySlotContents(int index, ItemStack stack) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) {
                list.set(index, stack);
                return;
            }
            index -= list.size();
        }
    }

    /** The first empty main slot, or -1. */
    public int getFirstEmptyStack() {
        for (int i = 0; i < field_70462_a.size(); ++i) {
            if (field_70462_a.get(i).func_190926_b()) {
                return i;
            }
        }
        return -1;
    }

    private static boolean canMerge(ItemStack into, ItemStack stack) {
        return !into.func_190926_b() && into.func_77973_b() == stack.func_77973_b()
            && Objects.equals(into.func_77978_p(), stack.func_77978_p())
            && into.func_190916_E() < into.getMaxStackSize();
    }

    /**
     * addItemStackToInventory: fills matching stacks (selected, off hand, then main), then empty
     * main slots. The given stack shrinks by what was stored; returns true when all of it was.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        mergeInto(func_70448_g(), stack);
        mergeInto(field_184439_c.get(0), stack);
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); ++i) {
            mergeInto(field_70462_a.get(i), stack);
        }
        while (!stack.func_190926_b()) {
            int slot = getFirstEmptyStack();
            if (slot < 0) {
                // Unlike Minecraft, which in creative mode empties a stack that no longer fits and
                // returns true, this stub returns false whatever the game mode.
                return false;
            }
            int amount = Math.min(stack.func_190916_E(), stack.getMaxStackSize());
            ItemStack placed = stack.func_77946_l();
            placed.func_190920_e(amount);
            field_70462_a.set(slot, placed);
            stack.func_190918_g(amount);
        }
        return true;
    }

    private static void mergeInto(ItemStack into, ItemStack stack) {
        if (!stack.func_190926_b() && canMerge(into, stack)) {
            int amount = Math.min(stack.func_190916_E(), into.getMaxStackSize() - into.func_190916_E());
            into.func_190917_f(amount);
            stack.func_190918_g(amount);
        }
    }

    /** deleteStack: empties the slot holding this very stack. */
    public void func_184437_d(ItemStack stack) {
        for (NonNullList<ItemStack> list : allInventories) {
            for (int i = 0; i < list.size(); ++i) {
                if (list.get(i) == stack) {
                    list.set(i, ItemStack.field_190927_a);
                    return;
                }
            }
        }
    }

    /**
     * The inventory tick: func_77663_a on each non-empty stack of the main, armour and off-hand
     * lists, with its index in its list and whether that index is the selected hotbar slot.
     */
    public void tick() {
        for (NonNullList<ItemStack> list : allInventories) {
            for (int i = 0; i < list.size(); ++i) {
                ItemStack stack = list.get(i);
                if (!stack.func_190926_b()) {
                    stack.func_77973_b().func_77663_a(stack, player.field_70170_p, player, i, currentItem == i);
                }
            }
        }
    }

    /** Throws every stack out around the player (collected as death drops while those are captured) and empties the slots. */
    public void dropAllItems() {
        for (NonNullList<ItemStack> list : allInventories) {
            for (int i = 0; i < list.size(); ++i) {
                ItemStack stack = list.get(i);
                if (!stack.func_190926_b()) {
                    ItemEntity item = player.makeDroppedItem(stack, true);
                    if (item != null) {
                        player.addDrop(item);
                    }
                    list.set(i, ItemStack.field_190927_a);
                }
            }
        }
    }

    /** Copies every slot and the selection from another inventory. */
    public void copyInventory(PlayerInventory other) {
        for (int i = 0; i < getSizeInventory(); ++i) {
            setInventorySlotContents(i, other.getStackInSlot(i));
        }
        this.currentItem = other.currentItem;
    }
}
