// Stand-in for Minecraft's ItemStack: only what heaven_block uses.
package net.minecraft.item;

import java.util.Random;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.ShortNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;

/**
 * A count of one item with an optional tag. Empty when the item is null or AIR or the count is 0 or
 * less; an empty stack answers AIR as its item. Damage and enchantments live in the tag ("Damage",
 * "Enchantments" as a list of {id, lvl}).
 */
public final class ItemStack {
    /** EMPTY. */
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null, 0);

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundNBT tag;

    public ItemStack(@Nullable IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(@Nullable IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
        if (this.item != null && this.item.isDamageable()) {
            this.item.setDamage(this, this.item.getDamage(this));
        }
    }

    // ---- item and count ----

    /** isEmpty. */
    public boolean func_190926_b() {
        if (this == field_190927_a || item == null || item == Items.field_190931_a) {
            return true;
        }
        return count <= 0;
    }

    /** getItem: AIR for an empty stack. */
    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    /** getCount. */
    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    /** setCount. */
    public void func_190920_e(int count) {
        this.count = count;
    }

    /** grow. */
    public void func_190917_f(int amount) {
        this.count += amount;
    }

    /** shrink. */
    public void func_190918_g(int amount) {
        this.count -= amount;
    }

    /** copy: a new stack with the same item, count and a copy of the tag (EMPTY for an empty stack). */
    public ItemStack func_77946_l() {
        if (func_190926_b()) {
            return field_190927_a;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    // ---- tag ----

    public boolean hasTag() {
        return !func_190926_b() && tag != null && !tag.isEmpty();
    }

    /** getTag: the tag or null. */
    @Nullable
    public CompoundNBT func_77978_p() {
        return tag;
    }

    /** setTag. */
    public void func_77982_d(@Nullable CompoundNBT tag) {
        this.tag = tag;
    }

    /** getOrCreateTag. */
    public CompoundNBT func_196082_o() {
        if (tag == null) {
            tag = new CompoundNBT();
        }
        return tag;
    }

    /** removeChildTag: removes key from the tag, dropping the tag when it becomes empty. */
    public void func_196083_e(String key) {
        if (tag != null && tag.func_74764_b(key)) {
            tag.func_82580_o(key);
            if (tag.isEmpty()) {
                tag = null;
            }
        }
    }

    // ---- durability ----

    /** getDamage (through the item's Forge hook). */
    public int func_77952_i() {
        return func_77973_b().getDamage(this);
    }

    /** setDamage (through the item's Forge hook). */
    public void func_196085_b(int damage) {
        func_77973_b().setDamage(this, damage);
    }

    /** getMaxDamage (through the item's Forge hook). */
    public int getMaxDamage() {
        return func_77973_b().getMaxDamage(this);
    }

    /** Whether the stack takes damage: the item's Forge hook says so and the tag is not Unbreakable. */
    public boolean isDamageable() {
        if (func_190926_b() || !func_77973_b().isDamageable(this)) {
            return false;
        }
        return tag == null || !tag.func_74767_n("Unbreakable");
    }

    /** Whether the stack has taken damage. */
    public boolean isDamaged() {
        return isDamageable() && func_77973_b().isDamaged(this);
    }

    /**
     * damageItem: on the server and not for a creative player, takes durability from a damageable
     * stack. The item's Forge damageItem decides the amount, Unbreaking may spare each point, and at
     * max damage onBroken runs, the stack loses one item and its damage resets.
     */
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (entity.field_70170_p.func_201670_d()) {
            return;
        }
        if (entity instanceof PlayerEntity && ((PlayerEntity) entity).func_184812_l_()) {
            return;
        }
        if (!isDamageable()) {
            return;
        }
        amount = func_77973_b().damageItem(this, amount, entity, onBroken);
        if (attemptDamageItem(amount, entity.field_70170_p.func_201674_k())) {
            onBroken.accept(entity);
            func_190918_g(1);
            func_196085_b(0);
        }
    }

    /**
     * Adds amount damage, of which Unbreaking may spare each point; true when the stack reached its
     * max damage.
     */
    public boolean attemptDamageItem(int amount, Random random) {
        if (!isDamageable()) {
            return false;
        }
        if (amount > 0) {
            int unbreaking = EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, this);
            int spared = 0;
            for (int i = 0; unbreaking > 0 && i < amount; i++) {
                boolean armourKeepsDamage = func_77973_b() instanceof ArmorItem && random.nextFloat() < 0.6F;
                if (!armourKeepsDamage && random.nextInt(unbreaking + 1) > 0) {
                    spared++;
                }
            }
            amount -= spared;
            if (amount <= 0) {
                return false;
            }
        }
        int damage = func_77952_i() + amount;
        func_196085_b(damage);
        return damage >= getMaxDamage();
    }

    // ---- enchantments ----

    /** The "Enchantments" list of the tag (a new empty list when there is none). */
    public ListNBT getEnchantmentTagList() {
        return tag != null ? tag.getList("Enchantments") : new ListNBT();
    }

    /** Whether the tag holds a non-empty "Enchantments" list. */
    public boolean isEnchanted() {
        return tag != null && tag.get("Enchantments") instanceof ListNBT && !getEnchantmentTagList().isEmpty();
    }

    /** addEnchantment: appends {id, lvl} to the "Enchantments" list (an earlier entry for it stays). */
    public void func_77966_a(Enchantment enchantment, int level) {
        CompoundNBT stackTag = func_196082_o();
        if (!(stackTag.get("Enchantments") instanceof ListNBT)) {
            stackTag.func_218657_a("Enchantments", new ListNBT());
        }
        ListNBT list = stackTag.getList("Enchantments");
        CompoundNBT entry = new CompoundNBT();
        ResourceLocation id = enchantment.getRegistryName();
        entry.func_218657_a("id", StringNBT.valueOf(String.valueOf(id)));
        entry.func_218657_a("lvl", ShortNBT.valueOf((short) (byte) level));
        list.add(entry);
    }

    // ---- other item answers ----

    /** getAttributeModifiers for a slot (the item's). */
    public Multimap<Attribute, AttributeModifier> func_111283_C(EquipmentSlotType slot) {
        return func_77973_b().func_111205_h(slot);
    }

    /** getUseDuration. */
    public int func_77988_m() {
        return func_77973_b().func_77626_a(this);
    }

    /** getUseAction. */
    public UseAction getUseAction() {
        return func_77973_b().func_77661_b(this);
    }

    /** getRarity. */
    public Rarity func_77953_t() {
        return func_77973_b().getRarity(this);
    }

    /** getMaxStackSize. */
    public int getMaxStackSize() {
        return func_77973_b().func_77639_j();
    }

    @Override
    public String toString() {
        return func_190916_E() + " " + func_77973_b();
    }
}
