// Stand-in for Minecraft's ItemEntity: only what heaven_block uses.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A stack lying in the world. It has health (5; damage lowers it and at 0 it is gone), an age
 * (counted up each tick unless it is -32768, which means it never ages; at {@link #lifespan}, 6000
 * by default, it is gone) and a pickup delay (counted down each tick unless it is 32767, which
 * means never).
 */
public class ItemEntity extends Entity {
    /** The age that stops ageing. */
    public static final int NEVER_AGE = -32768;
    /** The pickup delay that never counts down. */
    public static final int INFINITE_PICKUP_DELAY = 32767;

    private ItemStack item = ItemStack.field_190927_a;
    private int age;
    private int pickupDelay;
    private int health = 5;
    /** Forge: the age at which the item disappears. */
    public int lifespan = 6000;

    public ItemEntity(EntityType<? extends ItemEntity> type, World world) {
        super(type, world);
    }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, world);
        func_70107_b(x, y, z);
        func_92058_a(stack);
    }

    // ---- the stack ----

    /** getItem */
    public ItemStack func_92059_d() {
        return item;
    }

    /** setItem */
    public void func_92058_a(ItemStack stack) {
        this.item = stack;
    }

    // ---- age, health and pickup delay ----

    public int getAge() {
        return age;
    }

    public int getHealth() {
        return health;
    }

    public int getPickupDelay() {
        return pickupDelay;
    }

    /** setDefaultPickupDelay: 10 ticks. */
    public void func_174869_p() {
        this.pickupDelay = 10;
    }

    /** setNoPickupDelay */
    public void func_174868_q() {
        this.pickupDelay = 0;
    }

    // ---- ticking ----

    /**
     * One tick: an empty stack is removed; otherwise the entity ticks (fire), the pickup delay
     * counts down, the age counts up, and on the server an item at its lifespan is removed.
     */
    @Override
    public void tick() {
        if (item.func_190926_b()) {
            func_70106_y();
            return;
        }
        super.tick();
        if (pickupDelay > 0 && pickupDelay != INFINITE_PICKUP_DELAY) {
            --pickupDelay;
        }
        if (age != NEVER_AGE) {
            ++age;
        }
        // Removed outright; the game first posts Forge's ItemExpireEvent, whose result can extend
        // the lifespan instead.
        if (!field_70170_p.func_201670_d() && age >= lifespan) {
            func_70106_y();
        }
    }

    // ---- damage ----

    /**
     * attackEntityFrom: an invulnerable item, or a fire-immune one hit by fire, takes nothing;
     * otherwise its health drops by the amount and at 0 or below it is removed. Always false, as
     * an item entity is never "hurt".
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) {
            return false;
        }
        // The game also keeps a nether star from explosion damage; this stub does not.
        if (!item.func_190926_b() && item.func_77973_b().func_234687_u_() && source.isFireDamage()) {
            return false;
        }
        markVelocityChanged();
        this.health = (int) (health - amount);
        if (health <= 0) {
            func_70106_y();
        }
        return false;
    }

    // ---- pickup ----

    /**
     * onCollideWithPlayer: on the server, once the pickup delay is over, as much of the stack as
     * fits goes into the player's inventory; an emptied item entity is removed.
     */
    @Override
    public void func_70100_b_(PlayerEntity player) {
        // No owner check and no Forge EntityItemPickupEvent here, unlike the game.
        if (field_70170_p.func_201670_d() || pickupDelay > 0 || item.func_190926_b()) {
            return;
        }
        player.field_71071_by.func_70441_a(item);
        if (item.func_190926_b()) {
            func_70106_y();
        }
    }

    // ---- data ----

    /** writeAdditional: Health, Age, PickupDelay (shorts), Lifespan and the Item. */
    @Override
    public void func_213281_b(CompoundNBT compound) {
        compound.func_74777_a("Health", (short) health);
        compound.func_74777_a("Age", (short) age);
        compound.func_74777_a("PickupDelay", (short) pickupDelay);
        compound.func_74768_a("Lifespan", lifespan);
        if (!item.func_190926_b()) {
            compound.func_218657_a("Item", writeStack(item));
        }
    }

    /**
     * readAdditional: Health and Age; PickupDelay, Lifespan and the Item where present. An empty
     * item removes the entity.
     */
    @Override
    public void func_70037_a(CompoundNBT compound) {
        this.health = compound.func_74765_d("Health");
        this.age = compound.func_74765_d("Age");
        if (compound.func_74764_b("PickupDelay")) {
            this.pickupDelay = compound.func_74765_d("PickupDelay");
        }
        if (compound.func_74764_b("Lifespan")) {
            this.lifespan = compound.func_74762_e("Lifespan");
        }
        func_92058_a(readStack(compound.func_74775_l("Item")));
        if (item.func_190926_b()) {
            func_70106_y();
        }
    }

    /** A stack as id, Count and tag. */
    private static CompoundNBT writeStack(ItemStack stack) {
        CompoundNBT nbt = new CompoundNBT();
        ResourceLocation id = stack.func_77973_b().getRegistryName();
        nbt.putString("id", id == null ? "minecraft:air" : id.toString());
        nbt.func_74774_a("Count", (byte) stack.func_190916_E());
        if (stack.func_77978_p() != null) {
            nbt.func_218657_a("tag", stack.func_77978_p().copy());
        }
        return nbt;
    }

    /** The stack written by {@link #writeStack}; EMPTY for a missing or unknown item. */
    private static ItemStack readStack(CompoundNBT nbt) {
        if (!nbt.func_74764_b("id")) {
            return ItemStack.field_190927_a;
        }
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.getString("id")));
        if (item == null) {
            return ItemStack.field_190927_a;
        }
        ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"));
        if (nbt.func_74764_b("tag")) {
            stack.func_77982_d(nbt.func_74775_l("tag").copy());
        }
        return stack;
    }

    @Override
    public String toString() {
        return "ItemEntity[" + item + ", x=" + func_226277_ct_() + ", y=" + func_226278_cu_() + ", z=" + func_226281_cx_() + "]";
    }
}
