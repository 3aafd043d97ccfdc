// Stand-in for Minecraft's Ingredient: only what heaven_block uses.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.ITag;
import net.minecraft.util.IItemProvider;

/**
 * What a recipe slot (or a repair) accepts: a list of items, or the items of a tag. An ingredient of
 * no items accepts only an empty stack.
 */
public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;
    @Nullable
    private final ITag<Item> tag;

    private Ingredient(List<Item> items, @Nullable ITag<Item> tag) {
        this.items = Collections.unmodifiableList(items);
        this.tag = tag;
    }

    /** fromItems. */
    public static Ingredient func_199804_a(IItemProvider... items) {
        List<Item> list = new ArrayList<Item>();
        for (IItemProvider provider : items) {
            list.add(provider.func_199767_j());
        }
        return new Ingredient(list, null);
    }

    /** fromStacks: the items of the non-empty stacks. */
    public static Ingredient func_193369_a(ItemStack... stacks) {
        List<Item> list = new ArrayList<Item>();
        for (ItemStack stack : stacks) {
            if (!stack.func_190926_b()) {
                list.add(stack.func_77973_b());
            }
        }
        return new Ingredient(list, null);
    }

    /** fromTag. */
    public static Ingredient func_199805_a(ITag<Item> tag) {
        return new Ingredient(new ArrayList<Item>(), tag);
    }

    /** The items this ingredient accepts. */
    public List<Item> getItems() {
        List<Item> all = new ArrayList<Item>(items);
        if (tag != null) {
            all.addAll(tag.getAllElements());
        }
        return all;
    }

    /** Whether the stack is one of the accepted items (an empty stack when none are accepted). */
    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) {
            return false;
        }
        List<Item> accepted = getItems();
        if (accepted.isEmpty()) {
            return stack.func_190926_b();
        }
        return !stack.func_190926_b() && accepted.contains(stack.func_77973_b());
    }
}
