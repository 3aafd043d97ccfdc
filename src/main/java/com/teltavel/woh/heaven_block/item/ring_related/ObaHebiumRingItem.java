/*
 * Builds a ring item whose behaviour turns on a boolean "ring_activated" tag stored on the stack.
 * Sneak-use flips the tag, and most other methods read it. While the tag is set, the item hooks
 * refill the holder, strike or remove targets and pull item and orb entities to the player, and
 * the inventory tick keeps the holding player's state pinned. The nested ObaHebun subscriber
 * tracks players by a name-plus-side key in one shared synchronized list. Its tick handler adds
 * the key, applies buffs while the key stays and restores base values once no active ring is left.
 * The other handlers cancel harm to tracked players and let ring or hebium tool holders hit
 * harder, break any block and get extra drops.
 */
package com.teltavel.woh.heaven_block.item.ring_related;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.heaven_block.util.TagHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.DeathScreen;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.monster.GhastEntity;
import net.minecraft.entity.monster.ShulkerEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.StrayEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.item.TieredItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class ObaHebiumRingItem extends TieredItem {
    public ObaHebiumRingItem() {
        // The anonymous tier is built only here, and each of its getters returns a fixed value
        // with no state.
        super(new IItemTier() {
            @Override
            public int func_200926_a() {
                return Integer.MAX_VALUE; //Maximum uses
            }
            @Override
            public float func_200928_b() {
                return -1F; //Efficiency
            }
            @Override
            public float func_200929_c() {
                // Any attack damage sum built by adding this bonus is also positive infinity under
                // float arithmetic.
                return Float.POSITIVE_INFINITY; //Attack Damage Bonus
            }
            @Override
            public int func_200925_d() {
                return Integer.MAX_VALUE; //Harvest Level
            }
            @Override
            public int func_200927_e() {
                return 127; //Enchantability
            }
            @Override
            public Ingredient func_200924_f() {
                return Ingredient.func_193369_a(new ItemStack(ModItems.HEBIUM_INGOT.get()));
                // Repair material
            }
        }, new Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_200917_a(1).func_234689_a_().func_208103_a(Rarity.EPIC));
    }

    @Override
    public float func_150893_a(ItemStack stack, BlockState state) {
        // Returns -1 for every stack and block state, the same value as the tier's efficiency.
        return -1F;
    }


    @Override
    public boolean func_150897_b(BlockState state) {
        // Returns true for every block state, so this check never excludes a block.
        return true;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity holder) {
        // Attaches an empty tag when the stack has none; a fresh tag reads the flag as false, so a
        // new ring counts as inactive.
        CompoundNBT tags = stack.func_77978_p();
        if (tags == null) {
            tags = new CompoundNBT();
            stack.func_77982_d(tags);
        } if (tags.func_74767_n("ring_activated")) {
            // An active ring gives true only while func_225608_bj_ is false, the same check the
            // use toggle treats as sneaking; an inactive ring always gives true.
            return !holder.func_225608_bj_();
        }return true;
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        World world = entity.field_70170_p;
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            // Built the same way in the left-click and hit hooks: the player is the source, and
            // three modifier calls are chained onto it.
            final DamageSource ultimate = DamageSource.func_76365_a(player).func_76348_h().func_151518_m().func_76359_i();
            // Searches the player's bounding box grown by 128 on every axis; copying into a new
            // ArrayList lets the player be removed without touching the list the world returned.
            @SuppressWarnings("ConstantConditions") List<Entity> nearbyEntities = new ArrayList<>(player.field_70170_p.func_72839_b(player, player.func_174813_aQ().func_186662_g(128.0D)));
            List<Entity> items = new ArrayList<>();
            // Keeps the swinger out of the strike loop. The inequality check inside the loop
            // covers the same case again.
            nearbyEntities.remove(player);
            CompoundNBT tags = stack.func_77978_p();
            if (tags == null) {
                tags = new CompoundNBT();
                stack.func_77982_d(tags);
            } if (tags.func_74767_n("ring_activated")) if (player.func_225608_bj_()) {
                // Played once per swing at the player's position, before the loop, not once per
                // target.
                player.field_70170_p.func_184134_a(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), ModSounds.HEAVENLY_SMITE_SFX.get(), SoundCategory.MASTER, 0.6F, 1.0F, false);
                for (Entity nearby : nearbyEntities) {
                    if (nearby == null)
                        continue; // If the entity is null, don't execute any of this code.
                    // Entities whose func_70068_e value from the player exceeds 4761.0 are not
                    // struck. Orbs and item entities among them are still gathered further down,
                    // with no distance bound in this branch.
                    if (player.func_70068_e(nearby) <= 4761.0) {
                        if (nearby != player && !(nearby instanceof ExperienceOrbEntity) && !(nearby instanceof ItemEntity)) {
                            // Each struck target refills the player again: health goes to
                            // func_110138_aP, both food values rise to at least 20, and then
                            // func_75113_a(-20.0F) is applied.
                            player.func_70606_j(player.func_110138_aP());
                            if (player.func_71024_bL().func_75116_a() < 20) {
                                player.func_71024_bL().func_75114_a(20);
                            } if (player.func_71024_bL().func_75115_e() < 20.0F) {
                                player.func_71024_bL().func_75119_b(20.0F);
                            }
                            player.func_71024_bL().func_75113_a(-20.0F);
                            // Both hooks receive the target before the kill attempt, while it is
                            // still in the world.
                            player.func_71009_b(nearby);
                            player.func_71047_c(nearby);
                            // Whatever tryKill does, the bolt and the removal calls after it run
                            // on every struck target anyway.
                            ModHelper.tryKill(nearby, ultimate);
                            LightningBoltEntity bolt = EntityType.field_200728_aG.func_200721_a(nearby.field_70170_p);
                            // The assert only runs when assertions are enabled. Without them, a
                            // null bolt would fail on the next call instead.
                            assert bolt != null;
                            //noinspection deprecation
                            bolt.func_233576_c_(Vector3d.func_237492_c_(new Vector3i(nearby.func_226277_ct_(),
                                    nearby.func_226278_cu_(), nearby.func_226281_cx_())));
                            bolt.func_233623_a_(true);
                            nearby.field_70170_p.func_217376_c(bolt);
                            // Resets the target's tick counter and then runs three removal calls
                            // in a row. Each of them runs even if tryKill already took the target
                            // out.
                            nearby.field_70173_aa = 0;
                            nearby.onRemovedFromWorld();
                            nearby.func_70106_y();
                            nearby.remove(true);
                        } }
                    // Outside the distance check, so in strike mode every orb and item entity
                    // inside the 128 box is gathered.
                    if (nearby instanceof ExperienceOrbEntity || nearby instanceof ItemEntity)
                        items.add(nearby); }
            } else for (Entity nearby : nearbyEntities) {
                // In gather mode only orbs and item entities with func_70068_e at most 100.0 are
                // collected, and nothing is harmed.
                if (nearby instanceof ExperienceOrbEntity || nearby instanceof ItemEntity) { if (player.func_70068_e(nearby) <= 100.0)
                    items.add(nearby); } }
            // Moving happens only when func_201670_d is false. A client-side swing still builds
            // the list but leaves every entity in place.
            if (!player.field_70170_p.func_201670_d()) {
                for (Entity item: items) {
                    if (item instanceof ItemEntity) {
                        ((ItemEntity) item).func_174868_q();
                        item.func_70107_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
                    } if (item instanceof ExperienceOrbEntity) {
                        ExperienceOrbEntity xp = (ExperienceOrbEntity) item;
                        // Zeroed again before every orb, so whatever the previous orb's
                        // func_70100_b_ call left in the field does not carry into the next one.
                        player.field_71090_bL = 0; //xpCooldown
                        xp.func_70100_b_(player);
                        xp.func_70107_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
                    } } } }
        // True on a server world and false otherwise, the same on every branch above.
        return !world.field_72995_K && world instanceof ServerWorld;
    }

    /**
     * Sneak plus use toggles the ring. Both branches read the flag before the last line flips it,
     * so only one branch runs per use: the first when switching on, the second when switching off.
     * Without sneaking the result is FAIL and nothing changes.
     */
    public ActionResult<ItemStack> func_77659_a(final World world, final PlayerEntity player, final Hand hand) {
        // The stack is read before any change; the returned ActionResult reads the hand again.
        final ItemStack stack = player.func_184586_b(hand);
        if (player.func_225608_bj_()) {
            double x = player.func_226277_ct_();
            double y = player.func_226278_cu_();
            double z = player.func_226281_cx_();
            // Cleared on every sneaking use, before the tag is even checked.
            player.field_82175_bq = false;
            CompoundNBT tags = stack.func_77978_p();
            if (tags == null) {
                tags = new CompoundNBT();
                stack.func_77982_d(tags);
            }
            // Switching on. State changes happen on both sides, the sound plays on both, and the
            // bold ON message is sent only when func_201670_d is false.
            if (!tags.func_74767_n("ring_activated")) {
                // canUpdate(true), field_70725_aQ at -1, an infinite func_110149_m value and full
                // health are the same values the tick handler and inventory tick keep applying.
                // Setting them here makes them hold before the next tick.
                player.canUpdate(true);
                player.field_70725_aQ = -1;
                player.func_110149_m(Float.POSITIVE_INFINITY);
                player.func_70606_j(player.func_110138_aP());
                LightningBoltEntity bolt = EntityType.field_200728_aG.func_200721_a(world);
                assert bolt != null;
                //noinspection deprecation
                bolt.func_233576_c_(Vector3d.func_237491_b_(new Vector3i(x, y, z)));
                bolt.func_233623_a_(true);
                world.func_217376_c(bolt);
                if (world instanceof World && !world.func_201670_d()) {
                    world.func_184134_a(x, y, z, ModSounds.BOSS_SIGN_SFX.get(), SoundCategory.MASTER, 0.6F, 1.0F, false);
                    player.func_146105_b(new StringTextComponent("ON").func_240699_a_(TextFormatting.BOLD), false);
                } else world.func_184134_a(x, y, z, ModSounds.BOSS_SIGN_SFX.get(), SoundCategory.MASTER, 0.6F, 1.0F, false); }
            if (tags.func_74767_n("ring_activated")) {
                // Switching off writes fixed base values: 1.0 for field_233823_f_, 0.0 for
                // field_233820_c_, and the registered defaults for swim speed and reach. This
                // undoes the 20, 4.0 and 11-or-more values the tick handler keeps while the key is
                // tracked.
                Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111128_a(1.0);
                Objects.requireNonNull(player.func_110148_a(ForgeMod.SWIM_SPEED.get())).func_111128_a(ForgeMod.SWIM_SPEED.get().func_111110_b());
                Objects.requireNonNull(player.func_110148_a(ForgeMod.REACH_DISTANCE.get())).func_111128_a(ForgeMod.REACH_DISTANCE.get().func_111110_b());
                Objects.requireNonNull(player.func_110148_a(Attributes.field_233820_c_)).func_111128_a(0.0);
                // allowFlying and the second ability flag are cleared only when neither
                // func_184812_l_ nor func_175149_v holds.
                if (!player.func_184812_l_() && !player.func_175149_v()) {
                    player.field_71075_bZ.field_75101_c = false;
                    player.field_71075_bZ.field_75100_b = false;
                } player.canUpdate(true);
                // Removes five of the effects the tick handler grants. field_76424_c and
                // field_76430_j are left alone; they were given for only 18 ticks and run out by
                // themselves.
                player.func_195063_d(Effects.field_76428_l);
                player.func_195063_d(Effects.field_76429_m);
                player.func_195063_d(Effects.field_76422_e);
                player.func_195063_d(Effects.field_76432_h);
                player.func_195063_d(Effects.field_76439_r);
                // Drops the infinite func_110149_m value back to 0.
                player.func_110149_m(0.0F);
                if (world instanceof World && !world.func_201670_d()) {
                    player.func_146105_b(new StringTextComponent("OFF").func_240699_a_(TextFormatting.BOLD), false);
                    world.func_184134_a(x, y, z, ModSounds.BOSS_OFF_SIGN_SFX.get(), SoundCategory.NEUTRAL, 0.3F, 1.0F, false);
                } else world.func_184134_a(x, y, z, ModSounds.BOSS_OFF_SIGN_SFX.get(), SoundCategory.NEUTRAL, 0.3F, 1.0F, false); }
            // Written to the stack's own tag in place, so every other method that reads this stack
            // sees the new value.
            tags.func_74757_a("ring_activated", !tags.func_74767_n("ring_activated"));
        // Sneaking uses return PASS with whatever is in the hand now; a use without sneaking
        // returns FAIL and leaves the tag untouched.
        return new ActionResult<>(ActionResultType.PASS, player.func_184586_b(hand)); } return new ActionResult<>(ActionResultType.FAIL, player.func_184586_b(hand)); }

    @Override
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slotType) {
        // Only the main hand gets the extra modifiers; every other slot gets the parent's map
        // unchanged.
        if (slotType == EquipmentSlotType.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // The parent's entries are added first, so the tier-based modifiers stay alongside the
            // three added here.
            builder.putAll(super.func_111205_h(slotType));
            builder.put(Attributes.field_233823_f_,
                    new AttributeModifier(field_111210_e, "Oba Hebun Modifier", Double.POSITIVE_INFINITY, AttributeModifier.Operation.ADDITION));
            // This modifier and the reach one share the field_185050_h id, but they sit on
            // different attributes.
            builder.put(Attributes.field_233825_h_,
                    new AttributeModifier(field_185050_h, "Oba Hebun Modifier", Double.POSITIVE_INFINITY, AttributeModifier.Operation.ADDITION));
            builder.put(ForgeMod.REACH_DISTANCE.get(),
                    new AttributeModifier(field_185050_h, "Oba Hebun Modifier", 10.0, AttributeModifier.Operation.ADDITION));
            return builder.build();
        } return super.func_111205_h(slotType);
    }

    @Override
    public void func_77663_a(final ItemStack stack, final World world, final Entity entity, final int slot, final boolean selected) {
        // The map is read once. Each removal writes the shrunk map back, so when both enchantments
        // are present the second write also carries the first removal.
        Map<Enchantment, Integer> ench = EnchantmentHelper.func_82781_a(stack);
        {
            // start() is called on the global bus on every inventory tick, and again at the top of
            // the player tick handler.
            MinecraftForge.EVENT_BUS.start();
            if (ench.containsKey(Enchantments.field_190941_k)) {
                ench.remove(Enchantments.field_190941_k);
                EnchantmentHelper.func_82782_a(ench, stack);
            }
            if (ench.containsKey(Enchantments.field_190940_C)) {
                ench.remove(Enchantments.field_190940_C);
                EnchantmentHelper.func_82782_a(ench, stack);
            }
            CompoundNBT tags = stack.func_77978_p();
            if (tags == null) {
                tags = new CompoundNBT();
                stack.func_77982_d(tags);
            } if (entity instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) entity;
                // Fetched only on a client-side world. On the server minecraft stays null and the
                // screen block is skipped.
                Minecraft minecraft = world.field_72995_K ? Minecraft.func_71410_x() : null;
                if (tags.func_74767_n("ring_activated")) {
                    // Forces the counter up to 98 when func_70608_bn holds and the value is lower;
                    // higher values are left alone.
                    if (player.func_70608_bn() && player.field_71076_b < 98)
                        player.field_71076_b = 98; //sleepTimer
                    // field_184617_aD is raised to 100,000,000 whenever it falls below that;
                    // anything already higher is kept.
                    final int chargedTicks = 100000000;
                    if (player.field_184617_aD < chargedTicks) {
                        // A death screen is closed and cleared on the client while the ring is
                        // active; the server side has no screen.
                        player.field_184617_aD = chargedTicks;
                    } if (minecraft != null && minecraft.field_71462_r instanceof DeathScreen) {
                        //noinspection ConstantConditions
                        minecraft.field_71462_r.func_231175_as__();
                        //noinspection ConstantConditions
                        minecraft.field_71462_r.func_231164_f_();
                        // Setting the field to null after closing the screen leaves no screen
                        // reference behind on this client.
                        minecraft.field_71462_r = null;
                    }
                    // field_233818_a_ base is only raised, never lowered. Health is set after the
                    // raise, so func_110138_aP already reflects it.
                    if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 20D) Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111128_a(20D);
                    player.func_70606_j(player.func_110138_aP());
                    player.func_110149_m(Float.POSITIVE_INFINITY);
                    player.field_70738_aO = -1; //maxHurtTime
                    player.field_70737_aN = -1; //hurtTime
                    player.func_70604_c(null); //setRevengeTarget
                    player.func_230246_e_(null);
                    player.field_70133_I = false; //velocityChanged
                    // Any single check is enough to run the revive path, including NaN health or a
                    // non-negative field_70725_aQ.
                    if (!player.func_70089_S() || Float.isNaN(player.func_110143_aJ()) || player.field_70128_L || player.func_213283_Z() == Pose.DYING || Float.isNaN(player.func_110143_aJ()) || player.func_233643_dh_() || player.field_70725_aQ >= 0) {
                        // Basically an emergency resurrection if player dies.
                        player.func_71004_bE();
                        // The player is added to its world again with func_217376_c, before
                        // revive() and onAddedToWorld() run.
                        player.field_70170_p.func_217376_c(player);
                        player.revive();
                        player.onAddedToWorld();
                        player.func_213301_b(Pose.STANDING); //setPose (Changes player model)
                    }
                    // Done after the revive block, so even a revived player ends the tick with
                    // field_70725_aQ at -1, full health and an infinite func_110149_m value.
                    player.field_70725_aQ = -1;
                    player.func_70606_j(player.func_110138_aP());
                    player.func_110149_m(Float.POSITIVE_INFINITY);
                } } stack.func_196085_b(0);
            // Written only when the key is absent or false, so the tag is not rewritten on every
            // tick.
            if (!stack.func_196082_o().func_74767_n("Unbreakable")) {
                //noinspection ConstantConditions
                stack.func_196082_o().func_74757_a("Unbreakable", true);
            } if (stack.func_196082_o().func_74771_c("HideFlags") < 4) {
                // This hides unbreakable status.
                //noinspection ConstantConditions
                stack.func_196082_o().func_74774_a("HideFlags", (byte) 4);
            } super.func_77663_a(stack, world, entity, slot, selected);
        } }

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean func_77636_d(final ItemStack stack) {
        if (stack.func_77978_p() == null)
            stack.func_77982_d(new CompoundNBT());
        if (stack.func_77978_p() != null)
            return stack.func_77978_p().func_74767_n("ring_activated");
        return false;
    }

    @Override
    public boolean func_77644_a(final ItemStack stack, final LivingEntity entity, final LivingEntity sourceEntity) {
        // Runs whether or not the ring is active: a player attacker takes the target through
        // tryKill and the same removal chain as the swing strike, after func_241209_g_(1), with no
        // flag check.
        stack.func_196085_b(0);
        if (sourceEntity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) sourceEntity;
            final DamageSource ultimate = DamageSource.func_76365_a(player).func_76348_h().func_151518_m().func_76359_i();
            entity.func_241209_g_(1);
            ModHelper.tryKill(entity, ultimate);
            entity.field_70173_aa = 0;
            entity.onRemovedFromWorld();
            entity.func_70106_y();
            entity.remove(true);
        }
        // Returns the parent's result after the target has already been removed.
        return super.func_77644_a(stack, entity, sourceEntity);
    }

    @Override
    public <T extends LivingEntity> int damageItem(final ItemStack stack, final int amount, final T entity, final Consumer<T> onBroken) {
        // Reports no durability loss for any amount or entity, and onBroken is never called.
        return 0;
    }

    @Override
    public boolean isDamageable(final ItemStack stack) {
        return false;
    }

    @Override
    public int getDamage(final ItemStack stack) {
        return 0;
    }

    @Override
    public boolean isDamaged(final ItemStack stack) {
        return false;
    }

    @Override
    public void setDamage(final ItemStack stack, final int damage) {
        // Any requested damage value is replaced by 0 before it reaches the parent.
        super.setDamage(stack, 0);
    }

    @Override
    public int getMaxDamage(final ItemStack stack) {
        // Matches the tier's maximum uses, while isDamageable reports false for every stack.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {
        World world = player.field_70170_p;
        if (stack.func_77978_p() != null) {
            if (stack.func_77978_p().func_74767_n("ring_activated")) {
                player.func_70606_j(player.func_110138_aP());
                if (player.func_71024_bL().func_75116_a() < 20) {
                    player.func_71024_bL().func_75114_a(20);
                } if (player.func_71024_bL().func_75115_e() < 20.0F) {
                    player.func_71024_bL().func_75119_b(20.0F);
                } player.func_71024_bL().func_75113_a(-20.0F);
                if (!world.func_201670_d() && world instanceof ServerWorld) {
                    final DamageSource ultimate = DamageSource.func_76365_a(player).func_76348_h().func_151518_m().func_76359_i();
                    player.func_71009_b(entity);
                    player.func_71047_c(entity);
                    ModHelper.tryKill(entity, ultimate);
                }
            }
        }
        return true;
    }

    @Mod.EventBusSubscriber(modid = "heaven_block")
    public static class ObaHebun {
        /**
         * Holds playerKey strings of players seen with an active ring. Each single call is
         * synchronized, but a contains followed by add or remove is two separate calls.
         */
        private static final List<String> playersActivatedRing = Collections.synchronizedList(new ArrayList<>());
        public static List<String> getPlayersActivatedRing() {
            // Returns the live list, not a copy, so changes made by callers reach every handler.
            return playersActivatedRing;
        }
        public static boolean ringOn(final PlayerEntity player) {
            // Scans three inventory lists and returns true at the first non-empty ring stack with
            // a tag whose flag is set. Stacks without a tag count as off, and the ring need not be
            // in hand.
            Item item = ModItems.OBA_HEBIUM_RING.get();
            for (List<ItemStack> list : Arrays.asList(player.field_71071_by.field_70462_a,
                    player.field_71071_by.field_70460_b,
                    player.field_71071_by.field_184439_c))
                for (ItemStack itemstack : list)
                    if (!itemstack.func_190926_b() && itemstack.func_77973_b() == item && itemstack.func_77978_p() != null)
                        if (itemstack.func_77978_p().func_74767_n("ring_activated"))
                            return true;
            return false;
        }
        public static boolean heldRing(final PlayerEntity player) {
            // Needs both an active ring somewhere or a tracked key, and the ring item in the
            // func_184614_ca slot; the held ring itself need not be the active one.
            String key = playerKey(player);
            if (ringOn(player) || playersActivatedRing.contains(key)) {
                return player.func_184614_ca().func_77973_b() == ModItems.OBA_HEBIUM_RING.get();
            } return false;
        }
        public static String playerKey(final PlayerEntity player) {
            // Joins the profile name, a colon and the client-side flag, for example "Name:false"
            // on the server and "Name:true" on the client, so the two sides are tracked apart.
            return player.func_146103_bH().getName() + ':' + player.field_70170_p.func_201670_d();
        }
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerUpdate(final TickEvent.PlayerTickEvent event) {
            MinecraftForge.EVENT_BUS.start();
            PlayerEntity player = event.player;
            String key = playerKey(player);
            if (ringOn(player)) {
                // Applies whenever an active ring is present, even on the first tick before the
                // key is added.
                player.field_70172_ad = 20;
                // Reach base below 11 is raised to 11; a higher base is kept.
                if (Objects.requireNonNull(player.func_110148_a(ForgeMod.REACH_DISTANCE.get())).func_111125_b() < 11D) Objects.requireNonNull(player.func_110148_a(ForgeMod.REACH_DISTANCE.get())).func_111128_a(11D);
            } if (playersActivatedRing.contains(key)) {
                if (ringOn(player)) {
                    // Each tick func_185142_b is called for the held item and for the item of
                    // every stack in all three lists, empty slots included.
                    player.func_184811_cZ().func_185142_b(player.func_184614_ca().func_77973_b());
                    for (List<ItemStack> list : Arrays.asList(player.field_71071_by.field_70462_a,
                            player.field_71071_by.field_70460_b,
                            player.field_71071_by.field_184439_c))
                        for (ItemStack itemstack : list)
                            player.func_184811_cZ().func_185142_b(itemstack.func_77973_b());
                    player.field_71090_bL = 0; //xpCooldown
                    player.field_70172_ad = 40; //hurtResistantTime
                    // Abilities are sent to the client only on the tick allowFlying is switched
                    // on, and only from the server side.
                    if (!player.field_71075_bZ.field_75101_c) {
                        player.field_71075_bZ.field_75101_c = true; //allowFlying
                        if (!player.field_70170_p.func_201670_d())
                            player.func_71016_p(); //sendPlayerAbilities
                    } player.field_71075_bZ.func_195931_a(0.2618034F); //setFlySpeed
                    // Lasts 618 ticks and is given again every tick, so it never runs down while
                    // the key is tracked.
                    player.func_195064_c(new EffectInstance(Effects.field_76439_r, 618, 0, false, false));
                    player.func_70050_g(300); //setAir
                    if (Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111125_b() < 20D)
                        Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111128_a(20D);
                    // Copies the active effects first, so the removals below do not change the
                    // collection being iterated.
                    ArrayList<EffectInstance> effects = Lists.newArrayList(player.func_70651_bq());
                    // An effect is removed when func_188408_i is false and its type is not
                    // NEUTRAL; effects that pass func_188408_i, and neutral ones, stay.
                    for (EffectInstance potion : effects) if (!potion.func_188419_a().func_188408_i() && potion.func_188419_a().func_220303_e() != EffectType.NEUTRAL)
                        player.func_195063_d(potion.func_188419_a()); //Remove harmful effects
                    // Set to 20 here; the sneak toggle and the restore branch put it back to 0.0.
                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233820_c_)).func_111128_a(20D);
                    player.func_110149_m(Float.POSITIVE_INFINITY);
                    player.func_70606_j(player.func_110138_aP());
                    player.func_70066_B(); //extinguish
                    player.func_70066_B();
                    player.func_241209_g_(0);
                    player.field_70720_be = 0;
                    player.field_226290_au_ = 0;
                    player.func_85034_r(0);
                    player.func_226300_q_(0);
                    // Food values are raised to 20 when lower, then func_75113_a(-20.0F) is
                    // applied. The same steps appear in the swing, left-click and attacker
                    // handlers.
                    if (player.func_71024_bL().func_75116_a() < 20) {
                        player.func_71024_bL().func_75114_a(20);
                    } if (player.func_71024_bL().func_75115_e() < 20.0F) {
                        player.func_71024_bL().func_75119_b(20.0F);
                    } player.func_71024_bL().func_75113_a(-20.0F);
                    // Six effects are given for 18 ticks each with amplifiers 2, 1, 256, 100, 1
                    // and 100. Re-adding them every tick refreshes them long before they run out.
                    player.func_195064_c(new EffectInstance(Effects.field_76424_c, 18, 2, false, false));
                    player.func_195064_c(new EffectInstance(Effects.field_76430_j, 18, 1, false, false));
                    player.func_195064_c(new EffectInstance(Effects.field_76428_l, 18, 256, false, false));
                    player.func_195064_c(new EffectInstance(Effects.field_76429_m, 18, 100, false, false));
                    player.func_195064_c(new EffectInstance(Effects.field_76422_e, 18, 1, false, false));
                    player.func_195064_c(new EffectInstance(Effects.field_76432_h, 18, 100, false, false));
                    player.field_70738_aO = -1; //maxHurtTime
                    player.field_70737_aN = -1; //hurtTime
                    player.func_70604_c(null); //setRevengeTarget
                    player.func_230246_e_(null);
                    player.field_70133_I = false; //velocityChanged
                    // Checks health at or below 0, the DYING pose or field_70725_aQ >= 0. NaN
                    // health passes none of these, since NaN <= 0 is false, so only the inventory
                    // tick's NaN check catches it.
                    if (player.func_110143_aJ() <= 0F || player.func_213283_Z() == Pose.DYING || player.field_70725_aQ >= 0) {
                        // Basically an emergency respawn if player dies.
                        player.func_71004_bE();
                        player.func_110142_aN().func_94549_h(); //reset combat tracker
                        // Called between the combat tracker reset and revive(); the three harm
                        // handlers below make the same call with field_76380_i.
                        player.func_70645_a(DamageSource.field_76380_i);
                        player.revive();
                        player.func_213301_b(Pose.STANDING); //setPose (Changes player model)
                    }
                    // Forced to -1 on every tracked tick, after the revive check has had its
                    // chance to run.
                    player.field_70725_aQ = -1;
                    // Base values while tracked are 4.0 swim speed and 0.22499999403953552 for
                    // field_233821_d_, which is the float 0.225F widened to double. The restore
                    // branch writes the registered swim default and 0.1F widened.
                    Objects.requireNonNull(player.func_110148_a(ForgeMod.SWIM_SPEED.get())).func_111128_a(4.0D);
                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.22499999403953552D);
                    // Removes both persistent keys on each tick; removing a key that is absent
                    // changes nothing.
                    player.getPersistentData().func_82580_o("inDamageLoop");
                    player.getPersistentData().func_82580_o("inSpinDamage");
                    player.func_184216_O().clear();
                    //noinspection deprecation
                    player.serializeNBT().func_150296_c().clear();
                }
                // Return to Original Stats
                else {
                    // The key is removed first, so this restore runs once per deactivation. On the
                    // next tick, with no active ring, neither branch does anything.
                    playersActivatedRing.remove(key);
                    Objects.requireNonNull(player.func_110148_a(ForgeMod.REACH_DISTANCE.get())).func_111128_a(ForgeMod.REACH_DISTANCE.get().func_111110_b());
                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233820_c_)).func_111128_a(0.0);
                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233823_f_)).func_111128_a(1.0);
                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233818_a_)).func_111128_a(20D);
                    player.field_71075_bZ.func_195931_a(0.05F);
                    // Same flight rule as the sneak toggle.
                    if (!player.func_184812_l_() && !player.func_175149_v()) {
                        player.field_71075_bZ.field_75101_c = false;
                        player.field_71075_bZ.field_75100_b = false;
                    } player.func_195063_d(Effects.field_76428_l);
                    player.func_195063_d(Effects.field_76429_m);
                    player.func_195063_d(Effects.field_76422_e);
                    player.func_195063_d(Effects.field_76432_h);
                    player.func_195063_d(Effects.field_76439_r);
                    Objects.requireNonNull(player.func_110148_a(ForgeMod.SWIM_SPEED.get())).func_111128_a(ForgeMod.SWIM_SPEED.get().func_111110_b());
                    Objects.requireNonNull(player.func_110148_a(Attributes.field_233821_d_)).func_111128_a(0.10000000149011612D);
                    // Unlike the sneak toggle, this path also resets fly speed, the
                    // field_233821_d_ base and the field_233818_a_ base to 20.
                    player.func_110149_m(0F);
                }
            } else {
                // The key is added only here, so the tracked-tick buffs start on the tick after an
                // active ring is first seen.
                if (ringOn(player)) {
                    // The entity flag is written through TagHelper only while it still reads
                    // false.
                    if (!TagHelper.entityGetOrCreate.getBoolean(player, "heardCrazyNoisyBizarreSound"))
                        TagHelper.entityGetOrCreate.putBoolean(player, "heardCrazyNoisyBizarreSound", true);
                    playersActivatedRing.add(key);
                }
            }
        }
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerDeath(final LivingDeathEvent event) {
            Entity entity = event.getEntity();
            if (entity instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                String key = playerKey(player);
                if (playersActivatedRing.contains(key) || ringOn(player)) {
                    event.setCanceled(true);
                    // Also pins field_70172_ad to 20, func_110149_m to infinity and health to
                    // func_110138_aP, inside the cancelled event.
                    player.field_70172_ad = 20;
                    player.func_110149_m(Float.POSITIVE_INFINITY);
                    player.func_70606_j(player.func_110138_aP());
                }
            }
        }
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerDamaged(final LivingDamageEvent event) {
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                String key = playerKey(player);
                if (playersActivatedRing.contains(key) || ringOn(player)) {
                    player.func_70645_a(DamageSource.field_76380_i);
                    event.setCanceled(true);
                    player.func_110149_m(Float.POSITIVE_INFINITY);
                    player.func_70606_j(player.func_110138_aP());
                    event.setAmount(0);
                }
            }
        }
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerGetHurt(final LivingHurtEvent event) {
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                String key = playerKey(player);
                if (playersActivatedRing.contains(key) || ringOn(player)) {
                    player.func_70645_a(DamageSource.field_76380_i);
                    event.setCanceled(true);
                    player.func_110149_m(Float.POSITIVE_INFINITY);
                    player.func_70606_j(player.func_110138_aP());
                    event.setAmount(0);
                }
            }
        }
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerBeingAttacked(final LivingAttackEvent event) {
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                String key = playerKey(player);
                if (playersActivatedRing.contains(key) || ringOn(player)) {
                    player.func_70645_a(DamageSource.field_76380_i);
                    event.setCanceled(true);
                    player.func_110149_m(Float.POSITIVE_INFINITY);
                    player.func_70606_j(player.func_110138_aP());
                }
            }
        }
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onLivingGetDamaged(final LivingDamageEvent event) {
            if (event.getSource().func_76346_g() != null) {
                Entity entity = event.getEntity();
                Entity src = event.getSource().func_76346_g();
                if (src instanceof PlayerEntity) {
                    if (entity != src) {
                        PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
                        if (heldRing(player)?true:player.func_184614_ca().func_77973_b() == ModItems.HEBIUM_SWORD.get()) {
                            // Resets the victim's field_70172_ad and calls func_184224_h(false)
                            // before the amount changes; the attacker is refilled on every such
                            // hit.
                            entity.field_70172_ad = 0;
                            entity.func_184224_h(false);
                            player.func_70606_j(player.func_110138_aP());
                            if (player.func_71024_bL().func_75116_a() < 20) {
                                player.func_71024_bL().func_75114_a(20);
                            } if (player.func_71024_bL().func_75115_e() < 20.0F) {
                                player.func_71024_bL().func_75119_b(20.0F);
                            } if (entity instanceof LivingEntity) {
                                LivingEntity victim = (LivingEntity) entity;
                                victim.func_230246_e_(player);
                                // Living victims get positive infinity only when the attacker's
                                // world is not client side; non-living victims keep their original
                                // amount.
                                if (!src.field_70170_p.func_201670_d()) {
                                    event.setAmount(Float.POSITIVE_INFINITY);
                                }
                            }
                        }
                    }
                }
            }
        }
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onLivingGetHurt(final LivingHurtEvent event) {
            if (event.getSource().func_76346_g() != null) {
                Entity entity = event.getEntity();
                Entity src = event.getSource().func_76346_g();
                if (src instanceof PlayerEntity) {
                    if (entity != src) {
                        PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
                        if (heldRing(player) || player.func_184614_ca().func_77973_b() == ModItems.HEBIUM_SWORD.get()) {
                            entity.field_70172_ad = 0;
                            entity.func_184224_h(false);
                            player.func_70606_j(player.func_110138_aP());
                            if (player.func_71024_bL().func_75116_a() < 20) {
                                player.func_71024_bL().func_75114_a(20);
                            }
                            if (player.func_71024_bL().func_75115_e() < 20.0F) {
                                player.func_71024_bL().func_75119_b(20.0F);
                            }
                            if (entity instanceof LivingEntity) {
                                LivingEntity victim = (LivingEntity) entity;
                                victim.func_230246_e_(player);
                                if (!src.field_70170_p.func_201670_d()) {
                                    event.setAmount(Float.POSITIVE_INFINITY);
                                }
                            }
                        }
                    }
                }
            }
        }
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onLivingBeingAttacked(final LivingAttackEvent event) {
            if (event.getSource().func_76346_g() != null) {
                Entity entity = event.getEntity();
                Entity src = event.getSource().func_76346_g();
                if (src instanceof PlayerEntity) {
                    if (entity != src) {
                        PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
                        if (heldRing(player)?true:player.func_184614_ca().func_77973_b() == ModItems.HEBIUM_SWORD.get()) {
                            entity.field_70172_ad = 0;
                            entity.func_184224_h(false);
                            player.func_70606_j(player.func_110138_aP());
                            if (player.func_71024_bL().func_75116_a() < 20) {
                                player.func_71024_bL().func_75114_a(20);
                            } if (player.func_71024_bL().func_75115_e() < 20.0F) {
                                player.func_71024_bL().func_75119_b(20.0F);
                            }
                            if (entity instanceof LivingEntity) {
                                LivingEntity victim = (LivingEntity) entity;
                                victim.func_230246_e_(player);
                            } else {
                                entity.field_70173_aa = 0;
                                entity.onRemovedFromWorld();
                                entity.func_70106_y();
                            }
                        }
                    }
                }
            }
        }
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerMine(final PlayerInteractEvent.LeftClickBlock event) {
            if (!event.getWorld().func_201670_d() && event.getPhase() != null) {
                PlayerEntity player = event.getPlayer();
                World world = event.getWorld();
                BlockPos pos = event.getPos();
                // The block directly above pos, with y plus 1; this position, not pos, is passed
                // to func_185473_a.
                BlockPos pos2 = new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());
                BlockState state = world.func_180495_p(pos);
                Block block = state.func_177230_c();
                // The default state of the same block gives back that same block, so block2 always
                // equals block.
                Block block2 = block.func_176223_P().func_177230_c();
                if (player.func_184812_l_()) {
                    return;
                }
                // Repeats the side check made above; the cast to ServerWorld relies on it.
                if (!world.func_201670_d()) {
                    ServerWorld worldServer = (ServerWorld) world;
                    if (heldRing(player) || player.func_184614_ca().func_77973_b() == ModItems.HEBIUM_PAXEL.get()) {
                        // A block with non-negative func_185887_b that is neither of the two
                        // excluded blocks is destroyed with drops. Every other block yields
                        // block2's func_185473_a stack and is destroyed without drops.
                        if (!(state.func_185887_b(worldServer, pos) < 0.0F) && (block != Blocks.field_150477_bB) && (block != Blocks.field_150474_ac))
                            world.func_225521_a_(pos, true, player);
                        else {
                            // Spawned at the block's centre: for pos (10, 64, -3) the item entity
                            // appears at (10.5, 64.5, -2.5).
                            world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5,
                                    pos.func_177952_p() + 0.5, block2.func_185473_a(worldServer, pos2, state)));
                            world.func_225521_a_(pos, false, player);
                        }
                    }
                }
            }
        }
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onLivingDrops(final LivingDropsEvent event) {
            if (event.getSource().func_76346_g() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
                if (heldRing(player))
                    if (player.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e))
                        if (event.isRecentlyHit()) {
                            // Any of the three skeleton kinds adds one field_196183_dw.
                            if (event.getEntity() instanceof WitherSkeletonEntity || event.getEntity() instanceof SkeletonEntity || event.getEntity() instanceof StrayEntity)
                                addDrop(event, new ItemStack(Items.field_196183_dw, 1));
                            if (event.getEntity() instanceof EnderDragonEntity) {
                                // The dragon adds two stacks, one of each item.
                                addDrop(event, new ItemStack(Items.field_196151_dA, 1));
                                addDrop(event, new ItemStack(Items.field_221832_dz, 1));
                            }
                            // Ghasts, Endermen and Shulkers add 5, 10 and 10 items only when the
                            // drop list is still empty, so these work as a fallback for empty
                            // drops.
                            if (event.getEntity() instanceof GhastEntity)
                                if (event.getDrops().isEmpty())
                                    addDrop(event, new ItemStack(Items.field_151073_bk, 5));
                            if (event.getEntity() instanceof EndermanEntity)
                                if (event.getDrops().isEmpty())
                                    addDrop(event, new ItemStack(Items.field_151079_bi, 10));
                            if (event.getEntity() instanceof ShulkerEntity)
                                if (event.getDrops().isEmpty())
                                    addDrop(event, new ItemStack(Items.field_190930_cZ, 10));
                        }
            }
        }
        private static void addDrop(final LivingDropsEvent event, final ItemStack drop) {
            // Placed at the dying entity's position and given func_174869_p; it is added to the
            // event's drop list rather than spawned directly.
            ItemEntity itemEntity = new ItemEntity(event.getEntity().field_70170_p, event.getEntity().func_226277_ct_(), event.getEntity().func_226278_cu_(), event.getEntity().func_226281_cx_(), drop);
            itemEntity.func_174869_p();
            event.getDrops().add(itemEntity);
        }
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerFall(final LivingFallEvent event) {
            Entity entity = event.getEntity();
            if (entity instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();
                String key = playerKey(player);
                if (playersActivatedRing.contains(key) || ringOn(player)) {
                    event.setCanceled(true);
                    event.setDistance(0);
                    event.setDamageMultiplier(0);
                    player.field_70143_R = 0;
                }
            }
        }
    }
}
