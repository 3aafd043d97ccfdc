// Stand-in for Minecraft's MobEntity: only what heaven_block uses.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

/**
 * A living entity with goals (kept, not run), an attack target, equipment drop chances,
 * persistence and an experience value. Goals are registered by the constructor on a server world.
 */
public abstract class MobEntity extends LivingEntity {
    /** goalSelector */
    public final GoalSelector field_70714_bg = new GoalSelector();
    /** targetSelector */
    public final GoalSelector field_70715_bh = new GoalSelector();
    /** experienceValue */
    protected int field_70728_aV;
    private final float[] inventoryHandsDropChances = {0.085F, 0.085F};
    private final float[] inventoryArmorDropChances = {0.085F, 0.085F, 0.085F, 0.085F};
    private boolean persistenceRequired;
    private boolean noAI;
    private boolean canPickUpLoot;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        if (world != null && !world.func_201670_d()) {
            func_184651_r();
        }
    }

    /** registerAttributes of a mob: the living attributes plus FOLLOW_RANGE 16. */
    public static AttributeModifierMap.MutableAttribute func_233666_p_() {
        return LivingEntity.createLivingAttributes().func_233815_a_(Attributes.field_233819_b_, 16.0D);
    }

    /** A mob without a registered map also gets ATTACK_DAMAGE, so it can attack. */
    @Override
    protected AttributeModifierMap createDefaultAttributes() {
        return func_233666_p_().func_233814_a_(Attributes.field_233823_f_).func_233813_a_();
    }

    /** registerGoals: nothing for a plain mob. */
    protected void func_184651_r() {
    }

    /** onInitialSpawn: the spawn data is handed on unchanged. */
    @Nullable
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason,
                                           @Nullable ILivingEntityData spawnData, @Nullable CompoundNBT dataTag) {
        // Unlike Minecraft, which also adds a random follow-range bonus and may make the mob
        // left-handed, this stub only returns the spawn data.
        return spawnData;
    }

    /** canDespawn(distance to the closest player) */
    public boolean func_213397_c(double distanceToClosestPlayer) {
        return true;
    }

    /** canPickUpLoot */
    public boolean func_98052_bS() {
        return canPickUpLoot;
    }

    /** getExperiencePoints for the killing player. */
    protected int func_70693_a(PlayerEntity player) {
        // Unlike Minecraft, which adds 1 to 3 points for each equipped stack whose drop chance is
        // at most 1, this stub gives the experience value alone.
        return field_70728_aV;
    }

    /** The experience dropped when a player kills this mob: func_70693_a. */
    @Override
    protected int getExperienceDropped(@Nullable PlayerEntity player) {
        return func_70693_a(player);
    }

    /** setDropChance for an equipment slot. */
    public void func_184642_a(EquipmentSlotType slot, float chance) {
        switch (slot) {
            case MAINHAND:
                inventoryHandsDropChances[0] = chance;
                break;
            case OFFHAND:
                inventoryHandsDropChances[1] = chance;
                break;
            default:
                inventoryArmorDropChances[slot.func_188454_b()] = chance;
        }
    }

    public float getDropChance(EquipmentSlotType slot) {
        switch (slot) {
            case MAINHAND:
                return inventoryHandsDropChances[0];
            case OFFHAND:
                return inventoryHandsDropChances[1];
            default:
                return inventoryArmorDropChances[slot.func_188454_b()];
        }
    }

    /** enablePersistence */
    public void func_110163_bv() {
        this.persistenceRequired = true;
    }

    public boolean isPersistenceRequired() {
        return persistenceRequired;
    }

    /** setNoAI */
    public void func_94061_f(boolean noAI) {
        this.noAI = noAI;
    }

    @Override
    protected boolean isAIActive() {
        return !noAI;
    }

    /**
     * A melee attack: the ATTACK_DAMAGE value through the target's func_70097_a with a mob damage
     * source. Returns whether it landed.
     */
    public boolean attackEntityAsMob(Entity target) {
        // Unlike Minecraft, this stub adds no enchantment damage, knockback, fire or shield
        // disabling.
        float damage = (float) getAttributeValue(Attributes.field_233823_f_);
        func_184609_a(net.minecraft.util.Hand.MAIN_HAND);
        return target.func_70097_a(DamageSource.func_76358_a(this), damage);
    }

    /**
     * Equipment drops: each stack drops if a player hit recently (or its chance is above 1) and a
     * roll, raised by looting, is under its chance; a vanishing-cursed stack never drops.
     */
    @Override
    protected void dropSpecialItems(DamageSource source, int looting, boolean recentlyHit) {
        super.dropSpecialItems(source, looting, recentlyHit);
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            ItemStack stack = getItemStackFromSlot(slot);
            float chance = getDropChance(slot);
            boolean guaranteed = chance > 1.0F;
            if (!stack.func_190926_b()
                && EnchantmentHelper.func_77506_a(Enchantments.field_190940_C, stack) == 0
                && (recentlyHit || guaranteed)
                && Math.max(rand.nextFloat() - looting * 0.01F, 0.0F) < chance) {
                if (!guaranteed && stack.isDamageable()) {
                    int max = stack.getMaxDamage();
                    stack.func_196085_b(max - rand.nextInt(1 + rand.nextInt(Math.max(max - 3, 1))));
                }
                entityDropItem(stack);
                func_184201_a(slot, ItemStack.field_190927_a);
            }
        }
    }
}
