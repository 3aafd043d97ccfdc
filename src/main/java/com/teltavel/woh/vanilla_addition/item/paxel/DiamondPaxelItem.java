/*
 * Defines a tool item on top of PickaxeItem whose stats come from an anonymous tier returning
 * 6653, 13f, 9f, 3 and 15, tagged for axe, pickaxe and shovel. Blocks needing harvest level 3 or
 * less are accepted and all mine at a flat 13. The main hand gets fixed additive modifiers, and
 * the enchanting table also takes DIGGER and BREAKABLE enchantments. Player hits and mined blocks
 * call stack.func_222118_a with 1.
 */
package com.teltavel.woh.vanilla_addition.item.paxel;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

public class DiamondPaxelItem extends PickaxeItem {
	/**
	 * blockEffiency 13f
	 * attackSpeed -2.4f
	 * enchantability 15
	 * material DIAMOND
	 * axes 1
	 * pickaxe 2
	 * shovel 3
	 * Covered by Pickaxe & Axe & Shovel 
	 * ItemGroup Tools
	 */
	public DiamondPaxelItem() {
		// Tier values are duplicated further down: func_150893_a returns the same 13 as
		// func_200928_b, and func_150897_b uses the same 3 as func_200925_d, so change both places
		// together.
		super(new IItemTier() {
			
			@Override
			public int func_200926_a() {
				return 6653;
			}

			@Override
			public float func_200928_b() {
				return 13f;
			}

			@Override
			public float func_200929_c() {
				return 9f;
			}

			@Override
			public int func_200925_d() {
				return 3;
			}

			@Override
			public int func_200927_e() {
				return 15;
			}

			@MethodsReturnNonnullByDefault
			@Override
			public Ingredient func_200924_f() {
				return Ingredient.func_199804_a(Items.field_151045_i);
			}
			
		}, 1, 0.0f,
			new Item.Properties().
			func_200916_a(ItemGroup.field_78040_i).
			addToolType(ToolType.AXE, 1).
			addToolType(ToolType.PICKAXE, 2).
			addToolType(ToolType.SHOVEL, 3));
	}
	
	/**
	 * Main-hand attack damage and attack speed modifiers.
	 */
	@Override
	public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlotType) {
		// Only MAINHAND builds the two ADDITION modifiers, 9.0 and -2.4, keyed by the inherited
		// field_111210_e and field_185050_h; other slots take the superclass result unchanged.
		if(equipmentSlotType == EquipmentSlotType.MAINHAND) {
			ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
			builder.put(
					Attributes.field_233823_f_, 
					new AttributeModifier( //9.0f
							field_111210_e, 
							"Tool modifier", 
							9.0f, 
							AttributeModifier.Operation.ADDITION));
			builder.put(
					Attributes.field_233825_h_, 
					new AttributeModifier( //-2.4f
							field_185050_h, 
							"Tool modifier", 
							-2.4D,
							AttributeModifier.Operation.ADDITION));
			return builder.build();
		}
		return super.func_111205_h(equipmentSlotType);
	}
	
	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		// The exclusion comes first, so a VANISHABLE-category enchantment or field_190941_k is
		// refused even where the superclass would accept it.
		if (enchantment.field_77351_y == EnchantmentType.VANISHABLE ||
			enchantment == Enchantments.field_190941_k) return false;
		// Anything else passes if its category is DIGGER or BREAKABLE or it is field_185302_k, and
		// super is consulted only when all three fail.
		return 	enchantment.field_77351_y == EnchantmentType.DIGGER || 
				enchantment.field_77351_y == EnchantmentType.BREAKABLE ||
				enchantment == Enchantments.field_185302_k || 
				super.canApplyAtEnchantingTable(stack, enchantment);
	}
	
	@Override
	public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
		return true;
	}
	
	@Override
	public boolean func_150897_b(BlockState state) {
		// Example: a state reporting level 3 passes and level 4 fails; the AXE, PICKAXE and SHOVEL
		// levels given in the constructor are not consulted here.
		int harvestLevelRequired = state.getHarvestLevel();
		if(harvestLevelRequired > 3) return false;
		return true;
	}
	
	@Override
	public float func_150893_a(ItemStack stack, BlockState state) {
		// The state is ignored, so every block, whatever its tool type, gets 13.
		return 13.0f;
	}
	
	@Override
	public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// Non-player attackers return true without any call on the stack.
		if(!(attacker instanceof PlayerEntity)) return true;
		PlayerEntity playerEntity = (PlayerEntity) attacker;
		// The call with 1 happens only when the player's func_184812_l_ is false and
		// target.func_70089_S() is true; its callback hands Hand.MAIN_HAND to func_213334_d.
		if (!playerEntity.func_184812_l_() && target.func_70089_S() && target instanceof LivingEntity)
			stack.func_222118_a(1, playerEntity, (user) -> {
				user.func_213334_d(Hand.MAIN_HAND);
			});
		
		return true;
	}
	
	@Override
	public boolean func_179218_a(ItemStack stack, World world, BlockState blockState, BlockPos blockPos, LivingEntity miner) {
		if(!(miner instanceof PlayerEntity)) return true;
		PlayerEntity playerEntity = (PlayerEntity) miner;
		// No call when func_185887_b gives exactly 0.0 for this block and position, or when
		// func_184812_l_ is true; non-players already returned above.
		if (blockState.func_185887_b(world, blockPos) != 0.0D && !playerEntity.func_184812_l_())
			stack.func_222118_a(1, playerEntity, (user) -> {
				user.func_213334_d(Hand.MAIN_HAND);
			});
		
		return true;
	}
	
}
