/*
 * Defines a sword item that never takes durability damage, adds 4 reach in the main hand, and
 * re-applies fixed enchantments and stack tags on every inventory tick. A left click on an entity
 * strikes the target and everything near it with a player damage source that ignores armor. The
 * nested static class holds game-event handlers that change hurt, attack, drop and tooltip
 * handling for this sword and several other ModItems weapons and tools. Each handler checks the
 * attacker's or stack's item against ModItems on every event, so the behaviour follows whichever
 * listed item is in hand. The handlers share no state beyond the events, entities and stacks
 * passed to them.
 */
package com.teltavel.woh.heaven_block.item.combat.weapon;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.ModHelper;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.DrownedEntity;
import net.minecraft.entity.monster.GhastEntity;
import net.minecraft.entity.monster.ShulkerEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.StrayEntity;
import net.minecraft.entity.monster.WitchEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.monster.ZombifiedPiglinEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class HebiumSwordItem extends SwordItem {
	public HebiumSwordItem() {
		// The tier is an anonymous class built for this sword alone. The constructor also passes
		// Integer.MAX_VALUE as extra attack damage and -2.4 as attack speed, and its properties
		// put the item in the HEAVENLY_REALM tab, make it fire-immune and give it EPIC rarity.
		super(new IItemTier() {
			@Override
			public int func_200926_a() {
				// Maximum uses are Integer.MAX_VALUE. Together with the durability overrides
				// below, this means the stack never nears breaking.
				return Integer.MAX_VALUE;
			}

			@Override
			public float func_200928_b() {
				// Mining efficiency is 0, so this sword gives no tool speed bonus.
				return 0;
			}

			@Override
			public float func_200929_c() {
				// Positive infinity as tier damage, added to the Integer.MAX_VALUE damage
				// argument, still gives infinity as the attack-damage value.
				return Float.POSITIVE_INFINITY;
			}

			@Override
			public int func_200925_d() {
				return 0;
			}
			
			@Override
			public int func_200927_e() {
				// Enchantability 127 (0x7F) is the value used for enchanting-table rolls.
				return 0x7F;
			}
			
			@Override
			@MethodsReturnNonnullByDefault
			public Ingredient func_200924_f() {
				// Only a HEBIUM_INGOT stack is accepted as repair material. Repair has little
				// effect, because damage is always forced back to 0.
				return Ingredient.func_193369_a(new ItemStack(ModItems.HEBIUM_INGOT.get()));
			}
		}, Integer.MAX_VALUE, -2.4F, (new Item.Properties()).func_200916_a(ModTabs.HEAVENLY_REALM).func_234689_a_().func_208103_a(Rarity.EPIC));
	}
	
	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		// Enchantments of the VANISHABLE type, and the one enchantment that inventoryTick also
		// strips, are refused at the table. Everything else falls back to the sword's normal
		// rules.
		if (enchantment.field_77351_y == EnchantmentType.VANISHABLE || enchantment == Enchantments.field_190941_k) {
			return false;
		}
		return super.canApplyAtEnchantingTable(stack, enchantment);
	}
	

	@Override
	public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
		// Every hit with this item disables the target's shield, whatever the shield or attacker.
		return true;
	}

	@Override
	public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
		// Returning 0 means no durability is consumed on any use. The onBroken callback is
		// therefore never reached.
		return 0;
	}

	@Override
	public boolean isDamageable(ItemStack stack) {
		// The item reports itself as not damageable, and getDamage and isDamaged always report
		// zero damage.
		return false;
	}

	@Override
	public int getDamage(ItemStack stack) {
		return 0;
	}

	@Override
	public boolean isDamaged(ItemStack stack) {
		return false;
	}

	@Override
	public void setDamage(ItemStack stack, int damage) {
		// Any requested damage value is discarded and 0 is stored instead. For example,
		// setDamage(stack, 50) still writes 0.
		super.setDamage(stack, 0);
	}

	public int getMaxDamage(ItemStack stack) {
		// Max damage matches the tier's Integer.MAX_VALUE uses. It is declared without @Override,
		// but it has the same signature as the Forge item method.
		return Integer.MAX_VALUE;
	}
	
	@Override
	@MethodsReturnNonnullByDefault
	@ParametersAreNonnullByDefault
	public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slotType) {
		// Only the main hand gets the extra modifier. Every other slot returns the inherited
		// modifiers unchanged.
		if (slotType == EquipmentSlotType.MAINHAND) {
			ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
			// The inherited attack damage and speed modifiers are copied first, so the reach
			// modifier is added on top of them rather than replacing them.
			builder.putAll(super.func_111205_h(slotType));
			// Reach is raised by a flat 4 using the ADDITION operation. The modifier reuses a UUID
			// constant inherited from Item.
			builder.put(ForgeMod.REACH_DISTANCE.get(),new AttributeModifier(field_185050_h, "Tool modifier", 4, AttributeModifier.Operation.ADDITION));
			return builder.build();
		}
		return super.func_111205_h(slotType);
	}
	
	@Override
	public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {
		// This runs on both client and server. The food changes below apply on both sides, while
		// the damage is only dealt on the server.
		World world = player.field_70170_p;
		// Food level and saturation are each raised to at least 20, and exhaustion is then lowered
		// by 20. As a result, attacking with this sword keeps the wielder fed.
		if (player.func_71024_bL().func_75116_a() < 20) player.func_71024_bL().func_75114_a(20);
		if (player.func_71024_bL().func_75115_e() < 20) player.func_71024_bL().func_75119_b(20);
		player.func_71024_bL().func_75113_a(-20);
		if (!world.field_72995_K && world instanceof ServerWorld) {
			ServerWorld serverLevel = (ServerWorld) world;
			// The source is a player attack that bypasses armor, is allowed against creative
			// players, and is marked absolute. It is used for both the main target and the sweep.
			DamageSource ultimate = DamageSource.func_76365_a(player).func_76359_i().func_151518_m().func_76348_h();
			// Hitting one part of a multi-part entity is redirected to its parent entity, so the
			// whole entity is damaged.
			if (entity instanceof PartEntity) entity = ((PartEntity<?>) entity).getParent();
			// Critical and enchanted-critical hit effects are shown for a living target, and
			// ModHelper.sweepAndSound plays the sweep on the server.
			if (entity instanceof LivingEntity) {
				player.func_71009_b(entity);
				player.func_71047_c(entity);
				ModHelper.sweepAndSound(serverLevel, player);
			}
			// The search box is the target's bounding box grown by 2 blocks on every side. Any
			// non-item, non-orb entity found in it, other than the player and the target, is also
			// hit.
			for (Entity nearby : player.field_70170_p.func_217357_a(Entity.class, entity.func_174813_aQ().func_186662_g(2.0D))) {
				if (!(nearby instanceof ItemEntity) && !(nearby instanceof ExperienceOrbEntity) && nearby != player && nearby != entity) {
					// A part entity found in the box is replaced by its parent before the living
					// and alive checks. Non-living entities still go to tryKill, without the crit
					// effects.
					if (nearby instanceof PartEntity) nearby = ((PartEntity<?>) nearby).getParent();
					if (nearby instanceof LivingEntity && nearby.func_70089_S()) {
						player.func_71009_b(nearby);
						player.func_71047_c(nearby);
					}
					ModHelper.tryKill(nearby, ultimate);
				}
			}
			// The main target is handled last, after every nearby entity has been processed.
			ModHelper.tryKill(entity, ultimate);
		}
		// Returning true stops the normal attack from running, so only the damage applied above
		// reaches the target.
		return true;
	}
	
	@Override
	@ParametersAreNonnullByDefault
	public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos position, LivingEntity entity) {
		// Breaking a block resets the stack's damage to 0 and reports the use as handled.
		stack.func_196085_b(0);
		return true;
	}
	
	@Override
	@ParametersAreNonnullByDefault
	public boolean func_77644_a(ItemStack stack, LivingEntity entity, LivingEntity sourceEntity) {
		// Hitting an entity resets the stack's damage to 0 and reports the hit as handled. No
		// durability is taken.
		stack.func_196085_b(0);
		return true;
	}
	
	@Override
	@ParametersAreNonnullByDefault
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
		// The steps below run on every tick while the stack is anywhere in an entity's inventory,
		// not only when it is held.
		MinecraftForge.EVENT_BUS.start();
		if (selected && entity instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity)entity;
			int chargedTicks;
			// While the player is holding the sword, the swing timer is raised to 100000000 ticks.
			// This makes the attack cooldown read as fully recharged on every swing.
			if (player.field_184617_aD < (chargedTicks = 100000000)) player.field_184617_aD = chargedTicks;
		}
		// The first three enchantments are raised to level 10 and the fourth to level 2 whenever
		// the stack's level is lower. addEnchantment appends an entry, and the enchantment map is
		// then written back to the stack.
		if (EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, stack) < 10) {
			stack.func_77966_a(Enchantments.field_185302_k, 10);
			EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185302_k, 10);
			EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
			super.func_77663_a(stack, world, entity, slot, selected);
		}
		if (EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, stack) < 10) {
			stack.func_77966_a(Enchantments.field_185304_p, 10);
			EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_185304_p, 10);
			EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
			super.func_77663_a(stack, world, entity, slot, selected);
		}
		if (EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, stack) < 10) {
			stack.func_77966_a(Enchantments.field_191530_r, 10);
			EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_191530_r, 10);
			EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
			super.func_77663_a(stack, world, entity, slot, selected);
		}
		if (EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, stack) < 2) {
			stack.func_77966_a(Enchantments.field_77334_n, 2);
			EnchantmentHelper.func_82781_a(stack).put(Enchantments.field_77334_n, 2);
			EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), stack);
			super.func_77663_a(stack, world, entity, slot, selected);
		}
		// Two specific enchantments are removed from the stack's enchantment map, and the map is
		// stored again only if one was present.
		Map<Enchantment, Integer> ench = EnchantmentHelper.func_82781_a(stack);
		if (ench.containsKey(Enchantments.field_190941_k)) {
			ench.remove(Enchantments.field_190941_k);
			EnchantmentHelper.func_82782_a(ench, stack);
		}
		if (ench.containsKey(Enchantments.field_190940_C)) {
			ench.remove(Enchantments.field_190940_C);
			EnchantmentHelper.func_82782_a(ench, stack);
		}
		// Each tick, damage is forced to 0, any CursePower tag is removed, Unbreakable is set to
		// true, and HideFlags is raised to at least 4.
		stack.func_196085_b(0);
		if (stack.func_77978_p() != null && stack.func_77978_p().func_74764_b("CursePower")) stack.func_77978_p().func_82580_o("CursePower");
		if (!stack.func_196082_o().func_74767_n("Unbreakable")) stack.func_196082_o().func_74757_a("Unbreakable", true);
		if (stack.func_196082_o().func_74771_c("HideFlags") < 4) stack.func_196082_o().func_74774_a("HideFlags", (byte)4);
		super.func_77663_a(stack, world, entity, slot, selected);
	}
	
	@Mod.EventBusSubscriber(modid="heaven_block")
	public static class SwordUtils {
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void playerHurt(LivingHurtEvent event) {
			// Only damage dealt by one player to a player is considered. Hits below 5 damage never
			// produce drops.
			if (event.getEntity() instanceof PlayerEntity && event.getSource().func_76346_g() instanceof PlayerEntity) {
				PlayerEntity victim = (PlayerEntity) event.getEntity();
				PlayerEntity attacker = (PlayerEntity) event.getSource().func_76346_g();
				World world = victim.field_70170_p;
				if (event.getAmount() >= 5.0F) {
					float amt = event.getAmount();
					// The amount is capped at the victim's max health plus 5, and one droplet is
					// made per 5 damage, rounded. For example, 12 damage gives round(2.4) = 2
					// droplets, and 100 damage to a 20-health victim is capped at 25, giving 5.
					if (amt > victim.func_110138_aP() + 5.0F) amt = victim.func_110138_aP() + 5.0F;
					int dropletCount = Math.round(amt / 5.0F);
					ItemStack blood = new ItemStack(ModItems.BLOOD_DROPLET.get(), dropletCount);
					ItemEntity bloodDrop = new ItemEntity(world, victim.func_226277_ct_(), victim.func_226278_cu_(), victim.func_226281_cx_(), blood);
					// The droplet stack is spawned only on the server, only for a different
					// attacker holding the one vanilla item checked here, and with a random chance
					// below 0.49. Otherwise the created entity is simply dropped.
					if (victim != attacker && attacker.func_184614_ca().func_77973_b() == Items.field_151040_l && Math.random() < 0.49 && !world.func_201670_d()) {
						world.func_217376_c(bloodDrop);
						bloodDrop.onAddedToWorld();
						bloodDrop.func_70107_b(victim.func_226277_ct_(), victim.func_226278_cu_(), victim.func_226281_cx_());
					}
				}
			}
		}
	
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onLivingDrops(LivingDropsEvent event) {
			if (event.getSource().func_76346_g() instanceof PlayerEntity) {
				PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
				if (!player.func_184614_ca().func_190926_b() && player.func_184614_ca().func_77973_b() == ModItems.METALIZED_SKELETAL_SWORD.get()) {
					// Kills with METALIZED_SKELETAL_SWORD give each zombie type, except drowned
					// and zombified piglin, two separate 30% rolls, one for each of two items.
					if (event.isRecentlyHit() && event.getEntity() instanceof ZombieEntity && event.getEntity().field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)
							&& !(event.getEntity() instanceof DrownedEntity) && !(event.getEntity() instanceof ZombifiedPiglinEntity)) {
						if (Math.random() <= 0.30D) addDrop(event, new ItemStack(Items.field_151042_j, 1));
						if (Math.random() <= 0.30D) addDrop(event, new ItemStack(Items.field_151172_bF, 1));
					}
					// A zombified piglin killed with METALIZED_SKELETAL_SWORD always drops one
					// extra item of the kind checked here.
					if (event.isRecentlyHit() && event.getEntity() instanceof ZombifiedPiglinEntity	&& event.getEntity().field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)) {
						addDrop(event, new ItemStack(Items.field_151043_k, 1));
					}
					if (event.isRecentlyHit() && event.getEntity() instanceof WitchEntity && event.getEntity().field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)) {
						// A witch killed with METALIZED_SKELETAL_SWORD always drops one of two
						// items, split 50/50. It also has a further 50% chance of a third item.
						if (Math.random() <= 0.5D) addDrop(event, new ItemStack(Items.field_151137_ax, 1)); else addDrop(event, new ItemStack(Items.field_151114_aO, 1));
						if (Math.random() <= 0.5D) addDrop(event, new ItemStack(Items.field_151069_bo, 1));
					}
				}
				if (event.isRecentlyHit() && event.getEntity() instanceof WitherSkeletonEntity && event.getEntity().field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)) {
					// A wither skeleton always drops an extra item when killed with HEBIUM_SWORD
					// or WITHERIZED_DIAMOND_SWORD. With METALIZED_SKELETAL_SWORD, the same item
					// drops only 30% of the time.
					if (!player.func_184614_ca().func_190926_b() && (player.func_184614_ca().func_77973_b() == ModItems.HEBIUM_SWORD.get()
							|| player.func_184614_ca().func_77973_b() == ModItems.WITHERIZED_DIAMOND_SWORD.get())) addDrop(event, new ItemStack(Items.field_196183_dw, 1));
					if (!player.func_184614_ca().func_190926_b() && player.func_184614_ca().func_77973_b() == ModItems.METALIZED_SKELETAL_SWORD.get()
							&& Math.random() <= 0.30D) addDrop(event, new ItemStack(Items.field_196183_dw, 1));
				}
				if (event.isRecentlyHit() && event.getEntity() instanceof SkeletonEntity && event.getEntity().field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)) {
					// Skeletons and strays follow the same rule in both blocks: one fixed item for
					// WITHERIZED_DIAMOND_SWORD and another for METALIZED_SKELETAL_SWORD.
					if (!player.func_184614_ca().func_190926_b() && player.func_184614_ca().func_77973_b() == ModItems.WITHERIZED_DIAMOND_SWORD.get()) addDrop(event, new ItemStack(Items.field_196183_dw, 1));
					if (!player.func_184614_ca().func_190926_b() && player.func_184614_ca().func_77973_b() == ModItems.METALIZED_SKELETAL_SWORD.get()) addDrop(event, new ItemStack(Items.field_221964_gn, 1));
				}
				if (event.isRecentlyHit() && event.getEntity() instanceof StrayEntity && event.getEntity().field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)) {
					if (!player.func_184614_ca().func_190926_b() && player.func_184614_ca().func_77973_b() == ModItems.WITHERIZED_DIAMOND_SWORD.get()) addDrop(event, new ItemStack(Items.field_196183_dw, 1));
					if (!player.func_184614_ca().func_190926_b() && player.func_184614_ca().func_77973_b() == ModItems.METALIZED_SKELETAL_SWORD.get()) addDrop(event, new ItemStack(Items.field_221964_gn, 1));
				}
				if (event.isRecentlyHit() && event.getEntity() instanceof EnderDragonEntity && event.getEntity().field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)) {
					// Killing the ender dragon with HEBIUM_SWORD adds two single-item drops.
					if (!player.func_184614_ca().func_190926_b() && player.func_184614_ca().func_77973_b() == ModItems.HEBIUM_SWORD.get()) {
						addDrop(event, new ItemStack(Items.field_196151_dA, 1));
						addDrop(event, new ItemStack(Items.field_221832_dz, 1));
					}
				}
				if (event.isRecentlyHit() && event.getEntity() instanceof GhastEntity && event.getSource().func_76346_g() instanceof PlayerEntity
						&& event.getEntity().field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)) {
					if (!player.func_184614_ca().func_190926_b() && player.func_184614_ca().func_77973_b() == ModItems.HEBIUM_SWORD.get()) addDrop(event, new ItemStack(Items.field_151073_bk, 5));
				}
				if (event.isRecentlyHit() && event.getEntity() instanceof ShulkerEntity && event.getEntity().field_70170_p.func_82736_K().func_223586_b(GameRules.field_223602_e)) {
					if (!player.func_184614_ca().func_190926_b() && player.func_184614_ca().func_77973_b() == ModItems.HEBIUM_SWORD.get()) addDrop(event, new ItemStack(Items.field_190930_cZ, 10));
				}
			}
		}
		
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onLivingGetHurt(LivingHurtEvent event) {
			if (event.getSource().func_76346_g() != null) {
				Entity entity = event.getEntity();
		        Entity src = event.getSource().func_76346_g();
		        if (src instanceof PlayerEntity) {
		            if (entity != src) {
		            	PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
		            	if (entity instanceof LivingEntity && entity.func_70089_S()) {
		            		if (player.func_184614_ca().func_77973_b() == ModItems.HEBIUM_SWORD.get()) {
		            			// The target's invulnerable flag is cleared. The event's own
		            			// damage source is then marked absolute, creative-allowed and
		            			// armor-bypassing, so later handling of this hit sees those flags.
		            			entity.func_184224_h(false);
		            			event.getSource().func_76348_h();
		            			event.getSource().func_151518_m();
		            			event.getSource().func_76359_i();
		            			// On the server, the damage amount becomes positive infinity no
		            			// matter what was computed before.
		            			if (!src.field_70170_p.func_201670_d()) event.setAmount(Float.POSITIVE_INFINITY);
		            			// The effects list is copied first, so removing effects while
		            			// iterating does not change the collection being looped over.
		            			// Effects that are neither beneficial nor NEUTRAL are removed from
		            			// the attacker.
		            			ArrayList<EffectInstance> effects = Lists.newArrayList(player.func_70651_bq());
		            			for (EffectInstance potion : effects) {
		            				if (!potion.func_188419_a().func_188408_i() && potion.func_188419_a().func_220303_e() != EffectType.NEUTRAL) {
		            					player.func_195063_d(potion.func_188419_a());
		            				}
		            			}
		            		}
		            		if (player.func_184614_ca().func_77973_b() == ModItems.WITHERIZED_DIAMOND_SWORD.get()) {
		            			// WITHERIZED_DIAMOND_SWORD heals the attacker by 3 only if health
		            			// is at least 1, capped at max health. For example, 18 of 20
		            			// becomes 20.
		            			if (player.func_110143_aJ() >= 1.0F) player.func_70606_j(Math.min(player.func_110143_aJ() + 3.0F, player.func_110138_aP()));
		            			event.getSource().func_76348_h();
		            			event.getSource().func_151518_m();
		            			event.getSource().func_76359_i();
		            			// Food level is raised by 2 and saturation by 1. No cap is applied
		            			// here.
		            			player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 2);
		            			player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 1.0F);
		            			ArrayList<EffectInstance> effects = Lists.newArrayList(player.func_70651_bq());
		            			for (EffectInstance potion : effects) {
		            				if (!potion.func_188419_a().func_188408_i() && potion.func_188419_a().func_220303_e() != EffectType.NEUTRAL) {
		            					player.func_195063_d(potion.func_188419_a());
		            				}
		            			}
		            		}					
		            		if (player.func_184614_ca().func_77973_b() == ModItems.METALIZED_SKELETAL_SWORD.get()) {
		            			// METALIZED_SKELETAL_SWORD heals 1 under the same health rule and
		            			// sets only the absolute and creative flags, not armor bypass.
		            			if (player.func_110143_aJ() >= 1.0F) player.func_70606_j(Math.min(player.func_110143_aJ() + 1.0F, player.func_110138_aP()));
		            			event.getSource().func_76348_h();
		            			event.getSource().func_151518_m();
		            		}
		            		if (player.func_184614_ca().func_77973_b() == ModItems.COMBAT_CANE.get()) {
		            			// COMBAT_CANE caps the target's hurt-resistance timer at 11 ticks,
		            			// so the next hit can land sooner.
		            			if (entity.field_70172_ad > 11) entity.field_70172_ad = 11;
			        		}
		            	}
		            }
		        }
			}
		}
	
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onLivingBeingAttacked(LivingAttackEvent event) {
			if (event.getSource().func_76346_g() != null) {
				Entity entity = event.getEntity();
		        Entity src = event.getSource().func_76346_g();
		        if (src instanceof PlayerEntity) {
		            if (entity != src) {
		            	PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();
		            	if (entity instanceof LivingEntity && entity.func_70089_S()) {
		            		LivingEntity victim = (LivingEntity) entity;
		            		if (player.func_184614_ca().func_77973_b() == ModItems.HEBIUM_SWORD.get()) {
		            			victim.func_184224_h(false);
		            			// With HEBIUM_SWORD, the hurt-resistance timer is reset to 0, so
		            			// no recent hit can block this one.
		            			victim.field_70172_ad = 0;
		            			event.getSource().func_76348_h();
		            			event.getSource().func_151518_m();
		            			event.getSource().func_76359_i();
		            			// The attacker is healed to full only when health is above 1, and
		            			// food and saturation are topped up to at least 20.
		            			if (player.func_110143_aJ() > 1.0F) player.func_70606_j(player.func_110138_aP());
		            			if (player.func_71024_bL().func_75116_a() < 20) player.func_71024_bL().func_75114_a(20);
		            			if (player.func_71024_bL().func_75115_e() < 20.0F) player.func_71024_bL().func_75119_b(20.0F);
		            			ArrayList<EffectInstance> effects = Lists.newArrayList(player.func_70651_bq());
		            			for (EffectInstance potion : effects) {
		            				if (!potion.func_188419_a().func_188408_i() && potion.func_188419_a().func_220303_e() != EffectType.NEUTRAL) {
		            					player.func_195063_d(potion.func_188419_a());
		            				}
		            			}
		            		}
		            		if (player.func_184614_ca().func_77973_b() == ModItems.WITHERIZED_DIAMOND_SWORD.get()) {
		            			entity.func_184224_h(false);
		            			if (victim.field_70172_ad > 13) victim.field_70172_ad = 13;
		            			event.getSource().func_76348_h();
		            			event.getSource().func_151518_m();
		            			event.getSource().func_76359_i();
		            			ArrayList<EffectInstance> effects = Lists.newArrayList(player.func_70651_bq());
		            			for (EffectInstance potion : effects) {
		            				if (!potion.func_188419_a().func_188408_i() && potion.func_188419_a().func_220303_e() != EffectType.NEUTRAL) {
		            					player.func_195063_d(potion.func_188419_a());
		            				}
		            			}
		            		}
		            		if (player.func_184614_ca().func_77973_b() == ModItems.METALIZED_SKELETAL_SWORD.get()) {
		            			entity.func_184224_h(false);
		            			if (victim.field_70172_ad > 15) victim.field_70172_ad = 15;
		            			event.getSource().func_76348_h();
		            			event.getSource().func_151518_m();
		            		}
		            		if (player.func_184614_ca().func_77973_b() == ModItems.COMBAT_CANE.get()) {
		            			// COMBAT_CANE removes the victim's beneficial or NEUTRAL effects.
		            			// This is the reverse of the filter applied to the attacker for
		            			// the other swords.
		            			ArrayList<EffectInstance> effects = Lists.newArrayList(victim.func_70651_bq());
		            			for (EffectInstance potion : effects) {
		            				if (potion.func_188419_a().func_188408_i() || potion.func_188419_a().func_220303_e() == EffectType.NEUTRAL) {
		            					victim.func_195063_d(potion.func_188419_a());
		            				}
		            			}
		            			if (entity.field_70172_ad > 11) entity.field_70172_ad = 11;
			        		}
		            	}
		            }
		        }
			}
		}
		
		private static void addDrop(LivingDropsEvent event, ItemStack drop) {
			// The item is placed at the dying entity's position with the default pickup delay. It
			// is added to the event's drop list rather than spawned, so it drops together with the
			// normal loot.
			ItemEntity itemEntity = new ItemEntity(event.getEntity().field_70170_p, event.getEntity().func_213303_ch().func_82615_a(), event.getEntity().func_213303_ch().field_72448_b, event.getEntity().func_213303_ch().field_72449_c, drop);
			itemEntity.func_174869_p();
			event.getDrops().add(itemEntity);
		}
		
		
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onTooltip(ItemTooltipEvent event) {
			// Each tooltip event is checked against several items. The first match below only
			// appends text, while later ones may clear or rewrite lines.
			MinecraftForge.EVENT_BUS.start();
			// The bedrock hint is added only if an equal text line is not already present, so
			// repeated events do not stack duplicate lines.
			if (event.getItemStack().func_77973_b() == Blocks.field_150357_h.func_199767_j() && !event.getToolTip().contains(new StringTextComponent(new TranslationTextComponent("tip.heaven_block.craftable_bedrock").getString()))) {
				event.getToolTip().add(new StringTextComponent(new TranslationTextComponent("tip.heaven_block.craftable_bedrock").getString()));
			}
			if (event.getItemStack().func_77973_b() == ModItems.OBA_HEBIUM_RING.get()) {
				StringTextComponent localize = new StringTextComponent(new TranslationTextComponent("item.heaven_block.oba_hebium_ring").getString());
				localize.func_240699_a_(TextFormatting.LIGHT_PURPLE);
				// For the two ring items, the whole tooltip is replaced by one light-purple line.
				// After the add, set(0, …) writes the same component into the only entry.
				event.getToolTip().clear();
				event.getToolTip().add(localize);
				event.getToolTip().set(0, localize);
			}
			if (event.getItemStack().func_77973_b() == ModItems.RING_POWER_SOURCE.get()) {
				StringTextComponent localize = new StringTextComponent(new TranslationTextComponent("item.heaven_block.the_one_who_knock").getString());
				localize.func_240699_a_(TextFormatting.LIGHT_PURPLE);
				event.getToolTip().clear();
				event.getToolTip().add(localize);
				event.getToolTip().set(0, localize);
			}
			if (event.getItemStack().func_77973_b() == ModItems.HEBIUM_AXE.get() || event.getItemStack().func_77973_b() == ModItems.HEBIUM_PICKAXE.get()
					|| event.getItemStack().func_77973_b() == ModItems.HEBIUM_SHOVEL.get() || event.getItemStack().func_77973_b() == ModItems.HEBIUM_HOE.get()
					|| event.getItemStack().func_77973_b() == ModItems.HEBIUM_PAXEL.get()) {
				// For the Hebium tools and the listed melee items, lines whose text contains the
				// translated reach-distance attribute name are removed from the tooltip.
				for (int x = 0; x < event.getToolTip().size(); ++x) {
					if (event.getToolTip().get(x).getString().contains((new TranslationTextComponent("generic.reachDistance")).getString())) {
						event.getToolTip().remove(x);
					}
				}
			}
	        if (event.getItemStack().func_77973_b() == ModItems.HEBIUM_SWORD.get() || event.getItemStack().func_77973_b() == ModItems.COMBAT_CANE.get() || event.getItemStack().func_77973_b() == ModItems.METALIZED_SKELETAL_SWORD.get() || event.getItemStack().func_77973_b() == ModItems.WITHERIZED_DIAMOND_SWORD.get()) {
				for (int x = 0; x < event.getToolTip().size(); ++x) {
					if (event.getToolTip().get(x).getString().contains((new TranslationTextComponent("generic.reachDistance")).getString())) {
						event.getToolTip().remove(x);
					}
				}
			}
	        if (event.getItemStack().func_77973_b() == ModItems.HEBIUM_SWORD.get()) {
	        	// For HEBIUM_SWORD, each line containing the translated attack-damage name is
	        	// replaced by dark-green " 1337 " followed by that name.
	        	StringTextComponent chars = new StringTextComponent(new TranslationTextComponent("attribute.name.generic.attack_damage").getString());
	        	chars.func_240699_a_(TextFormatting.DARK_GREEN);
	        	StringTextComponent localize = new StringTextComponent(" 1337 ");
	        	localize.func_240699_a_(TextFormatting.DARK_GREEN);
	        	localize.func_230529_a_(chars);
				for (int x = 0; x < event.getToolTip().size(); ++x) {
					if (event.getToolTip().get(x).getString().contains((new TranslationTextComponent("attribute.name.generic.attack_damage")).getString())) {
						event.getToolTip().set(x, localize);
					}
				}
			}
		}
	}
}
