/*
 * Declares the items of the heaven_block namespace as lazily built registry entries: each static
 * field hands a name and a supplier to one shared DeferredRegister, and the supplier runs only
 * when Forge fires item registration, not when the class loads. Plain items, weapons and tools
 * build their own item classes, armor pieces use nested-class constructors, spawn eggs wrap
 * ModEntities handles, and block items go through the private block helper, which picks item
 * properties by which ModBlocks entry it receives. Static fields initialize top to bottom, so
 * REGISTRY must stay first and each ModBlocks entry must exist before its block(...) line runs.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.item.combat.armor.HebiumArmorItem;
import com.teltavel.woh.heaven_block.item.combat.armor.MetalizedSkeletalArmorItem;
import com.teltavel.woh.heaven_block.item.combat.armor.WitherizedDiamondArmorItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.CombatCaneItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.HebiumSwordItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.MetalizedSkeletalSwordItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.WitherizedDiamondSwordItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.ranged.MetalizedSkeletalBowItem;
import com.teltavel.woh.heaven_block.item.combat.weapon.ranged.WitherizedDiamondBowItem;
import com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related.ArtidockBitItem;
import com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related.ArtidockChunkItem;
import com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related.ArtidockDustItem;
import com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related.ArtidockNuggetItem;
import com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related.ArtificialBedrockHighQualityIngotItem;
import com.teltavel.woh.heaven_block.item.custom.artificial_bedrock_item_related.ArtificialBedrockIngotItem;
import com.teltavel.woh.heaven_block.item.custom.boss_fight_related.ArmorGiftItem;
import com.teltavel.woh.heaven_block.item.custom.boss_fight_related.ArmorTrophyItem;
import com.teltavel.woh.heaven_block.item.custom.boss_fight_related.DiavoloSoulCoreItem;
import com.teltavel.woh.heaven_block.item.custom.boss_fight_related.SwordTrophyItem;
import com.teltavel.woh.heaven_block.item.custom.boss_fight_related.ToolBossSoulCoreItem;
import com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient.AdvancementIconItem;
import com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient.DeathStarItem;
import com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient.FullSetOfNetheriteItem;
import com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient.HebiumIngotItem;
import com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient.MetalizedSkeletalIngotItem;
import com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient.SupremeStickItem;
import com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient.WitherizedDiamondIngotItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.BloodDropletItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.CreativeStoneMaskItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.CreativeStoneMaskWithRedstoneOfAjaItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.FlawlessAjaItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.StoneMaskItem;
import com.teltavel.woh.heaven_block.item.custom.mask_related.StoneMaskWithRedstoneOfAjaItem;
import com.teltavel.woh.heaven_block.item.food.RokakakaEnchantedGoldenItem;
import com.teltavel.woh.heaven_block.item.food.RokakakaGildedItem;
import com.teltavel.woh.heaven_block.item.food.RokakakaGoldenItem;
import com.teltavel.woh.heaven_block.item.food.RokakakaItem;
import com.teltavel.woh.heaven_block.item.ring_related.ObaHebiumRingItem;
import com.teltavel.woh.heaven_block.item.ring_related.RingPowerSourceItem;
import com.teltavel.woh.heaven_block.item.tool.HebiumAxeItem;
import com.teltavel.woh.heaven_block.item.tool.HebiumHoeItem;
import com.teltavel.woh.heaven_block.item.tool.HebiumPaxelItem;
import com.teltavel.woh.heaven_block.item.tool.HebiumPickaxeItem;
import com.teltavel.woh.heaven_block.item.tool.HebiumShovelItem;
import com.teltavel.woh.heaven_block.item.tool.MetalizedSkeletalAxeItem;
import com.teltavel.woh.heaven_block.item.tool.MetalizedSkeletalHoeItem;
import com.teltavel.woh.heaven_block.item.tool.MetalizedSkeletalPaxelItem;
import com.teltavel.woh.heaven_block.item.tool.MetalizedSkeletalPickaxeItem;
import com.teltavel.woh.heaven_block.item.tool.MetalizedSkeletalShovelItem;
import com.teltavel.woh.heaven_block.item.tool.WitherizedDiamondAxeItem;
import com.teltavel.woh.heaven_block.item.tool.WitherizedDiamondHoeItem;
import com.teltavel.woh.heaven_block.item.tool.WitherizedDiamondPaxelItem;
import com.teltavel.woh.heaven_block.item.tool.WitherizedDiamondPickaxeItem;
import com.teltavel.woh.heaven_block.item.tool.WitherizedDiamondShovelItem;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.Rarity;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds every item as a static RegistryObject handle; other code reads an item through get(),
 * which only succeeds after item registration has run.
 */
