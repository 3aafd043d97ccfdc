// Stand-in for Minecraft's PlayerEntity: only what heaven_block uses.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.item.ShootableItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.stats.Stat;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.FoodStats;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * A player: inventory, abilities, food, game profile, cooldowns, and the player's side of the
 * damage, death and tick flows. Make one with {@code new PlayerEntity(world, name)}; its UUID is
 * derived from the name, so a respawned player keeps it.
 */
public class PlayerEntity extends LivingEntity {
    /** Forge: the key of the part of the persistent data that a new player takes over from the one it replaces. */
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    /** inventory */
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    /** abilities */
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    protected FoodStats foodStats = new FoodStats();
    /** xpCooldown */
    public int field_71090_bL;
    /** sleepTimer */
    public int field_71076_b;
    private final GameProfile gameProfile;
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    private boolean spectator;
    private int experienceTotal;
    private final List<StatusMessage> statusMessages = new ArrayList<>();
    private final Map<Stat<?>, Integer> stats = new LinkedHashMap<>();

    public PlayerEntity(World world, String name) {
        this(world, new GameProfile(offlineUUID(name), name));
    }

    public PlayerEntity(World world, GameProfile profile) {
        super(EntityType.PLAYER, world);
        this.gameProfile = profile;
        setUniqueId(profile.getId());
    }

    /** The UUID an offline server gives a name. */
    public static UUID offlineUUID(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** A player's attributes: the living ones plus attack damage 1, speed 0.1, attack speed, luck and reach. */
    @Override
    protected AttributeModifierMap createDefaultAttributes() {
        AttributeModifierMap.MutableAttribute builder = LivingEntity.createLivingAttributes()
            .func_233815_a_(Attributes.field_233823_f_, 1.0D)
            .func_233815_a_(Attributes.field_233821_d_, 0.1D)
            .func_233814_a_(Attributes.field_233825_h_)
            .func_233814_a_(Attributes.field_233828_k_);
        if (ForgeMod.REACH_DISTANCE.isPresent()) {
            builder.func_233814_a_(ForgeMod.REACH_DISTANCE.get());
        }
        return builder.func_233813_a_();
    }

    // ---- ticking ----

    /**
     * One tick: TickEvent.PlayerTickEvent START, the living tick (which ends with the food and
     * inventory ticks), then PlayerTickEvent END.
     */
    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    protected void livingTick() {
        super.livingTick();
        if (field_71090_bL > 0) {
            --field_71090_bL;
        }
        if (func_70608_bn()) {
            ++field_71076_b;
        } else if (field_71076_b > 0) {
            field_71076_b = 0;
        }
        cooldownTracker.tick();
        if (!field_70170_p.func_201670_d()) {
            foodStats.tick();
        }
        field_71071_by.tick();
    }

    // ---- identity and state ----

    /** getGameProfile */
    public GameProfile func_146103_bH() {
        return gameProfile;
    }

    @Override
    public ITextComponent getName() {
        return new StringTextComponent(gameProfile.getName());
    }

    /** isCreative */
    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    /** isSpectator */
    public boolean func_175149_v() {
        return spectator;
    }

    /** Switches creative mode on or off, with its abilities (no damage, flight allowed). */
    public void setCreative(boolean creative) {
        field_71075_bZ.field_75098_d = creative;
        field_71075_bZ.disableDamage = creative || spectator;
        field_71075_bZ.field_75101_c = creative || spectator;
        if (!field_71075_bZ.field_75101_c) {
            field_71075_bZ.field_75100_b = false;
        }
    }

    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
        setCreative(field_71075_bZ.field_75098_d);
    }

    /** sendPlayerAbilities (nothing is sent). */
    public void func_71016_p() {
    }

    /** getFoodStats */
    public FoodStats func_71024_bL() {
        return foodStats;
    }

    /** getCooldownTracker */
    public CooldownTracker func_184811_cZ() {
        return cooldownTracker;
    }

    public int getExperienceTotal() {
        return experienceTotal;
    }

    public void giveExperiencePoints(int points) {
        // Only the total grows here, with no levels and no cap at Integer.MAX_VALUE, unlike
        // Minecraft.
        this.experienceTotal += points;
    }

