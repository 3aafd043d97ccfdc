/*
 * Defines an item whose getBurnTime returns a fixed 200, ignoring both its arguments.
 */
package com.teltavel.woh.vanilla_addition.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeType;

public class MiniFuelItem extends Item {
	
	/**
	 * this fuel stores 200 ticks
	 */
	public MiniFuelItem() {
		super(new Item.Properties().func_200916_a(ItemGroup.field_78035_l).func_200917_a(64));
	}
	
	@Override
	public int getBurnTime(ItemStack itemStack, IRecipeType<?> recipeType) {
		// The value does not change with stack count, stack data or recipe type.
		return 200;
	}
}