public class ModItems {

	/**
	 * The namespace string becomes the part before the colon of each id registered here, so
	 * hebium_sword ends up as heaven_block:hebium_sword. This field must be declared before all
	 * the others: static initializers run in source order, and a register call made while REGISTRY
	 * was still null would throw and fail class loading.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "heaven_block");

	/**
	 * Each register call stores the name and supplier and returns a handle at once; the
	 * RingPowerSourceItem itself is built later, when the supplier is called during item
	 * registration. The name string is what saved worlds and data files refer to, so changing it
	 * orphans existing stacks, and registering the same name twice in this register fails.
	 */
	public static final RegistryObject<Item> RING_POWER_SOURCE = REGISTRY.register("ring_power_source", () -> new RingPowerSourceItem());

	public static final RegistryObject<Item> OBA_HEBIUM_RING = REGISTRY.register("oba_hebium_ring", () -> new ObaHebiumRingItem());

	/**
	 * Weapons and tools pass nothing to their constructors, so each item class sets its own
	 * properties; the lambda only defers the construction.
	 */
	public static final RegistryObject<Item> HEBIUM_SWORD = REGISTRY.register("hebium_sword", () -> new HebiumSwordItem());

	public static final RegistryObject<Item> HEBIUM_AXE = REGISTRY.register("hebium_axe", () -> new HebiumAxeItem());

	public static final RegistryObject<Item> HEBIUM_PICKAXE = REGISTRY.register("hebium_pickaxe", () -> new HebiumPickaxeItem());

	public static final RegistryObject<Item> HEBIUM_SHOVEL = REGISTRY.register("hebium_shovel", () -> new HebiumShovelItem());

	public static final RegistryObject<Item> HEBIUM_HOE = REGISTRY.register("hebium_hoe", () -> new HebiumHoeItem());

	public static final RegistryObject<Item> HEBIUM_PAXEL = REGISTRY.register("hebium_paxel", () -> new HebiumPaxelItem());

	/**
	 * Method references to the nested Helmet, Chestplate, Leggings and Boots classes fit the
	 * Supplier because each is built with no arguments, and each supplier call yields a new
	 * instance.
	 */
	public static final RegistryObject<Item> HEBIUM_HELMET = REGISTRY.register("hebium_helmet", HebiumArmorItem.Helmet::new);
	public static final RegistryObject<Item> HEBIUM_CHESTPLATE = REGISTRY.register("hebium_chestplate", HebiumArmorItem.Chestplate::new);
	public static final RegistryObject<Item> HEBIUM_LEGGINGS = REGISTRY.register("hebium_leggings", HebiumArmorItem.Leggings::new);
	public static final RegistryObject<Item> HEBIUM_BOOTS = REGISTRY.register("hebium_boots", HebiumArmorItem.Boots::new);

	/**
	 * The witherized diamond group follows the hebium layout and adds a bow, registered the same
	 * deferred way.
	 */
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_SWORD = REGISTRY.register("witherized_diamond_sword", () -> new WitherizedDiamondSwordItem());
	
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_BOW = REGISTRY.register("witherized_diamond_bow", () -> new WitherizedDiamondBowItem());

	public static final RegistryObject<Item> WITHERIZED_DIAMOND_AXE = REGISTRY.register("witherized_diamond_axe", () -> new WitherizedDiamondAxeItem());

	public static final RegistryObject<Item> WITHERIZED_DIAMOND_PICKAXE = REGISTRY.register("witherized_diamond_pickaxe", () -> new WitherizedDiamondPickaxeItem());

	public static final RegistryObject<Item> WITHERIZED_DIAMOND_SHOVEL = REGISTRY.register("witherized_diamond_shovel", () -> new WitherizedDiamondShovelItem());

	public static final RegistryObject<Item> WITHERIZED_DIAMOND_HOE = REGISTRY.register("witherized_diamond_hoe", () -> new WitherizedDiamondHoeItem());

	public static final RegistryObject<Item> WITHERIZED_DIAMOND_PAXEL = REGISTRY.register("witherized_diamond_paxel", () -> new WitherizedDiamondPaxelItem());

