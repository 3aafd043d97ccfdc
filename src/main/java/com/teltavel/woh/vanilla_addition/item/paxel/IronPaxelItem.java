/*
 * Defines a tool item on PickaxeItem with an anonymous tier returning 1057, 11f, 7f, 2 and 18,
 * tagged for axe, pickaxe and shovel. It accepts blocks needing harvest level 2 or less and mines
 * every block at a flat 11. Main-hand modifiers are fixed, the enchanting table also admits DIGGER
 * and BREAKABLE enchantments, and player hits and mined blocks call stack.func_222118_a with 1.
 */
package com.teltavel.woh.vanilla_addition.item.paxel;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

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

public class IronPaxelItem extends PickaxeItem {

	/**
	 * blockEffiency 11f
	 * attackSpeed -2.4f
	 * enchantability 18
	 * material IRON
	 * axes 1
	 * pickaxe 2
	 * shovel 3
	 * Covered by Pickaxe & Axe & Shovel 
	 * ItemGroup Tools
	 */
	public IronPaxelItem() {
		// func_200928_b's 11f and func_200925_d's 2 are repeated as literals in func_150893_a and
		// func_150897_b, so a change to the tier must be copied there too.
		super(new IItemTier() {

			@Override
			public int func_200926_a() {
				return 1057;
			}

			@Override
			public float func_200928_b() {
				return 11f;
			}

			@Override
			public float func_200929_c() {
				return 7f;
			}

			@Override
			public int func_200925_d() {
				return 2;
			}

			@Override
			public int func_200927_e() {
				return 18;
			}

			@Override
			public Ingredient func_200924_f() {
				return Ingredient.func_193369_a(new ItemStack(Items.field_151042_j));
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
		// Only MAINHAND gets the two ADDITION modifiers, 8.0 and -2.4, keyed by the inherited
		// field_111210_e and field_185050_h; every other slot is delegated to super.
		if(equipmentSlotType == EquipmentSlotType.MAINHAND) {
			ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
			builder.put(
					Attributes.field_233823_f_, 
					new AttributeModifier( //8.0f
							field_111210_e, 
							"Tool modifier", 
							8.0f, 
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
		// Evaluated first, so a VANISHABLE-category enchantment or field_190941_k is rejected even
		// when super would accept it.
		if (enchantment.field_77351_y == EnchantmentType.VANISHABLE ||
			enchantment == Enchantments.field_190941_k) return false;
		// Then DIGGER or BREAKABLE category, or field_185302_k itself, is enough; super is asked
		// last and only when all three are false.
		return 	enchantment.field_77351_y == EnchantmentType.DIGGER || 
				enchantment.field_77351_y == EnchantmentType.BREAKABLE ||
				enchantment == Enchantments.field_185302_k || 
				super.canApplyAtEnchantingTable(stack, enchantment);
	}
	
	@Override
	public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
		// Always true; the stacks and entities are not examined.
		return true;
	}
	
	@Override
	public boolean func_150897_b(BlockState state) {
		int harvestLevelRequired = state.getHarvestLevel();
		// Example: level 2 passes and level 3 is refused; the AXE, PICKAXE and SHOVEL levels from
		// the constructor have no effect on this check.
		if(harvestLevelRequired > 2) return false;
		return true;
	}
	
	@Override
	public float func_150893_a(ItemStack stack, BlockState state) {
		// Independent of stack and state, so every block mines at 11.
		return 11.0f;
	}
	
	@Override
	public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// A non-player attacker gets true back and no call on the stack.
		if(!(attacker instanceof PlayerEntity)) return true;
		PlayerEntity playerEntity = (PlayerEntity) attacker;
		// The call with 1 needs func_184812_l_ false and target.func_70089_S() true; its callback
		// gives Hand.MAIN_HAND to func_213334_d.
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
		// Nothing happens when func_185887_b returns exactly 0.0 here or when func_184812_l_ is
		// true; otherwise func_222118_a runs with 1.
		if (blockState.func_185887_b(world, blockPos) != 0.0D && !playerEntity.func_184812_l_())
			stack.func_222118_a(1, playerEntity, (user) -> {
				user.func_213334_d(Hand.MAIN_HAND);
			});
		
		return true;
	}

}
