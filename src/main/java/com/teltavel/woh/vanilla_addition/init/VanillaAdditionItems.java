/*
 * Declares one deferred item register under the "minecraft" namespace and queues seven items on
 * it: a fuel item and six paxel tiers, each created through its no-argument constructor reference
 * when the register fires.
 */
package com.teltavel.woh.vanilla_addition.init;

import com.teltavel.woh.vanilla_addition.item.MiniFuelItem;
import com.teltavel.woh.vanilla_addition.item.paxel.DiamondPaxelItem;
import com.teltavel.woh.vanilla_addition.item.paxel.GoldenPaxelItem;
import com.teltavel.woh.vanilla_addition.item.paxel.IronPaxelItem;
import com.teltavel.woh.vanilla_addition.item.paxel.NetheritePaxelItem;
import com.teltavel.woh.vanilla_addition.item.paxel.StonePaxelItem;
import com.teltavel.woh.vanilla_addition.item.paxel.WoodenPaxelItem;

import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class VanillaAdditionItems {
	/**
	 * Every id below lands in the "minecraft" namespace, so "wooden_paxel" becomes
	 * minecraft:wooden_paxel; REGISTRY has to be registered to a mod event bus before any
	 * RegistryObject here resolves.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "minecraft");

	/**
	 * The id is "mini_fuel" while the field is MINI_COAL; assets and recipes go by the id.
	 */
	public static final RegistryObject<Item> MINI_COAL = REGISTRY.register("mini_fuel", MiniFuelItem::new);
	
	
	public static final RegistryObject<Item> WOODEN_PAXEL = REGISTRY.register("wooden_paxel", WoodenPaxelItem::new);
	public static final RegistryObject<Item> STONE_PAXEL= REGISTRY.register("stone_paxel", StonePaxelItem::new);
	public static final RegistryObject<Item> GOLDEN_PAXEL = REGISTRY.register("golden_paxel", GoldenPaxelItem::new);
	public static final RegistryObject<Item> IRON_PAXEL = REGISTRY.register("iron_paxel", IronPaxelItem::new);
	public static final RegistryObject<Item> DIAMOND_PAXEL = REGISTRY.register("diamond_paxel", DiamondPaxelItem::new);
	public static final RegistryObject<Item> NETHERITE_PAXEL = REGISTRY.register("netherite_paxel", NetheritePaxelItem::new);
}