	public static final RegistryObject<Item> WITHERIZED_DIAMOND_HELMET = REGISTRY.register("witherized_diamond_helmet", WitherizedDiamondArmorItem.Helmet::new);
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_CHESTPLATE = REGISTRY.register("witherized_diamond_chestplate", WitherizedDiamondArmorItem.Chestplate::new);
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_LEGGINGS = REGISTRY.register("witherized_diamond_leggings", WitherizedDiamondArmorItem.Leggings::new);
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_BOOTS = REGISTRY.register("witherized_diamond_boots", WitherizedDiamondArmorItem.Boots::new);
	
	/**
	 * The metalized skeletal group likewise adds a bow; its paxel is declared before its hoe, but
	 * each entry is looked up by its own field or name, not by position.
	 */
	public static final RegistryObject<Item> METALIZED_SKELETAL_SWORD = REGISTRY.register("metalized_skeletal_sword", () -> new MetalizedSkeletalSwordItem());
	
	public static final RegistryObject<Item> METALIZED_SKELETAL_BOW = REGISTRY.register("metalized_skeletal_bow", () -> new MetalizedSkeletalBowItem());

	public static final RegistryObject<Item> METALIZED_SKELETAL_AXE = REGISTRY.register("metalized_skeletal_axe", () -> new MetalizedSkeletalAxeItem());

	public static final RegistryObject<Item> METALIZED_SKELETAL_PICKAXE = REGISTRY.register("metalized_skeletal_pickaxe", () -> new MetalizedSkeletalPickaxeItem());

	public static final RegistryObject<Item> METALIZED_SKELETAL_SHOVEL = REGISTRY.register("metalized_skeletal_shovel", () -> new MetalizedSkeletalShovelItem());

	public static final RegistryObject<Item> METALIZED_SKELETAL_PAXEL = REGISTRY.register("metalized_skeletal_paxel", () -> new MetalizedSkeletalPaxelItem());

	public static final RegistryObject<Item> METALIZED_SKELETAL_HOE = REGISTRY.register("metalized_skeletal_hoe", () -> new MetalizedSkeletalHoeItem());
	
	public static final RegistryObject<Item> METALIZED_SKELETAL_HELMET = REGISTRY.register("metalized_skeletal_helmet", MetalizedSkeletalArmorItem.Helmet::new);
	public static final RegistryObject<Item> METALIZED_SKELETAL_CHESTPLATE = REGISTRY.register("metalized_skeletal_chestplate", MetalizedSkeletalArmorItem.Chestplate::new);
	public static final RegistryObject<Item> METALIZED_SKELETAL_LEGGINGS = REGISTRY.register("metalized_skeletal_leggings", MetalizedSkeletalArmorItem.Leggings::new);
	public static final RegistryObject<Item> METALIZED_SKELETAL_BOOTS = REGISTRY.register("metalized_skeletal_boots", MetalizedSkeletalArmorItem.Boots::new);

	public static final RegistryObject<Item> COMBAT_CANE = REGISTRY.register("combat_cane", () -> new CombatCaneItem());

	/**
	 * The two stone mask entries are independent registrations; neither supplier refers to the
	 * other item.
	 */
	public static final RegistryObject<Item> STONE_MASK_WITH_REDSTONE_OF_AJA = REGISTRY.register("stone_mask_with_redstone_of_aja", () -> new StoneMaskWithRedstoneOfAjaItem());
	public static final RegistryObject<Item> STONE_MASK = REGISTRY.register("stone_mask", () -> new StoneMaskItem());

	public static final RegistryObject<Item> FLAWLESS_AJA = REGISTRY.register("flawless_aja", () -> new FlawlessAjaItem());

	public static final RegistryObject<Item> BLOOD_DROPLET = REGISTRY.register("blood_droplet", () -> new BloodDropletItem());

