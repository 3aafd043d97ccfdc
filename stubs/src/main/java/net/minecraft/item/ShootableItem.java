// Stand-in for Minecraft's ShootableItem: only what heaven_block uses.
package net.minecraft.item;

import java.util.function.Predicate;

/** An item that shoots ammunition. */
public abstract class ShootableItem extends Item {
    /** ARROWS: stacks that are arrows. */
    public static final Predicate<ItemStack> field_220007_a = stack -> stack.func_77973_b() instanceof ArrowItem;

    public ShootableItem(Item.Properties properties) {
        super(properties);
    }

    /** getInventoryAmmoPredicate: the ammunition this item takes from the inventory. */
    public abstract Predicate<ItemStack> func_220004_b();

    /** The range (in blocks) within which mobs use it. */
    public abstract int func_230305_d_();

    @Override
    public int func_77619_b() {
        return 1;
    }
}
