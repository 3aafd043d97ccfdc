// Stand-in for Minecraft's EnchantmentHelper: only what heaven_block uses.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NumberNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.util.ResourceLocation;

/** Reads and writes the "Enchantments" list ({id, lvl} entries) of a stack's tag. */
public class EnchantmentHelper {
    /** getEnchantmentLevel: the level of the first entry for the enchantment (clamped to 0..255), or 0. */
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        if (stack.func_190926_b()) {
            return 0;
        }
        ResourceLocation id = enchantment.getRegistryName();
        ListNBT list = stack.getEnchantmentTagList();
        for (int i = 0; i < list.size(); i++) {
            CompoundNBT entry = list.func_150305_b(i);
            ResourceLocation entryId = parseId(entry.getString("id"));
            if (entryId != null && entryId.equals(id)) {
                return Math.max(0, Math.min(255, entry.func_74762_e("lvl")));
            }
        }
        return 0;
    }

    /** getEnchantments: a new map of the stack's enchantments to levels; a later entry for the same enchantment wins. */
    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<Enchantment, Integer>();
        // Enchanted books are read from this list too, unlike Minecraft, which reads a book's
        // "StoredEnchantments" instead.
        ListNBT list = stack.getEnchantmentTagList();
        for (int i = 0; i < list.size(); i++) {
            CompoundNBT entry = list.func_150305_b(i);
            Enchantment enchantment = Enchantment.byId(parseId(entry.getString("id")));
            if (enchantment != null) {
                map.put(enchantment, entry.func_74762_e("lvl"));
            }
        }
        return map;
    }

    /** setEnchantments: rewrites the stack's "Enchantments" list from the map, or removes it when the map is empty. */
    public static void func_82782_a(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        ListNBT list = new ListNBT();
        for (Map.Entry<Enchantment, Integer> e : enchantments.entrySet()) {
            Enchantment enchantment = e.getKey();
            if (enchantment == null) {
                continue;
            }
            CompoundNBT entry = new CompoundNBT();
            entry.func_218657_a("id", StringNBT.valueOf(String.valueOf(enchantment.getRegistryName())));
            entry.func_218657_a("lvl", new NumberNBT((short) e.getValue().intValue()));
            list.add(entry);
        }
        // An enchanted book gets no "StoredEnchantments" here; Minecraft writes a book's
        // enchantments there rather than into this list.
        if (list.isEmpty()) {
            stack.func_196083_e("Enchantments");
        } else {
            stack.func_196082_o().func_218657_a("Enchantments", list);
        }
    }

    /** getSweepingDamageRatio: 1 - 1 / (level + 1) for the Sweeping level of the main-hand item, 0 without it. */
    public static float func_191527_a(LivingEntity entity) {
        int level = func_77506_a(Enchantments.field_191530_r, entity.func_184614_ca());
        return level > 0 ? 1.0F - 1.0F / (level + 1) : 0.0F;
    }

    /**
     * Whether the enchanting table may put the enchantment on the stack: the item must be
     * enchantable (func_77616_k) and accept the enchantment there (canApplyAtEnchantingTable).
     */
    public static boolean canEnchantAtTable(ItemStack stack, Enchantment enchantment) {
        return !stack.func_190926_b() && stack.func_77973_b().func_77616_k(stack)
            && stack.func_77973_b().canApplyAtEnchantingTable(stack, enchantment);
    }

    private static ResourceLocation parseId(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        try {
            return new ResourceLocation(id.indexOf(':') >= 0 ? id : "minecraft:" + id);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
