/*
 * Defines the creative tab "heavenly_realm", whose icon comes from a registered item.
 */
package com.teltavel.woh.heaven_block.init;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ModTabs {
	public static final ItemGroup HEAVENLY_REALM = new ItemGroup("heavenly_realm") {
		@OnlyIn(Dist.CLIENT)
		@MethodsReturnNonnullByDefault
		public ItemStack func_78016_d() {
			// Resolved on each call, so ModItems must be registered before the tab draws.
			return new ItemStack(ModItems.ADVANCEMENT_ICON.get());
		}
	};
}