	// BLOCK
	public static final RegistryObject<Item> RAW_HEBIUM_BLOCK = block(ModBlocks.RAW_HEBIUM_BLOCK);
	/**
	 * Block items are created through block(), which names the item from block.getId() via
	 * func_110623_a and chooses its properties by comparing the handle against ModBlocks fields by
	 * identity, so these lines must pass the ModBlocks fields themselves.
	 */
	public static final RegistryObject<Item> HEBIUM_BLOCK = block(ModBlocks.HEBIUM_BLOCK);
	public static final RegistryObject<Item> ARTIFICIAL_BEDROCK = block(ModBlocks.ARTIFICIAL_BEDROCK);
	public static final RegistryObject<Item> ARTIFICIAL_BEDROCK_HIGH_QUALITY = block(ModBlocks.ARTIFICIAL_BEDROCK_HIGH_QUALITY);
	public static final RegistryObject<Item> PRE_ARTIFICIAL_BEDROCK = block(ModBlocks.PRE_ARTIFICIAL_BEDROCK);
	public static final RegistryObject<Item> PRE_ARTIFICIAL_BEDROCK_COMPRESSED = block(ModBlocks.PRE_ARTIFICIAL_BEDROCK_COMPRESSED);
	public static final RegistryObject<Item> PRE_ARTIFICIAL_BEDROCK_DOUBLE_COMPRESSED = block(ModBlocks.PRE_ARTIFICIAL_BEDROCK_DOUBLE_COMPRESSED);
	public static final RegistryObject<Item> PRE_ARTIFICIAL_BEDROCK_HIGHLY_COMPRESSED = block(ModBlocks.PRE_ARTIFICIAL_BEDROCK_HIGHLY_COMPRESSED);
	/**
	 * WARDEN_SHRINE and MALEVOLENT_SHRINE land in the same branch of block() as
	 * COMPRESSED_NETHERITE_BLOCK, so all three get Rarity.UNCOMMON.
	 */
	public static final RegistryObject<Item> WARDEN_SHRINE = block(ModBlocks.WARDEN_SHRINE);
	public static final RegistryObject<Item> MALEVOLENT_SHRINE = block(ModBlocks.MALEVOLENT_SHRINE);
	/**
	 * The four hardened obsidian tiers share one branch in block() and all get Rarity.RARE.
	 */
	public static final RegistryObject<Item> HARDENED_OBSIDIAN = block(ModBlocks.HARDENED_OBSIDIAN);
	public static final RegistryObject<Item> HARDENED_OBSIDIAN_COMPRESSED = block(ModBlocks.HARDENED_OBSIDIAN_COMPRESSED);
	public static final RegistryObject<Item> HARDENED_OBSIDIAN_COMPRESSED_PLUS = block(ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_PLUS);
	public static final RegistryObject<Item> HARDENED_OBSIDIAN_COMPRESSED_OVER_PLUS = block(ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_OVER_PLUS);
	/**
	 * Compressed iron, emerald and diamond get the HEAVENLY_REALM tab with no rarity call, while
	 * compressed netherite below them goes to the UNCOMMON branch.
	 */
	public static final RegistryObject<Item> COMPRESSED_IRON_BLOCK = block(ModBlocks.COMPRESSED_IRON_BLOCK);
	public static final RegistryObject<Item> COMPRESSED_EMERALD_BLOCK = block(ModBlocks.COMPRESSED_EMERALD_BLOCK);
	public static final RegistryObject<Item> COMPRESSED_DIAMOND_BLOCK = block(ModBlocks.COMPRESSED_DIAMOND_BLOCK);
	public static final RegistryObject<Item> COMPRESSED_NETHERITE_BLOCK = block(ModBlocks.COMPRESSED_NETHERITE_BLOCK);

