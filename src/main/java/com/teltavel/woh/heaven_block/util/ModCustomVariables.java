/*
 * Classifies an ItemStack by which item it holds. Each static method calls func_77973_b on the
 * stack and compares the result, using == one term at a time, against a fixed set of ModItems
 * entries obtained through get(). The class holds no state, and neither method calls the other, so
 * they can be used in any order. Every item that shouldProtect accepts is also accepted by
 * needToProcess, but not the other way round.
 */
package com.teltavel.woh.heaven_block.util;

import com.teltavel.woh.heaven_block.init.ModItems;

import net.minecraft.item.ItemStack;

/**
 * Holds only static lookups and declares no fields.
 */
public class ModCustomVariables {

    /**
     * Returns true when the stack's item is one of the listed entries and false for any other
     * item. The list covers the combat cane, all four stone masks including the creative ones, and
     * the metalized skeletal, witherized diamond and hebium tools and armor. It also covers both
     * bows, the rings, trophies, soul cores, ingots, the supreme stick and the hebium blocks. The
     * stack must be non-null, because func_77973_b is called on it directly.
     */
    public static boolean needToProcess(ItemStack item)
    {
        // The || chain short-circuits, so evaluation stops at the first identical entry. The order
        // of the terms changes only how many get() calls run, not the result. Adding an item means
        // adding another == term here, and also in shouldProtect if that method must accept it
        // too.
        return item.func_77973_b() == ModItems.COMBAT_CANE.get() || item.func_77973_b() == ModItems.FLAWLESS_AJA.get() ||
                item.func_77973_b() == ModItems.STONE_MASK.get() || item.func_77973_b() == ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get() ||
                item.func_77973_b() == ModItems.CREATIVE_STONE_MASK.get() || item.func_77973_b() == ModItems.CREATIVE_STONE_MASK_WITH_REDSTONE_OF_AJA.get() ||
                item.func_77973_b() == ModItems.METALIZED_SKELETAL_AXE.get() || item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_AXE.get() ||
                item.func_77973_b() == ModItems.HEBIUM_AXE.get() || item.func_77973_b() == ModItems.METALIZED_SKELETAL_PICKAXE.get() ||
                item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_PICKAXE.get() || item.func_77973_b() == ModItems.HEBIUM_PICKAXE.get() ||
                item.func_77973_b() == ModItems.METALIZED_SKELETAL_SHOVEL.get() || item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_SHOVEL.get() ||
                item.func_77973_b() == ModItems.HEBIUM_SHOVEL.get() || item.func_77973_b() == ModItems.METALIZED_SKELETAL_HOE.get() ||
                item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_HOE.get() || item.func_77973_b() == ModItems.HEBIUM_HOE.get() ||
                item.func_77973_b() == ModItems.METALIZED_SKELETAL_SWORD.get() || item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_SWORD.get() ||
                item.func_77973_b() == ModItems.HEBIUM_SWORD.get() || item.func_77973_b() == ModItems.METALIZED_SKELETAL_BOW.get() ||
                item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_BOW.get() || item.func_77973_b() == ModItems.METALIZED_SKELETAL_PAXEL.get() ||
                item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_PAXEL.get() || item.func_77973_b() == ModItems.HEBIUM_PAXEL.get() ||
                item.func_77973_b() == ModItems.METALIZED_SKELETAL_HELMET.get() || item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_HELMET.get() ||
                item.func_77973_b() == ModItems.HEBIUM_HELMET.get() || item.func_77973_b() == ModItems.METALIZED_SKELETAL_CHESTPLATE.get() ||
                item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_CHESTPLATE.get() || item.func_77973_b() == ModItems.HEBIUM_CHESTPLATE.get() ||
                item.func_77973_b() == ModItems.METALIZED_SKELETAL_LEGGINGS.get() || item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_LEGGINGS.get() ||
                item.func_77973_b() == ModItems.HEBIUM_LEGGINGS.get() || item.func_77973_b() == ModItems.METALIZED_SKELETAL_BOOTS.get() ||
                item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_BOOTS.get() || item.func_77973_b() == ModItems.HEBIUM_BOOTS.get() ||
                item.func_77973_b() == ModItems.OBA_HEBIUM_RING.get() || item.func_77973_b() == ModItems.RING_POWER_SOURCE.get() ||
                item.func_77973_b() == ModItems.ARMOR_TROPHY.get() || item.func_77973_b() == ModItems.SWORD_TROPHY.get() ||
                item.func_77973_b() == ModItems.TOOL_BOSS_SOUL_CORE.get() || item.func_77973_b() == ModItems.DIAVOLO_SOUL_CORE.get() ||
                item.func_77973_b() == ModItems.METALIZED_SKELETAL_INGOT.get() || item.func_77973_b() == ModItems.WITHERIZED_DIAMOND_INGOT.get() ||
                item.func_77973_b() == ModItems.ARTIFICIAL_BEDROCK_INGOT.get() || item.func_77973_b() == ModItems.ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT.get() ||
                item.func_77973_b() == ModItems.SUPREME_STICK.get() ||
                item.func_77973_b() == ModItems.RAW_HEBIUM_BLOCK.get() || item.func_77973_b() == ModItems.HEBIUM_INGOT.get() ||
                item.func_77973_b() == ModItems.HEBIUM_BLOCK.get();
    }

