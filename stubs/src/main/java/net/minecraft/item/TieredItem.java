// Stand-in for Minecraft's TieredItem: only what heaven_block uses.
package net.minecraft.item;

/** An item made of a tier; its durability defaults to the tier's uses. */
public class TieredItem extends Item {
    private final IItemTier tier;

    /**
     * Unlike the real class, the tier's repair material does not repair it here.
     */
    public TieredItem(IItemTier tier, Item.Properties properties) {
        super(properties.defaultMaxDamage(tier.func_200926_a()));
        this.tier = tier;
    }

    /** getTier. */
    public IItemTier func_200891_e() {
        return tier;
    }

    /** Enchantability of the tier. */
    @Override
    public int func_77619_b() {
        return tier.func_200927_e();
    }
}