	/**
	 * The artidock, ingot and boss-related items are plain no-argument item classes; their names
	 * stay lowercase with underscores, as resource ids require.
	 */
	public static final RegistryObject<Item> ARTIDOCK_BIT = REGISTRY.register("artidock_bit", () -> new ArtidockBitItem());
	public static final RegistryObject<Item> ARTIDOCK_DUST = REGISTRY.register("artidock_dust", () -> new ArtidockDustItem());
	public static final RegistryObject<Item> ARTIDOCK_CHUNK = REGISTRY.register("artidock_chunk", () -> new ArtidockChunkItem());
	public static final RegistryObject<Item> ARTIDOCK_NUGGET = REGISTRY.register("artidock_nugget", () -> new ArtidockNuggetItem());
	public static final RegistryObject<Item> ARTIFICIAL_BEDROCK_INGOT = REGISTRY.register("artificial_bedrock_ingot", () -> new ArtificialBedrockIngotItem());
	public static final RegistryObject<Item> ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT = REGISTRY.register("artificial_bedrock_high_quality_ingot", () -> new ArtificialBedrockHighQualityIngotItem());
	public static final RegistryObject<Item> SUPREME_STICK = REGISTRY.register("supreme_stick", () -> new SupremeStickItem());
	public static final RegistryObject<Item> METALIZED_SKELETAL_INGOT = REGISTRY.register("metalized_skeletal_ingot", () -> new MetalizedSkeletalIngotItem());
	public static final RegistryObject<Item> WITHERIZED_DIAMOND_INGOT = REGISTRY.register("witherized_diamond_ingot", () -> new WitherizedDiamondIngotItem());
	public static final RegistryObject<Item> HEBIUM_INGOT = REGISTRY.register("hebium_ingot", () -> new HebiumIngotItem());
	public static final RegistryObject<Item> FULL_SET_OF_NETHERITE = REGISTRY.register("full_set_of_netherite", () -> new FullSetOfNetheriteItem());
	public static final RegistryObject<Item> DEATH_STAR = REGISTRY.register("death_star", () -> new DeathStarItem());
	public static final RegistryObject<Item> SWORD_TROPHY = REGISTRY.register("sword_trophy", () -> new SwordTrophyItem());
	public static final RegistryObject<Item> ARMOR_TROPHY = REGISTRY.register("armor_trophy", () -> new ArmorTrophyItem());
	public static final RegistryObject<Item> ARMOR_GIFT = REGISTRY.register("armor_gift", () -> new ArmorGiftItem());
	public static final RegistryObject<Item> TOOL_BOSS_SOUL_CORE = REGISTRY.register("tool_boss_soul_core", () -> new ToolBossSoulCoreItem());
	public static final RegistryObject<Item> DIAVOLO_SOUL_CORE = REGISTRY.register("diavolo_soul_core", () -> new DiavoloSoulCoreItem());

	/**
	 * The four rokakaka food items each have their own class, so their food values live in those
	 * classes rather than here.
	 */
	public static final RegistryObject<Item> ROKAKAKA = REGISTRY.register("rokakaka", () -> new RokakakaItem());
	public static final RegistryObject<Item> ROKAKAKA_GILDED = REGISTRY.register("rokakaka_gilded", () -> new RokakakaGildedItem());
	public static final RegistryObject<Item> ROKAKAKA_GOLDEN = REGISTRY.register("rokakaka_golden", () -> new RokakakaGoldenItem());
	public static final RegistryObject<Item> ROKAKAKA_ENCHANTED_GOLDEN = REGISTRY.register("rokakaka_enchanted_golden", () -> new RokakakaEnchantedGoldenItem());

	/**
	 * SO_DENSE_COAL is declared apart from the other block items but goes through the same helper,
	 * where it is the only block given ItemGroup.field_78030_b instead of ModTabs.HEAVENLY_REALM.
	 */
	public static final RegistryObject<Item> SO_DENSE_COAL = block(ModBlocks.SO_DENSE_COAL);
	
	/**
	 * The creative mask variants are separate entries from the stone masks above, each built by
	 * its own class.
	 */
	public static final RegistryObject<Item> CREATIVE_STONE_MASK_WITH_REDSTONE_OF_AJA = REGISTRY.register("creative_stone_mask_with_redstone_of_aja", () -> new CreativeStoneMaskWithRedstoneOfAjaItem());
	public static final RegistryObject<Item> CREATIVE_STONE_MASK = REGISTRY.register("creative_stone_mask", () -> new CreativeStoneMaskItem());
	
	public static final RegistryObject<Item> ADVANCEMENT_ICON = REGISTRY.register("advancement_icon", () -> new AdvancementIconItem());

	/**
	 * ForgeSpawnEggItem receives the ModEntities handle rather than its value, so the entity type
	 * is resolved only when the egg needs it, which lets the egg be built before the entity type
	 * is registered. The two ints are the egg's base and spot colors as ARGB: 0xFF333333 is dark
	 * grey and 0xFF999999 light grey, with FF as full alpha.
	 */
	public static final RegistryObject<Item> ARMOR_GUARDIAN_SPAWN_EGG = REGISTRY.register("armor_guardian_spawn_egg",
			() -> new ForgeSpawnEggItem(ModEntities.ARMOR_GUARDIAN, 0xFF333333, 0xFF999999,
					new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));

	/**
	 * 0xFF330033 gives a dark purple base and 0xFFCC99FF light violet spots; like every egg here
	 * it goes into ItemGroup.field_78026_f.
	 */
	public static final RegistryObject<Item> SWORD_GUARDIAN_SPAWN_EGG = REGISTRY.register("sword_guardian_spawn_egg",
			() -> new ForgeSpawnEggItem(ModEntities.SWORD_GUARDIAN, 0xFF330033, 0xFFCC99FF,
					new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));

