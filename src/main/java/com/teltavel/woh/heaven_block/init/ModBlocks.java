/*
 * Declares the blocks of the heaven_block namespace through one Forge DeferredRegister, pairing
 * each registry name with a supplier that constructs its block class. The suppliers run only when
 * Forge fires block registration for REGISTRY, so the public RegistryObject fields are handles to
 * be resolved later with get(), not blocks. Field order sets registration order, and the class
 * holds no other state.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.block.ArtificialBedrockBlock;
import com.teltavel.woh.heaven_block.block.ArtificialBedrockHighQualityBlock;
import com.teltavel.woh.heaven_block.block.CompressedDiamondBlockBlock;
import com.teltavel.woh.heaven_block.block.CompressedEmeraldBlockBlock;
import com.teltavel.woh.heaven_block.block.CompressedIronBlockBlock;
import com.teltavel.woh.heaven_block.block.CompressedNetheriteBlockBlock;
import com.teltavel.woh.heaven_block.block.HardenedObsidianBlock;
import com.teltavel.woh.heaven_block.block.HardenedObsidianCompressedBlock;
import com.teltavel.woh.heaven_block.block.HardenedObsidianCompressedOverPlusBlock;
import com.teltavel.woh.heaven_block.block.HardenedObsidianCompressedPlusBlock;
import com.teltavel.woh.heaven_block.block.HebiumBlockBlock;
import com.teltavel.woh.heaven_block.block.MalevolentShrineBlock;
import com.teltavel.woh.heaven_block.block.PreArtificialBedrockBlock;
import com.teltavel.woh.heaven_block.block.PreArtificialBedrockCompressedBlock;
import com.teltavel.woh.heaven_block.block.PreArtificialBedrockDoubleCompressedBlock;
import com.teltavel.woh.heaven_block.block.PreArtificialBedrockHighlyCompressedBlock;
import com.teltavel.woh.heaven_block.block.RawHebiumBlockBlock;
import com.teltavel.woh.heaven_block.block.SoDenseCoalBlock;
import com.teltavel.woh.heaven_block.block.WardenShrineBlock;

import net.minecraft.block.Block;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBlocks {
	/**
	 * The namespace "heaven_block" prefixes every name below, so "warden_shrine" becomes
	 * heaven_block:warden_shrine. Entries are created only if REGISTRY is attached to a mod event
	 * bus; until the block registry event has run, calling get() on any field below fails.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS,
			"heaven_block");
	/**
	 * Each supplier builds a new instance only when invoked, so no block object is created while
	 * this class initializes, and construction stays inside the registry event.
	 */
	public static final RegistryObject<Block> WARDEN_SHRINE = REGISTRY.register("warden_shrine",
			() -> new WardenShrineBlock());
	public static final RegistryObject<Block> MALEVOLENT_SHRINE = REGISTRY.register("malevolent_shrine",
			() -> new MalevolentShrineBlock());
	/**
	 * Registry names must be lowercase and unique within this DeferredRegister; reusing a name
	 * such as "compressed_iron_block" makes register throw IllegalArgumentException while this
	 * class initializes.
	 */
	public static final RegistryObject<Block> COMPRESSED_IRON_BLOCK = REGISTRY.register("compressed_iron_block",
			() -> new CompressedIronBlockBlock());
	public static final RegistryObject<Block> COMPRESSED_DIAMOND_BLOCK = REGISTRY.register("compressed_diamond_block",
			() -> new CompressedDiamondBlockBlock());
	public static final RegistryObject<Block> COMPRESSED_EMERALD_BLOCK = REGISTRY.register("compressed_emerald_block",
			() -> new CompressedEmeraldBlockBlock());
	public static final RegistryObject<Block> COMPRESSED_NETHERITE_BLOCK = REGISTRY
			.register("compressed_netherite_block", () -> new CompressedNetheriteBlockBlock());
	/**
	 * The hardened obsidian, pre-artificial bedrock and artificial bedrock groups are separate
	 * registrations with distinct classes, and nothing here enforces any link between their names.
	 */
	public static final RegistryObject<Block> HARDENED_OBSIDIAN = REGISTRY.register("hardened_obsidian",
			() -> new HardenedObsidianBlock());
	public static final RegistryObject<Block> HARDENED_OBSIDIAN_COMPRESSED = REGISTRY
			.register("hardened_obsidian_compressed", () -> new HardenedObsidianCompressedBlock());
	public static final RegistryObject<Block> HARDENED_OBSIDIAN_COMPRESSED_PLUS = REGISTRY
			.register("hardened_obsidian_compressed_plus", () -> new HardenedObsidianCompressedPlusBlock());
	public static final RegistryObject<Block> HARDENED_OBSIDIAN_COMPRESSED_OVER_PLUS = REGISTRY
			.register("hardened_obsidian_compressed_over_plus", () -> new HardenedObsidianCompressedOverPlusBlock());
	public static final RegistryObject<Block> PRE_ARTIFICIAL_BEDROCK = REGISTRY.register("pre_artificial_bedrock",
			() -> new PreArtificialBedrockBlock());
	public static final RegistryObject<Block> PRE_ARTIFICIAL_BEDROCK_COMPRESSED = REGISTRY
			.register("pre_artificial_bedrock_compressed", () -> new PreArtificialBedrockCompressedBlock());
	public static final RegistryObject<Block> PRE_ARTIFICIAL_BEDROCK_DOUBLE_COMPRESSED = REGISTRY
			.register("pre_artificial_bedrock_double_compressed", () -> new PreArtificialBedrockDoubleCompressedBlock());
	public static final RegistryObject<Block> PRE_ARTIFICIAL_BEDROCK_HIGHLY_COMPRESSED = REGISTRY
			.register("pre_artificial_bedrock_highly_compressed", () -> new PreArtificialBedrockHighlyCompressedBlock());
	public static final RegistryObject<Block> ARTIFICIAL_BEDROCK = REGISTRY.register("artificial_bedrock",
			() -> new ArtificialBedrockBlock());
	public static final RegistryObject<Block> ARTIFICIAL_BEDROCK_HIGH_QUALITY = REGISTRY
			.register("artificial_bedrock_high_quality", () -> new ArtificialBedrockHighQualityBlock());
	/**
	 * RAW_HEBIUM_BLOCK and HEBIUM_BLOCK are looked up independently; renaming either string
	 * changes its saved id, so worlds holding the old id lose those blocks.
	 */
	public static final RegistryObject<Block> RAW_HEBIUM_BLOCK = REGISTRY.register("raw_hebium_block",
			() -> new RawHebiumBlockBlock());
	public static final RegistryObject<Block> HEBIUM_BLOCK = REGISTRY.register("hebium_block",
			() -> new HebiumBlockBlock());
	/**
	 * Adding a block needs only another field in this pattern plus the import of its class above.
	 */
	public static final RegistryObject<Block> SO_DENSE_COAL = REGISTRY.register("so_dense_coal",
			() -> new SoDenseCoalBlock());
}