    /**
     * Accepts a narrower set than needToProcess. It takes FLAWLESS_AJA and the two non-creative
     * stone masks, then the HEBIUM_ axe, pickaxe, shovel, hoe, sword, paxel and four armor pieces,
     * then the same rings, trophies, soul cores, artificial bedrock ingots, supreme stick and
     * hebium materials. For example, COMBAT_CANE, CREATIVE_STONE_MASK and METALIZED_SKELETAL_SWORD
     * make needToProcess true but this method false.
     */
    public static boolean shouldProtect(ItemStack item)
    {
        // Each term here also appears in needToProcess, so keeping that subset relation means
        // editing both lists together whenever an entry is renamed or removed.
        return item.func_77973_b() == ModItems.FLAWLESS_AJA.get() ||
                item.func_77973_b() == ModItems.STONE_MASK.get() || item.func_77973_b() == ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get() ||
                item.func_77973_b() == ModItems.HEBIUM_AXE.get() || item.func_77973_b() == ModItems.HEBIUM_PICKAXE.get() ||
                item.func_77973_b() == ModItems.HEBIUM_SHOVEL.get() || item.func_77973_b() == ModItems.HEBIUM_HOE.get() ||
                item.func_77973_b() == ModItems.HEBIUM_SWORD.get() || item.func_77973_b() == ModItems.HEBIUM_PAXEL.get() ||
                item.func_77973_b() == ModItems.HEBIUM_HELMET.get() || item.func_77973_b() == ModItems.HEBIUM_CHESTPLATE.get() ||
                item.func_77973_b() == ModItems.HEBIUM_LEGGINGS.get() || item.func_77973_b() == ModItems.HEBIUM_BOOTS.get() ||
                item.func_77973_b() == ModItems.OBA_HEBIUM_RING.get() || item.func_77973_b() == ModItems.RING_POWER_SOURCE.get() ||
                item.func_77973_b() == ModItems.ARMOR_TROPHY.get() || item.func_77973_b() == ModItems.SWORD_TROPHY.get() ||
                item.func_77973_b() == ModItems.TOOL_BOSS_SOUL_CORE.get() || item.func_77973_b() == ModItems.DIAVOLO_SOUL_CORE.get() ||
                item.func_77973_b() == ModItems.ARTIFICIAL_BEDROCK_INGOT.get() || item.func_77973_b() == ModItems.ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT.get() ||
                item.func_77973_b() == ModItems.SUPREME_STICK.get() ||
                item.func_77973_b() == ModItems.RAW_HEBIUM_BLOCK.get() || item.func_77973_b() == ModItems.HEBIUM_INGOT.get() ||
                item.func_77973_b() == ModItems.HEBIUM_BLOCK.get();
    }

}