	/**
	 * 0xFF000000 is black and 0xFF170010 a near-black purple, so the base and spots of this egg
	 * differ only slightly.
	 */
	public static final RegistryObject<Item> TOOL_BOSS_SPAWN_EGG = REGISTRY.register("tool_boss_spawn_egg",
			() -> new ForgeSpawnEggItem(ModEntities.TOOL_BOSS, 0xFF000000, 0xFF170010,
					new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
	
	/**
	 * Read as ARGB with the top byte as alpha, 0xFF0000FF is pure blue for the base and 0xFFFF0000
	 * pure red for the spots.
	 */
	public static final RegistryObject<Item> BATTLE_BOSS_SPAWN_EGG = REGISTRY.register("battle_boss_spawn_egg",
			() -> new ForgeSpawnEggItem(ModEntities.BATTLE_BOSS, 0xFF0000FF, 0xFFFF0000,
					new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
	
	// Registers the block's item, choosing its creative tab and rarity by block
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// The assert runs only when the JVM has assertions enabled; otherwise a null id would
		// surface as a NullPointerException at the getId() calls below. A RegistryObject carries
		// its id from creation, so getId() works even though the block is not registered yet.
		assert block.getId() != null;

		// Branches are tested in order and the first match returns; == compares RegistryObject
		// handles, which works because each ModBlocks field is one shared instance. The lambda
		// calls block.get() only inside the supplier: Forge registers blocks before items, so the
		// block exists by then, whereas calling get() during class loading would fail. These eight
		// blocks get ModTabs.HEAVENLY_REALM and Rarity.EPIC through func_208103_a.
		if (block == ModBlocks.ARTIFICIAL_BEDROCK || block == ModBlocks.ARTIFICIAL_BEDROCK_HIGH_QUALITY ||
				block == ModBlocks.RAW_HEBIUM_BLOCK || block == ModBlocks.HEBIUM_BLOCK ||
				block == ModBlocks.PRE_ARTIFICIAL_BEDROCK || block == ModBlocks.PRE_ARTIFICIAL_BEDROCK_COMPRESSED ||
				block == ModBlocks.PRE_ARTIFICIAL_BEDROCK_DOUBLE_COMPRESSED || block == ModBlocks.PRE_ARTIFICIAL_BEDROCK_HIGHLY_COMPRESSED)
			return REGISTRY.register(block.getId().func_110623_a(), () -> new BlockItem(block.get(), new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_208103_a(Rarity.EPIC)));

		// The four hardened obsidian tiers get the same tab with Rarity.RARE.
		if (block == ModBlocks.HARDENED_OBSIDIAN || block == ModBlocks.HARDENED_OBSIDIAN_COMPRESSED ||
				block == ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_PLUS || block == ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_OVER_PLUS)
			return REGISTRY.register(block.getId().func_110623_a(), () -> new BlockItem(block.get(), new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_208103_a(Rarity.RARE)));

		// The two shrines and the compressed netherite block share Rarity.UNCOMMON.
		if (block == ModBlocks.COMPRESSED_NETHERITE_BLOCK || block == ModBlocks.MALEVOLENT_SHRINE || block == ModBlocks.WARDEN_SHRINE)
			return REGISTRY.register(block.getId().func_110623_a(), () -> new BlockItem(block.get(), new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_208103_a(Rarity.UNCOMMON)));

		// These three keep the tab but skip func_208103_a, so they stay at the default rarity of
		// Item.Properties.
		if (block == ModBlocks.COMPRESSED_DIAMOND_BLOCK || block == ModBlocks.COMPRESSED_EMERALD_BLOCK ||
				block == ModBlocks.COMPRESSED_IRON_BLOCK)
			return REGISTRY.register(block.getId().func_110623_a(), () -> new BlockItem(block.get(), new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM)));

		// Only SO_DENSE_COAL matches here; it gets ItemGroup.field_78030_b and no rarity call.
		if (block == ModBlocks.SO_DENSE_COAL)
			return REGISTRY.register(block.getId().func_110623_a(), () -> new BlockItem(block.get(), new Item.Properties().func_200916_a(ItemGroup.field_78030_b)));

		// Fallback for a block in none of the lists: no tab and no rarity, so the item exists but
		// appears in no creative tab. Each block(...) call in this class matches a branch above,
		// so this line is reached only if a new call is added without extending one of the lists.
		return REGISTRY.register(block.getId().func_110623_a(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
