/*
 * Defines a boss mob, built on the husk, that spawns fully equipped, shows a purple boss bar to
 * players who track it, and fights players at melee range. The entity class sets up gear,
 * attributes and AI goals. The nested event handler adds the rest on the server: it scales and
 * caps incoming damage, heals one point every 20 ticks, and briefly ignores attacks after a hit.
 * Those last two share a per-entity counter stored under the tag key "hRTR". Each hit sets the
 * counter, each update lowers it, and the attack check reads it.
 */
package com.teltavel.woh.heaven_block.entity;

import com.teltavel.woh.heaven_block.init.ModEntities;
import com.teltavel.woh.heaven_block.init.ModItems;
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

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class SwordGuardianEntity extends HuskEntity {
    /**
     * The bar's title starts as the display name at field initialisation and is set again in the
     * constructor, after the custom name has been applied.
     */
    private final ServerBossInfo bossInfo = new ServerBossInfo(this.func_145748_c_(), BossInfo.Color.PURPLE, BossInfo.Overlay.NOTCHED_6);

    /**
     * Runs the full setup: name, persistence, enchanted sword and armour, and a drop chance of
     * zero on all six slots, so none of this gear is dropped.
     */
    public SwordGuardianEntity(EntityType<? extends HuskEntity> type, World world) {
        super(type, world);
        field_70728_aV = 90;
        field_70138_W = 0.6f;
        func_94061_f(false);
        func_200203_b(new StringTextComponent(TextFormatting.GRAY + "Scar"));
        bossInfo.func_186739_a(func_145748_c_());
        func_174805_g(true);
        func_110163_bv();

        ItemStack sword= new ItemStack(ModItems.WITHERIZED_DIAMOND_SWORD.get(),1);
        sword.func_77966_a(Enchantments.field_77334_n,2);
        sword.func_77966_a(Enchantments.field_185302_k,5);

        ItemStack helmet=new ItemStack(Items.field_151028_Y,1);
        ItemStack chestplate=new ItemStack(Items.field_151030_Z,1);
        ItemStack leggings=new ItemStack(Items.field_151165_aa,1);
        ItemStack boots=new ItemStack(Items.field_151167_ab,1);

        helmet.func_77966_a(Enchantments.field_180310_c,1);
        chestplate.func_77966_a(Enchantments.field_180310_c,4);
        leggings.func_77966_a(Enchantments.field_180310_c,1);
        boots.func_77966_a(Enchantments.field_180310_c,1);

        this.func_184201_a(EquipmentSlotType.MAINHAND,sword);
        this.func_184201_a(EquipmentSlotType.HEAD,helmet);
        this.func_184201_a(EquipmentSlotType.CHEST,chestplate);
        this.func_184201_a(EquipmentSlotType.LEGS,leggings);
        this.func_184201_a(EquipmentSlotType.FEET,boots);

        this.func_184642_a(EquipmentSlotType.MAINHAND,0);
        this.func_184642_a(EquipmentSlotType.OFFHAND,0);
        this.func_184642_a(EquipmentSlotType.HEAD,0);
        this.func_184642_a(EquipmentSlotType.CHEST,0);
        this.func_184642_a(EquipmentSlotType.LEGS,0);
        this.func_184642_a(EquipmentSlotType.FEET,0);
    }

    /**
     * This constructor only calls super, so entities created through it get none of the name, gear
     * or persistence setup of the other constructor.
     */
    public SwordGuardianEntity(FMLPlayMessages.SpawnEntity spawnEntity, World world) {
        super(ModEntities.SWORD_GUARDIAN.get(), world);
    }

    public static void init(){

    }

    /**
     * Players are added to the boss bar when they start tracking this entity and removed in the
     * matching override below, so only nearby players see it.
     */
    @Override
    public void func_184178_b(ServerPlayerEntity serverPlayer) {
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
        // Bar fill is current health over maximum health, e.g. 150 / 300 = 0.5 shows the bar half
        // full.
        this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
        super.func_70619_bc();
    }


    @Override
    public boolean func_213397_c(double distance) {
        return false;
    }

    protected int func_70693_a(PlayerEntity player) {
        return 90;
    }
    @MethodsReturnNonnullByDefault
    public static AttributeModifierMap.MutableAttribute func_234342_eQ_() {
        return MonsterEntity.func_233666_p_ ()
                .func_233815_a_ ( Attributes.field_233819_b_, 64.0D )
                .func_233815_a_ ( Attributes.field_233821_d_, 0.23D )
                .func_233815_a_ ( Attributes.field_233818_a_, 300.0D )
                .func_233815_a_ ( Attributes.field_233823_f_, 25.0D )
                .func_233815_a_ ( Attributes.field_233826_i_, 20.0D )
                .func_233814_a_ ( Attributes.field_233829_l_ );
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // Goals with lower numbers have higher priority. Melee (1) outranks looking (4), swimming
        // (5) and wandering (6). Targeting goals go in the separate target selector.
        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal( this, 1.2D, false)
        {
            protected double func_179512_a(LivingEntity attackTarget) {
                // Reach is a squared distance, so it grows with the target's size. A target of
                // width 0.6 gives 4.5 + 0.36 = 4.86.
                return 4.5D + attackTarget.func_213311_cf() * attackTarget.func_213311_cf();
            }
        });
        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, PlayerEntity.class, false));
        this.field_70715_bh.func_75776_a(3, new HurtByTargetGoal(this));
        this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
        this.field_70714_bg.func_75776_a(5, new SwimGoal(this));
        this.field_70714_bg.func_75776_a( 6, new RandomWalkingGoal( this, 1.0D));
    }

    public boolean func_98052_bS() {
        return false;
    }

    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    public SoundEvent func_184601_bQ(DamageSource damageSource) {
        return SoundEvents.field_187543_bD;
    }

    public SoundEvent func_184615_bR() {
        return SoundEvents.field_187661_by;
    }

    @Mod.EventBusSubscriber
    public static class SwordGuardianEventHandler{
        @SubscribeEvent
        public static void onGuardianUpdate(LivingEvent.LivingUpdateEvent event) {
            if (event.getEntity() == null) {
                return;
            }
            // The handler receives every living entity's update, so all other entities are
            // filtered out here.
            if (!(event.getEntity() instanceof SwordGuardianEntity)||event.getEntity()==null) {
                return;
            }
            SwordGuardianEntity boss = (SwordGuardianEntity) event.getEntity();
            // Client-side updates are skipped, so the counter and the healing run only on the
            // server copy.
            if(event.getEntity().field_70170_p.func_201670_d() || event.getPhase() == null)
                return;

            // "hRTR" counts down the ticks since the boss was last hurt
            if (TagHelper.entityGetOrCreate.getLong(boss, "hRTR") > 0 ) {
                TagHelper.entityGetOrCreate.putLong(boss, "hRTR", TagHelper.entityGetOrCreate.getLong(boss, "hRTR") - 1);
            }
            if (TagHelper.entityGetOrCreate.getLong(boss, "hRTR") > 20) {
                TagHelper.entityGetOrCreate.putLong(boss, "hRTR",20);
            }
            // Heals one point every 20 ticks. It only does so while the entity is alive and above
            // 1 health, so an entity at 1 health or less does not recover.
            if (boss.field_70173_aa % 20 == 0) {
                if (boss.func_110143_aJ() > 1&&boss.func_70089_S()) {
                    boss.func_70606_j(boss.func_110143_aJ() + 1);
                }
            }
        }
        @SubscribeEvent
        public static void onGuardianDamage(LivingHurtEvent event) {
            if (event.getEntity() instanceof SwordGuardianEntity) {
                SwordGuardianEntity boss = (SwordGuardianEntity) event.getEntity();
                // Damage is reduced by 20% and then capped at 30, e.g. 50 becomes 40 and then 30,
                // while 20 becomes 16.
                event.setAmount(event.getAmount()*0.8f);
                if (event.getAmount() > 30) {
                    event.setAmount(30f);
                }
                // Each hit resets the counter to 15, which the update handler counts down by one
                // per server tick.
                TagHelper.entityGetOrCreate.putLong(boss, "hRTR", 15 );
            }
        }
        @SubscribeEvent
        public static void onGuardianDamage(LivingAttackEvent event) {

            // attacks are ignored for a few ticks right after being hurt
            if (event.getEntity() instanceof SwordGuardianEntity) {
                SwordGuardianEntity boss = (SwordGuardianEntity) event.getEntity();
                // An attack is cancelled while the counter is 11 or more. Starting from 15, about
                // the first five ticks after a hit ignore new attacks, and damage can land again
                // from the sixth tick on.
                if(TagHelper.entityGetOrCreate.getLong(boss, "hRTR")-10>0){
                    event.setCanceled(true);
                }
            }


        }
    }

}
