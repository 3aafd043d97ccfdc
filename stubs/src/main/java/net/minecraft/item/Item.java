// Stand-in for Minecraft's Item: only what heaven_block uses.
package net.minecraft.item;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * An item type. Its settings (group, rarity, stack size, durability, food, fire immunity, Forge tool
 * types) come from its Properties; the overridable methods are the hooks the engine calls.
 */
public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    /** UUID of the main-hand attack damage modifier of tools and weapons. */
    protected static final UUID field_111210_e = UUID.fromString("4a8c0d1e-5b2f-4e67-9a3c-1d2e3f4a5b01");
    /** UUID of the main-hand attack speed modifier of tools and weapons. */
    protected static final UUID field_185050_h = UUID.fromString("4a8c0d1e-5b2f-4e67-9a3c-1d2e3f4a5b02");

    @Nullable
    private final ItemGroup group;
    private final Rarity rarity;
    private final int maxStackSize;
    private final int maxDamage;
    private final boolean fireImmune;
    @Nullable
    private final Food food;
    private final Map<ToolType, Integer> toolTypes;

    public Item(Item.Properties properties) {
        this.group = properties.group;
        this.rarity = properties.rarity;
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.fireImmune = properties.fireImmune;
        this.food = properties.food;
        this.toolTypes = new LinkedHashMap<ToolType, Integer>(properties.toolTypes);
    }

    /** asItem. */
    @Override
    public Item func_199767_j() {
        return this;
    }

    // ---- settings ----

    /** getMaxStackSize. */
    public int func_77639_j() {
        return maxStackSize;
    }

    /** getGroup: the creative tab, or null. */
    @Nullable
    public ItemGroup func_77640_w() {
        return group;
    }

    /** isImmuneToFire. */
    public boolean func_234687_u_() {
        return fireImmune;
    }

    /** The rarity of a stack: one step higher when the stack is enchanted. */
    public Rarity getRarity(ItemStack stack) {
        if (!stack.isEnchanted()) {
            return rarity;
        }
        switch (rarity) {
            case COMMON:
            case UNCOMMON:
                return Rarity.RARE;
            case RARE:
                return Rarity.EPIC;
            default:
                return rarity;
        }
    }

    public boolean isFood() {
        return food != null;
    }

    /** The translation key of the item's name: item.&lt;namespace&gt;.&lt;path&gt;. */
    public String getTranslationKey() {
        ResourceLocation id = getRegistryName();
        // Slashes in the path stay as they are, while Minecraft turns them into dots; the
        // unregistered key also differs from Minecraft's.
        return id == null ? "item.unregistered" : "item." + id.func_110624_b() + "." + id.func_110623_a();
    }

    /** The name of a stack of this item (its translation). */
    public IFormattableTextComponent getDisplayName(ItemStack stack) {
        return new TranslationTextComponent(getTranslationKey());
    }

    /** Whether the item type has durability (a max damage above 0). */
    public boolean isDamageable() {
        return maxDamage > 0;
    }

    // ---- use ----

    /**
     * onItemRightClick. A food item starts being eaten when the player may eat it (CONSUME) and fails
     * otherwise; other items pass.
     */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (isFood()) {
            boolean hungry = player.func_71024_bL().func_75116_a() < 20;
            if (food.canEatWhenFull() || hungry) {
                player.func_184598_c(hand);
                return ActionResult.func_226249_b_(stack);
            }
            return ActionResult.func_226251_d_(stack);
        }
        return new ActionResult<ItemStack>(ActionResultType.PASS, stack);
    }

    /** onUseOnBlock: a right click on a block with this item. Passes by default. */
    public ActionResultType func_195939_a(ItemUseContext context) {
        return ActionResultType.PASS;
    }

    /**
     * onItemUseFinish: called when the use duration runs out. A food item is eaten: the player's food
     * level and saturation rise, the food's effects are added with their chances, and the stack loses
     * one unless the player is in creative mode.
     */
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        if (!isFood()) {
            return stack;
        }
        // Unlike Minecraft, no eating or burp sound plays and no statistic or advancement trigger
        // is counted here.
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            int foodLevel = Math.min(player.func_71024_bL().func_75116_a() + food.getHunger(), 20);
            float saturation = Math.min(player.func_71024_bL().func_75115_e()
                    + food.getHunger() * food.getSaturation() * 2.0F, foodLevel);
            player.func_71024_bL().func_75114_a(foodLevel);
            player.func_71024_bL().func_75119_b(saturation);
        }
        if (!world.func_201670_d()) {
            for (Map.Entry<EffectInstance, Float> effect : food.getEffects()) {
                if (world.func_201674_k().nextFloat() < effect.getValue()) {
                    entity.func_195064_c(new EffectInstance(effect.getKey()));
                }
            }
        }
        if (!(entity instanceof PlayerEntity) || !((PlayerEntity) entity).func_184812_l_()) {
            stack.func_190918_g(1);
        }
        return stack;
    }

    /** onPlayerStoppedUsing: the user let go before the use duration ran out. Nothing by default. */
    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft) {
    }

    /** getUseAction: EAT for food, NONE otherwise. */
    public UseAction func_77661_b(ItemStack stack) {
        return isFood() ? UseAction.EAT : UseAction.NONE;
    }

    /** getUseDuration in ticks: 32 for food (16 when fast to eat), 0 otherwise. */
    public int func_77626_a(ItemStack stack) {
        if (isFood()) {
            return food.isFastEating() ? 16 : 32;
        }
        return 0;
    }

    /** inventoryTick: called every tick for each stack of this item in an entity's inventory. */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }

    /** addInformation: extra tooltip lines. None by default. */
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
    }

    /** fillItemGroup: adds one plain stack of this item when the group is the item's own. */
    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
        // The search tab gets nothing here, while Minecraft also lists every item that has a group
        // there.
        if (this.group != null && group == this.group) {
            items.add(new ItemStack(this));
        }
    }

    // ---- combat and mining ----

    /** getAttributeModifiers for a slot: none by default. */
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
        return ImmutableMultimap.of();
    }

    /** canHarvestBlock(state): whether this item gets drops from a block that needs a tool. */
    public boolean func_150897_b(BlockState state) {
        return false;
    }

    /** getDestroySpeed: the mining speed factor on a block. */
    public float func_150893_a(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    /** hitEntity: called after a melee hit landed; true when the item reacted. */
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    /** onBlockDestroyed: called after the holder broke a block. */
    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity miner) {
        return false;
    }

    /** canPlayerBreakBlockWhileHolding. */
    public boolean func_195938_a(BlockState state, World world, BlockPos pos, PlayerEntity player) {
        return true;
    }

    // ---- enchanting ----

    /** isEnchantable: single items with durability. */
    public boolean func_77616_k(ItemStack stack) {
        return func_77639_j() == 1 && isDamageable(stack);
    }

    /** getItemEnchantability. */
    public int func_77619_b() {
        return 0;
    }

    /** hasEffect: draws the glint when the stack is enchanted. */
    public boolean func_77636_d(ItemStack stack) {
        return stack.isEnchanted();
    }

    // ---- Forge hooks (IForgeItem) ----

    /** Forge: whether the enchanting table may put the enchantment on this stack (by its type). */
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment.field_77351_y.canEnchantItem(stack.func_77973_b());
    }

    /** Forge: whether enchanted books may be applied to this stack. */
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return true;
    }

    /** Forge: fuel ticks of this stack; -1 leaves it to the vanilla fuel table. */
    public int getBurnTime(ItemStack itemStack, @Nullable IRecipeType<?> recipeType) {
        return -1;
    }

    /** Forge: whether a hit with this stack disables the defender's shield (axes do). */
    public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
        return this instanceof AxeItem;
    }

    /** Forge: called when the holder hits an entity; true stops the vanilla attack. */
    public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {
        return false;
    }

    /** Forge: called when the holder swings; true stops the swing. */
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        return false;
    }

    /** Forge: the amount of durability a damage request really takes. */
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        return amount;
    }

    /** Forge: whether this stack takes durability damage. */
    public boolean isDamageable(ItemStack stack) {
        return isDamageable();
    }

    /** Forge: the stack's damage, kept as "Damage" in its tag. */
    public int getDamage(ItemStack stack) {
        return stack.func_77978_p() == null ? 0 : stack.func_77978_p().func_74762_e("Damage");
    }

    /** Forge: writes the stack's damage (not below 0) into its tag. */
    public void setDamage(ItemStack stack, int damage) {
        stack.func_196082_o().func_74768_a("Damage", Math.max(0, damage));
    }

    /** Forge: whether the stack has taken damage. */
    public boolean isDamaged(ItemStack stack) {
        return getDamage(stack) > 0;
    }

    /** Forge: the stack's maximum damage. */
    public int getMaxDamage(ItemStack stack) {
        return maxDamage;
    }

    /** Forge: the fraction of an experience point that repairs one point of durability (Mending). */
    public float getXpRepairRatio(ItemStack stack) {
        return 2.0F;
    }

    /** Forge: canHarvestBlock for a stack; by default the item's own func_150897_b. */
    public boolean canHarvestBlock(ItemStack stack, BlockState state) {
        return func_150897_b(state);
    }

    /** Forge: the tool types this stack counts as. */
    public Set<ToolType> getToolTypes(ItemStack stack) {
        return Collections.unmodifiableSet(toolTypes.keySet());
    }

    /** Forge: the harvest level of this stack as the given tool type; -1 when it is not that tool. */
    public int getHarvestLevel(ItemStack stack, ToolType tool, @Nullable PlayerEntity player, @Nullable BlockState blockState) {
        Integer level = toolTypes.get(tool);
        return level == null ? -1 : level;
    }

    /** Forge: the armour texture of this item worn in a slot; null means the material's default. */
    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
        return null;
    }

    /** Forge: whether wearing this stack keeps piglins neutral (gold armour does). */
    public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) {
        Item item = stack.func_77973_b();
        return item instanceof ArmorItem && ((ArmorItem) item).getArmorMaterial() == ArmorMaterial.GOLD;
    }

    /** Forge: whether wearing this stack keeps endermen calm when looked at (a carved pumpkin does). */
    public boolean isEnderMask(ItemStack stack, PlayerEntity player, EndermanEntity endermanEntity) {
        ResourceLocation id = stack.func_77973_b().getRegistryName();
        return id != null && id.equals(new ResourceLocation("minecraft", "carved_pumpkin"));
    }

    @Override
    public String toString() {
        // Gives namespace:path, while Minecraft's Item gives only the path.
        ResourceLocation id = getRegistryName();
        return id == null ? super.toString() : id.toString();
    }

    /** The settings an item is built from. */
    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        @Nullable
        private ItemGroup group;
        private Rarity rarity = Rarity.COMMON;
        @Nullable
        private Food food;
        private boolean fireImmune;
        private final Map<ToolType, Integer> toolTypes = new LinkedHashMap<ToolType, Integer>();

        /** group. */
        public Item.Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }

        /** rarity. */
        public Item.Properties func_208103_a(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        /** maxStackSize; an item with durability cannot stack. */
        public Item.Properties func_200917_a(int maxStackSize) {
            if (this.maxDamage > 0) {
                throw new RuntimeException("Unable to have damage AND stack.");
            }
            this.maxStackSize = maxStackSize;
            return this;
        }

        /** maxDamage; also makes the item unstackable. */
        public Item.Properties func_200918_c(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        /** Sets the max damage only when none was set yet (tools and armour take their tier's). */
        public Item.Properties defaultMaxDamage(int maxDamage) {
            return this.maxDamage == 0 ? func_200918_c(maxDamage) : this;
        }

        /** isImmuneToFire. */
        public Item.Properties func_234689_a_() {
            this.fireImmune = true;
            return this;
        }

        /** food. */
        public Item.Properties func_221540_a(Food food) {
            this.food = food;
            return this;
        }

        /** Forge: the item counts as this tool type at this harvest level (a later call for the same type wins). */
        public Item.Properties addToolType(ToolType type, int level) {
            toolTypes.put(type, level);
            return this;
        }
    }
}
