// Stand-in for Minecraft's Items: only what heaven_block uses.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The vanilla items the mod and the stand-in engine reach, each registered as minecraft:&lt;name&gt;. Every
 * other vanilla block of Blocks gets a plain BlockItem under the block's own id.
 */
public class Items {
    /** AIR: the item of an empty stack. */
    public static final Item field_190931_a = register("air", new Item(new Item.Properties()));

    /** IRON_HELMET. */
    public static final Item field_151028_Y = register("iron_helmet",
            new ArmorItem(ArmorMaterial.IRON, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ItemGroup.field_78037_j)));
    /** IRON_CHESTPLATE. */
    public static final Item field_151030_Z = register("iron_chestplate",
            new ArmorItem(ArmorMaterial.IRON, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ItemGroup.field_78037_j)));
    /** IRON_LEGGINGS. */
    public static final Item field_151165_aa = register("iron_leggings",
            new ArmorItem(ArmorMaterial.IRON, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ItemGroup.field_78037_j)));
    /** IRON_BOOTS. */
    public static final Item field_151167_ab = register("iron_boots",
            new ArmorItem(ArmorMaterial.IRON, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ItemGroup.field_78037_j)));
    /** NETHERITE_HELMET. */
    public static final Item field_234763_ls_ = register("netherite_helmet",
            new ArmorItem(ArmorMaterial.NETHERITE, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ItemGroup.field_78037_j).func_234689_a_()));
    /** NETHERITE_CHESTPLATE. */
    public static final Item field_234764_lt_ = register("netherite_chestplate",
            new ArmorItem(ArmorMaterial.NETHERITE, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ItemGroup.field_78037_j).func_234689_a_()));
    /** NETHERITE_LEGGINGS. */
    public static final Item field_234765_lu_ = register("netherite_leggings",
            new ArmorItem(ArmorMaterial.NETHERITE, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(ItemGroup.field_78037_j).func_234689_a_()));
    /** NETHERITE_BOOTS. */
    public static final Item field_234766_lv_ = register("netherite_boots",
            new ArmorItem(ArmorMaterial.NETHERITE, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(ItemGroup.field_78037_j).func_234689_a_()));

    /** IRON_SWORD. */
    public static final Item field_151040_l = register("iron_sword",
            new SwordItem(ItemTier.IRON, 3, -2.4F, new Item.Properties().func_200916_a(ItemGroup.field_78037_j)));
    /** NETHERITE_SWORD. */
    public static final Item field_234754_kI_ = register("netherite_sword",
            new SwordItem(ItemTier.NETHERITE, 3, -2.4F, new Item.Properties().func_200916_a(ItemGroup.field_78037_j).func_234689_a_()));
    /** BOW. */
    public static final Item field_151031_f = register("bow",
            new BowItem(new Item.Properties().func_200918_c(384).func_200916_a(ItemGroup.field_78037_j)));
    /** A shield (the mod names none; a defender holds it up to block). */
    public static final Item SHIELD = register("shield",
            new ShieldItem(new Item.Properties().func_200918_c(336).func_200916_a(ItemGroup.field_78037_j)));
    /** ARROW. */
    public static final Item field_151032_g = register("arrow",
            new ArrowItem(new Item.Properties().func_200916_a(ItemGroup.field_78037_j)));
    /** TOTEM_OF_UNDYING. */
    public static final Item field_190929_cY = register("totem_of_undying",
            new Item(new Item.Properties().func_200917_a(1).func_200916_a(ItemGroup.field_78037_j).func_208103_a(Rarity.UNCOMMON)));

    /** IRON_INGOT. */
    public static final Item field_151042_j = register("iron_ingot",
            new Item(new Item.Properties().func_200916_a(ItemGroup.field_78035_l)));
    /** GOLD_INGOT. */
    public static final Item field_151043_k = register("gold_ingot",
            new Item(new Item.Properties().func_200916_a(ItemGroup.field_78035_l)));
    /** DIAMOND. */
    public static final Item field_151045_i = register("diamond",
            new Item(new Item.Properties().func_200916_a(ItemGroup.field_78035_l)));
    /** NETHERITE_INGOT. */
    public static final Item field_234759_km_ = register("netherite_ingot",
            new Item(new Item.Properties().func_200916_a(ItemGroup.field_78035_l).func_234689_a_()));
    /** GLOWSTONE_DUST. */
    public static final Item field_151114_aO = register("glowstone_dust",
            new Item(new Item.Properties().func_200916_a(ItemGroup.field_78035_l)));
    /** SHULKER_SHELL. */
    public static final Item field_190930_cZ = register("shulker_shell",
            new Item(new Item.Properties().func_200916_a(ItemGroup.field_78035_l)));
    /** REDSTONE. */
    public static final Item field_151137_ax = register("redstone", new Item(new Item.Properties()));
    /** GLASS_BOTTLE. */
    public static final Item field_151069_bo = register("glass_bottle", new Item(new Item.Properties()));
    /** GHAST_TEAR. */
    public static final Item field_151073_bk = register("ghast_tear", new Item(new Item.Properties()));
    /** ENDER_PEARL. */
    public static final Item field_151079_bi = register("ender_pearl",
            new Item(new Item.Properties().func_200917_a(16).func_200916_a(ItemGroup.field_78026_f)));
    /** CARROT. */
    public static final Item field_151172_bF = register("carrot",
            new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(3).func_221454_a(0.6F).func_221453_d())));

    /** WITHER_SKELETON_SKULL. */
    public static final Item field_196183_dw = register("wither_skeleton_skull",
            new BlockItem(Blocks.field_196705_eO, new Item.Properties().func_208103_a(Rarity.UNCOMMON)));
    /** BONE_BLOCK. */
    public static final Item field_221964_gn = register("bone_block",
            new BlockItem(Blocks.field_189880_di, new Item.Properties().func_200916_a(ItemGroup.field_78030_b)));
    /** DRAGON_HEAD. */
    public static final Item field_196151_dA = register("dragon_head",
            new Item(new Item.Properties().func_208103_a(Rarity.EPIC)));
    /** DRAGON_EGG. */
    public static final Item field_221832_dz = register("dragon_egg",
            new Item(new Item.Properties().func_208103_a(Rarity.EPIC)));

    static {
        // Unlike Minecraft, which declares a field with its own properties for each block item,
        // this stub gives each remaining vanilla block a generic BlockItem when the class loads.
        registerVanillaBlockItems();
    }

    private static Item register(String name, Item item) {
        item.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    /** A plain BlockItem for every vanilla block of Blocks that has none yet (air has none). */
    private static void registerVanillaBlockItems() {
        Block air = Blocks.AIR;
        List<Block> blocks = new ArrayList<Block>(ForgeRegistries.BLOCKS.getValues());
        for (Block block : blocks) {
            ResourceLocation id = block.getRegistryName();
            if (block == air || id == null || !"minecraft".equals(id.func_110624_b())) {
                continue;
            }
            // A block whose item is still AIR gets a BlockItem here, so any block that Minecraft
            // leaves without an item, such as fire, would get one in this stub.
            if (block.func_199767_j() != field_190931_a || ForgeRegistries.ITEMS.containsKey(id)) {
                continue;
            }
            // Plain properties with no creative tab or rarity, unlike most of Minecraft's block
            // items, which sit in a tab such as BUILDING_BLOCKS.
            BlockItem item = new BlockItem(block, new Item.Properties());
            item.setRegistryName(id);
            ForgeRegistries.ITEMS.register(item);
        }
    }
}