    /** sendStatusMessage: recorded (chat or action bar). */
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        // Recorded here instead of sent; in Minecraft only the server player sends it.
        statusMessages.add(new StatusMessage(message, actionBar));
    }

    public List<StatusMessage> getStatusMessages() {
        return Collections.unmodifiableList(statusMessages);
    }

    /** addStat: counts the stat up by one. */
    public void func_71029_a(Stat<?> stat) {
        Integer value = stats.get(stat);
        stats.put(stat, value == null ? 1 : value + 1);
    }

    /** onCriticalHit */
    public void func_71009_b(Entity target) {
    }

    /** onEnchantmentCritical */
    public void func_71047_c(Entity target) {
    }

    @Override
    public SoundCategory func_184176_by() {
        return SoundCategory.PLAYERS;
    }

    @Override
    protected float getStandingEyeHeight(Pose pose, EntitySize size) {
        switch (pose) {
            case SWIMMING:
            case FALL_FLYING:
            case SPIN_ATTACK:
                return 0.4F;
            case CROUCHING:
                return 1.27F;
            case SLEEPING:
                return 0.2F;
            default:
                return func_225608_bj_() ? 1.27F : 1.62F;
        }
    }

    @Override
    public int getPermissionLevel() {
        // Always 4 here; Minecraft takes a server player's level from the operator list.
        return 4;
    }

    // ---- damage and death ----

    /** Also invulnerable when damage is disabled (creative) and the source may not hurt in creative. */
    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // The drowning, fall and fire damage game rules are not checked here, unlike Minecraft.
        return super.isInvulnerableTo(source) || field_71075_bZ.disableDamage && !source.func_76357_e();
    }

    /** Damage from a living non-player is scaled by difficulty (none on peaceful, half plus one on easy, x1.5 on hard). */
    @Override
    protected boolean hurtAfterAttackEvent(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) {
            return false;
        }
        if (source.isDifficultyScaled()) {
            Difficulty difficulty = field_70170_p.func_175659_aa();
            if (difficulty == Difficulty.PEACEFUL) {
                amount = 0.0F;
            } else if (difficulty == Difficulty.EASY) {
                amount = Math.min(amount / 2.0F + 1.0F, amount);
            } else if (difficulty == Difficulty.HARD) {
                amount = amount * 3.0F / 2.0F;
            }
        }
        if (amount == 0.0F) {
            return false;
        }
        return super.hurtAfterAttackEvent(source, amount);
    }

    /** Worn armour loses max(1, damage / 4) durability per hit. */
    @Override
    protected void damageArmor(DamageSource source, float amount) {
        if (amount <= 0.0F) {
            return;
        }
        int wear = Math.max(1, (int) (amount / 4.0F));
        for (int i = 0; i < field_71071_by.field_70460_b.size(); ++i) {
            ItemStack stack = field_71071_by.field_70460_b.get(i);
            if (stack.func_77973_b() instanceof ArmorItem) {
                final EquipmentSlotType slot = EquipmentSlotType.fromSlotTypeAndIndex(EquipmentSlotType.Group.ARMOR, i);
                stack.func_222118_a(wear, this, player -> player.func_213361_c(slot));
            }
        }
    }

    /** The whole inventory drops on death unless the keepInventory rule is on. */
    @Override
    protected void dropInventory() {
        super.dropInventory();
        if (!field_70170_p.func_82736_K().func_223586_b(GameRules.KEEP_INVENTORY)) {
            // Items with Curse of Vanishing are not destroyed first, unlike Minecraft.
            field_71071_by.dropAllItems();
        }
    }

    /** Prepares a dead player to stand again: standing pose, full health, death timer and flag reset. */
    public void func_71004_bE() {
        func_213301_b(Pose.STANDING);
        func_70606_j(func_110138_aP());
        field_70725_aQ = 0;
        dead = false;
    }

    @Override
    public void func_213366_dy() {
        super.func_213366_dy();
        field_71076_b = 0;
    }

    /** A blocked hit: the attacker's main-hand item may disable the shield (canDisableShield). */
    @Override
    protected void blockUsingShield(LivingEntity attacker) {
        ItemStack weapon = attacker.func_184614_ca();
        if (!weapon.func_190926_b() && weapon.func_77973_b().canDisableShield(weapon, func_184607_cu(), this, attacker)) {
            func_190777_m(true);
        }
    }

    /** disableShield: the shield in use goes on a 100-tick cooldown and is lowered. */
    public void func_190777_m(boolean efficiency) {
        // The flag and the chance roll are ignored, so the shield is always disabled; in Minecraft
        // false gives only a chance, from 25%.
        ItemStack active = func_184607_cu();
        if (!active.func_190926_b()) {
            cooldownTracker.setCooldown(active.func_77973_b(), 100);
        }
        resetActiveHand();
    }

    // ---- equipment (the inventory) ----

    @Override
    public ItemStack getItemStackFromSlot(EquipmentSlotType slot) {
        switch (slot) {
            case MAINHAND:
                return field_71071_by.func_70448_g();
            case OFFHAND:
                return field_71071_by.field_184439_c.get(0);
            default:
                return field_71071_by.field_70460_b.get(slot.func_188454_b());
        }
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND:
                field_71071_by.field_70462_a.set(field_71071_by.currentItem, stack);
                break;
            case OFFHAND:
                field_71071_by.field_184439_c.set(0, stack);
                break;
            default:
                field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
        }
    }

    // ---- attack strength ----

    /** Ticks for the attack strength to recharge: 20 / ATTACK_SPEED. */
    public float getCooldownPeriod() {
        return (float) (1.0D / getAttributeValue(Attributes.field_233825_h_) * 20.0D);
    }

    /** getCooledAttackStrength: (ticks since last swing + adjust) / cooldown period, within [0, 1]. */
    public float func_184825_o(float adjustTicks) {
        float strength = (field_184617_aD + adjustTicks) / getCooldownPeriod();
        return Math.max(0.0F, Math.min(strength, 1.0F));
    }

    public void resetCooldown() {
        this.field_184617_aD = 0;
    }

    // ---- items ----

    /**
     * findAmmo: ammo held in a hand, then the first matching inventory stack; a creative player
     * gets an arrow when there is none. Empty for items that do not shoot.
     */
    public ItemStack func_213356_f(ItemStack shootable) {
        if (!(shootable.func_77973_b() instanceof ShootableItem)) {
            return ItemStack.field_190927_a;
        }
        Predicate<ItemStack> predicate = ((ShootableItem) shootable.func_77973_b()).func_220004_b();
        // Main hand first and with the inventory predicate, unlike Minecraft, which tries the off
        // hand first with func_220006_b.
        for (Hand hand : Hand.values()) {
            ItemStack held = func_184586_b(hand);
            if (held != shootable && !held.func_190926_b() && predicate.test(held)) {
                return held;
            }
        }
        for (ItemStack stack : field_71071_by.field_70462_a) {
            if (!stack.func_190926_b() && predicate.test(stack)) {
                return stack;
            }
        }
        return func_184812_l_() ? new ItemStack(Items.field_151032_g) : ItemStack.field_190927_a;
    }

    /**
     * dropItem: the stack is thrown as an ItemEntity, ItemTossEvent is posted, and unless it is
     * cancelled the entity is added to the world. Returns the entity (null if cancelled or empty).
     */
    @Nullable
    public ItemEntity func_71019_a(ItemStack stack, boolean dropAround) {
        ItemEntity item = makeDroppedItem(stack, dropAround);
        if (item == null) {
            return null;
        }
        if (MinecraftForge.EVENT_BUS.post(new ItemTossEvent(item, this))) {
            return null;
        }
        field_70170_p.func_217376_c(item);
        return item;
    }

    /** An ItemEntity for a stack thrown from the eyes (scattered around the feet when dropAround); not added to the world. */
    @Nullable
    public ItemEntity makeDroppedItem(ItemStack stack, boolean dropAround) {
        if (stack.func_190926_b()) {
            return null;
        }
        ItemEntity item = new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_() + func_70047_e() - 0.3D,
            func_226281_cx_(), stack);
        item.func_174869_p();
        if (dropAround) {
            float speed = rand.nextFloat() * 0.5F;
            float angle = rand.nextFloat() * ((float) Math.PI * 2F);
            item.setMotion(-Math.sin(angle) * speed, 0.2D, Math.cos(angle) * speed);
        } else {
            // No random spread is added, unlike Minecraft, so equal yaw and pitch always give
            // equal motion.
            double yaw = Math.toRadians(field_70177_z);
            double pitch = Math.toRadians(field_70125_A);
            item.setMotion(-Math.sin(yaw) * Math.cos(pitch) * 0.3D, -Math.sin(pitch) * 0.3D + 0.1D,
                Math.cos(yaw) * Math.cos(pitch) * 0.3D);
        }
        return item;
    }

    /** Drops (Q) one item, or the whole stack, from the selected slot through func_71019_a. */
    @Nullable
    public ItemEntity dropSelectedItem(boolean wholeStack) {
        ItemStack selected = field_71071_by.func_70448_g();
        if (selected.func_190926_b()) {
            return null;
        }
        ItemStack thrown;
        if (wholeStack) {
            thrown = selected;
            field_71071_by.field_70462_a.set(field_71071_by.currentItem, ItemStack.field_190927_a);
        } else {
            thrown = selected.func_77946_l();
            thrown.func_190920_e(1);
            selected.func_190918_g(1);
            if (selected.func_190926_b()) {
                field_71071_by.field_70462_a.set(field_71071_by.currentItem, ItemStack.field_190927_a);
            }
        }
        return func_71019_a(thrown, false);
    }

    // ---- actions the host drives ----

    /**
     * Attacks an entity with the held item: Item.onLeftClickEntity first (true ends it); otherwise
     * ATTACK_DAMAGE (with the main-hand modifiers) scaled by attack strength goes through the
     * target's func_70097_a as player damage, and on a hit the item's func_77644_a runs.
     */
    public boolean attackTargetEntityWithCurrentItem(Entity target) {
        ItemStack stack = func_184614_ca();
        if (!stack.func_190926_b() && stack.func_77973_b().onLeftClickEntity(stack, this, target)) {
            return false;
        }
        updateEquipmentModifiers();
        float damage = (float) getAttributeValue(Attributes.field_233823_f_);
        float strength = func_184825_o(0.5F);
        // No enchantment, critical, sweep or knockback bonus is added, unlike Minecraft.
        damage *= 0.2F + strength * strength * 0.8F;
        resetCooldown();
        boolean hit = target.func_70097_a(DamageSource.func_76365_a(this), damage);
        if (hit) {
            if (target instanceof LivingEntity && !stack.func_190926_b() && !field_70170_p.func_201670_d()) {
                stack.func_77973_b().func_77644_a(stack, (LivingEntity) target, this);
                if (stack.func_190926_b()) {
                    setHeldItem(Hand.MAIN_HAND, ItemStack.field_190927_a);
                }
            }
            foodStats.func_75113_a(0.1F);
        }
        return hit;
    }

    /** Uses (right-clicks) the item in a hand: func_77659_a, and the returned stack goes into the hand. */
    public ActionResultType useItem(Hand hand) {
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b()) {
            return ActionResultType.PASS;
        }
        ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(field_70170_p, this, hand);
        ItemStack after = result.func_188398_b();
        setHeldItem(hand, after == null || after.func_190926_b() ? ItemStack.field_190927_a : after);
        return result.func_188397_a();
    }

    /**
     * Right-clicks an entity: posts PlayerInteractEvent.EntityInteract (cancelled: stops there),
     * then the entity's own interaction.
     */
    public ActionResultType interactOn(Entity target, Hand hand) {
        if (func_175149_v()) {
            return ActionResultType.PASS;
        }
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target))) {
            return ActionResultType.PASS;
        }
        return target.processInitialInteract(this, hand);
    }

    /**
     * One right click on an entity: {@link #interactOn} with the main hand, then the off hand,
     * until one is taken (SUCCESS or CONSUME). A cancelled event gives PASS (Forge's default
     * cancellation result), so the next hand is tried.
     */
    public ActionResultType rightClickEntity(Entity target) {
        for (Hand hand : Hand.values()) {
            ActionResultType result = interactOn(target, hand);
            if (result == ActionResultType.SUCCESS || result == ActionResultType.CONSUME) {
                return result;
            }
        }
        return ActionResultType.PASS;
    }

    // ---- blocks ----

    /**
     * Dig speed on a block: the main-hand item's func_150893_a (1 with an empty hand), raised by
     * efficiency (when above 1) and haste, then PlayerEvent.BreakSpeed (cancelled: -1).
     */
    public float getDigSpeed(BlockState state, @Nullable BlockPos pos) {
        ItemStack stack = func_184614_ca();
        float speed = stack.func_190926_b() ? 1.0F : stack.func_77973_b().func_150893_a(stack, state);
        if (speed > 1.0F) {
            int efficiency = EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, stack);
            if (efficiency > 0) {
                speed += efficiency * efficiency + 1;
            }
        }
        EffectInstance haste = func_70660_b(Effects.field_76422_e);
        if (haste != null) {
            speed *= 1.0F + (haste.func_76458_c() + 1) * 0.2F;
        }
        // Mining fatigue and the one-fifth speed in water or off the ground are not applied,
        // unlike Minecraft.
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(this, state, speed, pos);
        return MinecraftForge.EVENT_BUS.post(event) ? -1.0F : event.getNewSpeed();
    }

    /**
     * The fraction of a block broken per tick of digging: dig speed / hardness / (30 when
     * harvestable, else 100); 0 for an unbreakable block (hardness -1).
     */
    public float getBlockBreakProgressPerTick(BlockPos pos) {
        BlockState state = field_70170_p.func_180495_p(pos);
        float hardness = state.func_185887_b(field_70170_p, pos);
        if (hardness < 0.0F) {
            return 0.0F;
        }
        int divider = state.func_177230_c().canHarvestBlock(state, field_70170_p, pos, this) ? 30 : 100;
        return getDigSpeed(state, pos) / hardness / divider;
    }

    /** A left click on a block (digging starts): posts PlayerInteractEvent.LeftClickBlock; false if cancelled. */
    public boolean leftClickBlock(BlockPos pos, Direction face) {
        return !MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(this, pos, face));
    }

    /**
     * Finishes breaking a block. Refused for air, while holding an item that may not break blocks
     * (func_195938_a), or for an unbreakable block outside creative. Outside creative canHarvestBlock
     * (PlayerEvent.HarvestCheck) decides the drops with the tool still in hand, then the main-hand
     * item's func_179218_a wears it; the block is removed and drops its item only when harvestable.
     * Returns whether it was removed.
     */
    public boolean breakBlock(BlockPos pos) {
        World world = field_70170_p;
        BlockState state = world.func_180495_p(pos);
        if (state.isAir()) {
            return false;
        }
        ItemStack stack = func_184614_ca();
        if (!stack.func_77973_b().func_195938_a(state, world, pos, this)) {
            return false;
        }
        if (state.func_185887_b(world, pos) < 0.0F && !func_184812_l_()) {
            return false;
        }
        boolean canHarvest = false;
        if (!func_184812_l_()) {
            canHarvest = state.func_177230_c().canHarvestBlock(state, world, pos, this);
            if (!stack.func_190926_b()) {
                stack.func_77973_b().func_179218_a(stack, world, state, pos, this);
                if (stack.func_190926_b()) {
                    setHeldItem(Hand.MAIN_HAND, ItemStack.field_190927_a);
                }
            }
        }
        boolean removed = world.func_225521_a_(pos, canHarvest, this);
        if (removed) {
            foodStats.func_75113_a(0.005F);
        }
        return removed;
    }

    /**
     * Digs a block out: the left click (LeftClickBlock), then, unless cancelled or the block cannot
     * be broken, the break as if the dig time had passed.
     */
    public boolean digBlock(BlockPos pos, Direction face) {
        if (!leftClickBlock(pos, face)) {
            return false;
        }
        if (!func_184812_l_() && getBlockBreakProgressPerTick(pos) <= 0.0F) {
            return false;
        }
        return breakBlock(pos);
    }

    /**
     * A right click on a block: for the main hand, then the off hand, the block's func_225533_a_
     * (skipped while sneaking with something in hand), then the held item's func_195939_a; the
     * first result other than PASS ends it.
     */
    public ActionResultType rightClickBlock(BlockPos pos, Direction face) {
        BlockRayTraceResult hit = new BlockRayTraceResult(new Vector3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D,
            pos.func_177952_p() + 0.5D), face, pos, false);
        for (Hand hand : Hand.values()) {
            ActionResultType result = useOnBlock(hand, hit);
            if (result != ActionResultType.PASS) {
                return result;
            }
        }
        return ActionResultType.PASS;
    }

    private ActionResultType useOnBlock(Hand hand, BlockRayTraceResult hit) {
        BlockPos pos = hit.func_216350_a();
        BlockState state = field_70170_p.func_180495_p(pos);
        ItemStack stack = func_184586_b(hand);
        boolean bypass = func_225608_bj_() && (!func_184614_ca().func_190926_b() || !func_184592_cb().func_190926_b());
        if (!bypass) {
            ActionResultType result = state.func_177230_c().func_225533_a_(state, field_70170_p, pos, this, hand, hit);
            if (result == ActionResultType.SUCCESS || result == ActionResultType.CONSUME) {
                return result;
            }
        }
        if (!stack.func_190926_b()) {
            return stack.func_77973_b().func_195939_a(new ItemUseContext(this, hand, hit));
        }
        return ActionResultType.PASS;
    }

    /** A message sent to a player, as recorded. */
    public static class StatusMessage {
        public final ITextComponent message;
        public final boolean actionBar;

        public StatusMessage(ITextComponent message, boolean actionBar) {
            this.message = message;
            this.actionBar = actionBar;
        }

        @Override
        public String toString() {
            return (actionBar ? "[action bar] " : "") + message.getString();
        }
    }
}
