/*
 * Implements a husk-based boss named Abel, summoned by the shrine block. It wears fixed netherite
 * gear that it never drops, it never despawns, and it shows a boss bar to the players tracking it.
 * Its attributes and goals make it a heavily armoured melee fighter that hunts players. A Forge
 * event subscriber shares a countdown stored in the entity's tag under "hRTR": each hurt event
 * reduces the damage and sets the countdown to 15, each server update lowers it by one, and attack
 * events are cancelled while it is above 10. The same update handler also restores one health
 * point every 20 ticks.
 */
package com.teltavel.woh.heaven_block.entity;

import com.teltavel.woh.heaven_block.init.ModEntities;
import com.teltavel.woh.heaven_block.util.TagHelper;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.HuskEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.BossInfo;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.FMLPlayMessages;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ArmorGuardianEntity extends HuskEntity {
    /**
     * Field initializers run before the constructor body, so the bar first takes the display name
     * as it is before the custom name is set.
     */
    private final ServerBossInfo bossInfo = new ServerBossInfo(func_145748_c_(), BossInfo.Color.WHITE, BossInfo.Overlay.NOTCHED_6);

    public ArmorGuardianEntity(EntityType<? extends HuskEntity> type, World world) {
        super(type, world);
        // Sets experience reward 100, step height 0.6, AI enabled, a visible gray custom name and
        // persistence.
        this.field_70728_aV = 100;
        this.field_70138_W = 0.6F;
        this.func_94061_f(false);
        this.func_200203_b(new StringTextComponent(TextFormatting.GRAY + "Abel"));
        // Refreshes the bar title so it shows the custom name set just above.
        this.bossInfo.func_186739_a(func_145748_c_());
        this.func_174805_g(true);
        this.func_110163_bv();
        ItemStack helmet = new ItemStack(Items.field_234763_ls_, 1);
        ItemStack chestplate = new ItemStack(Items.field_234764_lt_, 1);
        ItemStack leggings = new ItemStack(Items.field_234765_lu_, 1);
        ItemStack boots = new ItemStack(Items.field_234766_lv_, 1);
        ItemStack sword = new ItemStack(Items.field_151040_l, 1);
        sword.func_77966_a(Enchantments.field_185302_k, 1);
        sword.func_77966_a(Enchantments.field_77334_n, 1);
        helmet.func_77966_a(Enchantments.field_180310_c, 5);
        chestplate.func_77966_a(Enchantments.field_180310_c, 5);
        leggings.func_77966_a(Enchantments.field_180310_c, 5);
        boots.func_77966_a(Enchantments.field_180310_c, 5);
        //装备
        this.func_184201_a(EquipmentSlotType.MAINHAND, sword);
        this.func_184201_a(EquipmentSlotType.HEAD, helmet);
        this.func_184201_a(EquipmentSlotType.CHEST, chestplate);
        this.func_184201_a(EquipmentSlotType.LEGS, leggings);
        this.func_184201_a(EquipmentSlotType.FEET, boots);
        // All six drop chances are 0, offhand included, so killing the boss never drops its
        // equipment.
        this.func_184642_a(EquipmentSlotType.MAINHAND, 0.0F);
        this.func_184642_a(EquipmentSlotType.OFFHAND, 0.0F);
        this.func_184642_a(EquipmentSlotType.HEAD, 0.0F);
        this.func_184642_a(EquipmentSlotType.CHEST, 0.0F);
        this.func_184642_a(EquipmentSlotType.LEGS, 0.0F);
        this.func_184642_a(EquipmentSlotType.FEET, 0.0F);
    }

    /**
     * Network spawn path: it only calls super, so no name, gear or drop chances are set here.
     */
    public ArmorGuardianEntity(FMLPlayMessages.SpawnEntity spawnEntity, World world) {
        super(ModEntities.ARMOR_GUARDIAN.get(), world);
    }

    public static void init() {
    }

    /**
     * Distance-based despawning is always refused, which adds to the persistence set in the
     * constructor.
     */
    public boolean func_213397_c(double distance) {
        return false;
    }

    /**
     * Gives 100 experience whichever player is credited.
     */
    protected int func_70693_a(PlayerEntity player) {
        return 100;
    }

    //boss血条设置
    @Override
    public void func_184178_b(ServerPlayerEntity serverPlayer) {
        // The bar is shown only to players who start tracking this entity and is removed when they
        // stop.
        this.bossInfo.func_186760_a(serverPlayer);
        super.func_184178_b(serverPlayer);
    }

    @Override
    public void func_184203_c(ServerPlayerEntity serverPlayer) {
        this.bossInfo.func_186761_b(serverPlayer);
        super.func_184203_c(serverPlayer);
    }

    @Override
    public void func_70619_bc() {
        // Bar fill is health over max health; for example, 150 of 300 health shows half the bar.
        this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
        super.func_70619_bc();
    }

    @MethodsReturnNonnullByDefault
    public static AttributeModifierMap.MutableAttribute func_234342_eQ_() {
        // Follow range 64, speed 0.23, max health 300, attack damage 15, armour 20 and toughness
        // 20. Zombie spawn reinforcements is added with its default value.
        return MonsterEntity.func_233666_p_()
            .func_233815_a_(Attributes.field_233819_b_, 64.0)
            .func_233815_a_(Attributes.field_233821_d_, 0.23)
            .func_233815_a_(Attributes.field_233818_a_, 300)
            .func_233815_a_(Attributes.field_233823_f_, 15)
            .func_233815_a_(Attributes.field_233826_i_, 20)
            .func_233815_a_(Attributes.field_233827_j_, 20)
            .func_233814_a_(Attributes.field_233829_l_);
    }

    @Override
    protected void func_184651_r() {
        // Goals from the superclass stay registered, and the ones below are added alongside them.
        super.func_184651_r();
        //AI
        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2D, false) {
            // Reach is squared distance. Against a target 0.6 wide it is 4.5 + 0.36 = 4.86, about
            // 2.2 blocks.
            protected double func_179512_a(LivingEntity entity) {
                return 4.5D + entity.func_213311_cf() * entity.func_213311_cf();
            }
        });
        // Targets the nearest player without requiring line of sight.
        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, PlayerEntity.class, false));
        this.field_70715_bh.func_75776_a(3, new HurtByTargetGoal(this));
        this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
        this.field_70714_bg.func_75776_a(5, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(6, new RandomWalkingGoal(this, 1.0D));
    }

    /**
     * Refuses to pick up loot, so its fixed gear is never swapped out.
     */
    public boolean func_98052_bS() {
        return false;
    }

    //怪物类型
    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    //音效
    public SoundEvent func_184601_bQ(DamageSource damageSource) {
        // The same hurt sound is played for every damage source.
        return SoundEvents.field_187543_bD;
    }

    public SoundEvent func_184615_bR() {
        return SoundEvents.field_187661_by;
    }

    /**
     * Registered on the Forge event bus; the static handlers receive events for every living
     * entity and filter for this type.
     */
    @Mod.EventBusSubscriber
    public static class ArmorGuardianEventHandler {
        @SubscribeEvent
        public static void onGuardianUpdate(LivingEvent.LivingUpdateEvent event) {
            if (event.getEntity() == null) {
                return;
            }
            // The handler returns on the client side, so the countdown and healing run only on the
            // server.
            if (event.getEntity() instanceof ArmorGuardianEntity && event.getEntity() != null) {
                ArmorGuardianEntity boss = (ArmorGuardianEntity) event.getEntity();
                if (boss.field_70170_p.func_201670_d() || event.getPhase() == null) {
                    return;
                }
                // The countdown falls by one per update and stops at 0.
                if (TagHelper.entityGetOrCreate.getLong(boss, "hRTR") > 0L) {
                    TagHelper.entityGetOrCreate.putLong(boss, "hRTR",
                        TagHelper.entityGetOrCreate.getLong(boss, "hRTR") - 1L);
                }
                // Caps the countdown at 20, which bounds how long the guardian can stay immune.
                if (TagHelper.entityGetOrCreate.getLong(boss, "hRTR") > 20L) {
                    TagHelper.entityGetOrCreate.putLong(boss, "hRTR", 20L);
                }
                // Every 20 ticks a living boss with more than 1 health gains 1. Health set above
                // the maximum is clamped by the entity, so a full-health boss stays at 300.
                if (boss.field_70173_aa % 20 == 0 &&
                    boss.func_110143_aJ() > 1 &&
                    boss.func_70089_S()) {
                    boss.func_70606_j(boss.func_110143_aJ() + 1);
                }
            }
        }

        @SubscribeEvent
        public static void onGuardianDamage(LivingHurtEvent event) {
            if (event.getEntity() instanceof ArmorGuardianEntity) {
                ArmorGuardianEntity boss = (ArmorGuardianEntity) event.getEntity();
                // Damage is scaled by 0.8, capped at 30, then scaled by 0.9, so no hit deals more
                // than 27. For example, 50 becomes 40, then 30, then 27, while 20 becomes 16, then
                // 14.4.
                event.setAmount(event.getAmount() * 0.8F);
                if (event.getAmount() > 30.0F) {
                    event.setAmount(30.0F);
                }
                event.setAmount(event.getAmount() * 0.9F);
                // Each landed hit restarts the immunity countdown at 15.
                TagHelper.entityGetOrCreate.putLong(boss, "hRTR", 15L);
            }
        }

        @SubscribeEvent
        public static void onGuardianDamage(LivingAttackEvent event) {
            if (event.getEntity() instanceof ArmorGuardianEntity) {
                ArmorGuardianEntity boss = (ArmorGuardianEntity) event.getEntity();
                // attacks are ignored during the first ticks after the last hit
                if (TagHelper.entityGetOrCreate.getLong(boss, "hRTR") - 10L > 0L) {
                    event.setCanceled(true);
                }
            }
        }
    }
}
