// Stand-in for Minecraft's ItemStack: only what heaven_block uses.
package net.minecraft.item;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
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
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NumberNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A count of one item with an optional tag. Empty when the item is null or AIR or the count is 0 or
 * less; an empty stack answers AIR as its item. Damage and enchantments live in the tag ("Damage",
 * "Enchantments" as a list of {id, lvl}).
 */
public final class ItemStack {
    /** EMPTY. */
    public static final ItemStack field_190927_a = new ItemStack(null, 0);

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

    /** write: the item's id, the count and a copy of the tag (if any) into the compound, which it returns. */
    public CompoundNBT func_77955_b(CompoundNBT compound) {
        compound.putString("id", String.valueOf(func_77973_b().getRegistryName()));
        compound.func_74774_a("Count", (byte) func_190916_E());
        if (tag != null) {
            compound.func_218657_a("tag", tag.copy());
        }
        return compound;
    }

    /** read: the stack written by func_77955_b; its item comes from the item registry by id (air when unknown). */
    public static ItemStack func_199557_a(CompoundNBT compound) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.getString("id"))),
                compound.func_74771_c("Count"));
        if (compound.get("tag") instanceof CompoundNBT) {
            stack.tag = compound.func_74775_l("tag").copy();
        }
        return stack;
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
        // Uses the world's random and adds no broken-item stat, unlike Minecraft, which rolls with
        // the entity's random and counts the break for players.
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
        return tag != null ? tag.func_150295_c("Enchantments", 10) : new ListNBT();
    }

    /** Whether the tag holds a non-empty "Enchantments" list. */
    public boolean isEnchanted() {
        return !getEnchantmentTagList().isEmpty();
    }

    /** Whether the stack is drawn with the enchantment glint: its item's func_77636_d (nothing is drawn). */
    public boolean hasGlint() {
        return !func_190926_b() && func_77973_b().func_77636_d(this);
    }

    /** addEnchantment: appends {id, lvl} to the "Enchantments" list (an earlier entry for it stays). */
    public void func_77966_a(Enchantment enchantment, int level) {
        CompoundNBT stackTag = func_196082_o();
        if (!(stackTag.get("Enchantments") instanceof ListNBT)) {
            stackTag.func_218657_a("Enchantments", new ListNBT());
        }
        ListNBT list = stackTag.func_150295_c("Enchantments", 10);
        CompoundNBT entry = new CompoundNBT();
        ResourceLocation id = enchantment.getRegistryName();
        entry.func_218657_a("id", StringNBT.valueOf(String.valueOf(id)));
        entry.func_218657_a("lvl", new NumberNBT((short) (byte) level));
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

    /** getRarity. */
    public Rarity func_77953_t() {
        return func_77973_b().getRarity(this);
    }

    /** getMaxStackSize. */
    public int getMaxStackSize() {
        return func_77973_b().func_77639_j();
    }

    // ---- tooltip ----

    /** The stack's name: its item's translation. */
    public IFormattableTextComponent getDisplayName() {
        // A custom name in the tag's display.Name is ignored here; Minecraft shows it instead of
        // the item's name.
        return func_77973_b().getDisplayName(this);
    }

    /**
     * getTooltip: the name in the rarity's colour; unless hidden by the tag's HideFlags (1 enchantments,
     * 2 modifiers, 4 unbreakable, 32 additional), the item's func_77624_a lines, the enchantments, the
     * attribute modifiers of each slot (the main-hand attack damage and speed shown as totals with the
     * player's base values) and the Unbreakable line; the registry name when advanced. Then
     * ItemTooltipEvent is posted on the Forge bus with the list.
     */
    public List<ITextComponent> func_82840_a(@Nullable PlayerEntity player, ITooltipFlag flag) {
        List<ITextComponent> list = new ArrayList<ITextComponent>();
        list.add(new StringTextComponent("").func_230529_a_(getDisplayName()).func_240699_a_(func_77953_t().color));
        int hideFlags = tag != null ? tag.func_74762_e("HideFlags") : 0;
        // No lore, dye colour or CanDestroy and CanPlaceOn lines are added here, unlike Minecraft.
        if ((hideFlags & 32) == 0) {
            func_77973_b().func_77624_a(this, player == null ? null : player.field_70170_p, list, flag);
        }
        if ((hideFlags & 1) == 0) {
            for (Map.Entry<Enchantment, Integer> e : EnchantmentHelper.func_82781_a(this).entrySet()) {
                ResourceLocation id = e.getKey().getRegistryName();
                IFormattableTextComponent line = new TranslationTextComponent(
                        "enchantment." + id.func_110624_b() + "." + id.func_110623_a());
                if (e.getValue() != 1 || e.getKey().getMaxLevel() != 1) {
                    line.func_230529_a_(new StringTextComponent(" "))
                            .func_230529_a_(new TranslationTextComponent("enchantment.level." + e.getValue()));
                }
                list.add(line.func_240699_a_(e.getKey().isCurse() ? TextFormatting.RED : TextFormatting.GRAY));
            }
        }
        if ((hideFlags & 2) == 0) {
            addModifierLines(list, player);
        }
        if (tag != null && tag.func_74767_n("Unbreakable") && (hideFlags & 4) == 0) {
            list.add(new TranslationTextComponent("item.unbreakable").func_240699_a_(TextFormatting.BLUE));
        }
        if (flag.isAdvanced()) {
            if (isDamaged()) {
                // Plain text here; Minecraft uses the item.durability translation and also adds an
                // item.nbt_tags line counting the tag's keys.
                list.add(new StringTextComponent((getMaxDamage() - func_77952_i()) + " / " + getMaxDamage()));
            }
            list.add(new StringTextComponent(String.valueOf(func_77973_b().getRegistryName()))
                    .func_240699_a_(TextFormatting.DARK_GRAY));
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, list, flag));
        return list;
    }

    private void addModifierLines(List<ITextComponent> list, @Nullable PlayerEntity player) {
        DecimalFormat format = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            Multimap<Attribute, AttributeModifier> modifiers = func_111283_C(slot);
            if (modifiers.isEmpty()) {
                continue;
            }
            list.add(new StringTextComponent(""));
            list.add(new TranslationTextComponent("item.modifiers." + slot.getName()).func_240699_a_(TextFormatting.GRAY));
            for (Map.Entry<Attribute, Collection<AttributeModifier>> entry : modifiers.asMap().entrySet()) {
                Attribute attribute = entry.getKey();
                for (AttributeModifier modifier : entry.getValue()) {
                    double amount = modifier.func_111164_d();
                    boolean total = false;
                    if (player != null && modifier.getID().equals(Item.field_111210_e)) {
                        amount += baseValue(player, Attributes.field_233823_f_);
                        int sharpness = EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, this);
                        amount += sharpness > 0 ? sharpness * 0.5D + 0.5D : 0.0D;
                        total = true;
                    } else if (player != null && modifier.getID().equals(Item.field_185050_h)) {
                        amount += baseValue(player, Attributes.field_233825_h_);
                        total = true;
                    }
                    boolean percent = modifier.getOperation() != AttributeModifier.Operation.ADDITION;
                    double shown = percent ? amount * 100.0D
                            : (attribute == Attributes.field_233820_c_ ? amount * 10.0D : amount);
                    String number = format.format(Math.abs(shown)) + (percent ? "%" : "");
                    ITextComponent name = new TranslationTextComponent(attribute.getAttributeName());
                    if (total) {
                        // Plain text here; Minecraft builds these lines from the
                        // attribute.modifier.equals, plus and take translations.
                        list.add(new StringTextComponent(" " + format.format(shown) + (percent ? "%" : "") + " ")
                                .func_230529_a_(name).func_240699_a_(TextFormatting.DARK_GREEN));
                    } else if (amount > 0.0D) {
                        list.add(new StringTextComponent("+" + number + " ").func_230529_a_(name)
                                .func_240699_a_(TextFormatting.BLUE));
                    } else if (amount < 0.0D) {
                        list.add(new StringTextComponent("-" + number + " ").func_230529_a_(name)
                                .func_240699_a_(TextFormatting.RED));
                    }
                }
            }
        }
    }

    private static double baseValue(PlayerEntity player, Attribute attribute) {
        ModifiableAttributeInstance instance = player.func_110148_a(attribute);
        return instance == null ? attribute.func_111110_b() : instance.func_111125_b();
    }

    @Override
    public String toString() {
        return func_190916_E() + " " + func_77973_b();
    }
}
