/*
 * Defines an axe item with an Integer.MAX_VALUE / infinity tier. It never takes damage, gains +3
 * reach in the main hand, and accepts only blocks whose Forge harvest tool is AXE. Its inventory
 * tick holds the stack in a fixed shape: it raises enchantment field_185305_q to level 10, strips
 * field_190941_k and field_190940_C, passes 0 to func_196085_b, and forces the Unbreakable and
 * HideFlags tags. canApplyAtEnchantingTable refuses VANISHABLE-category enchantments and
 * field_190941_k, so the table and the tick both keep field_190941_k off.
 */
package com.teltavel.woh.heaven_block.item.tool;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.AxeItem;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolType;

public class HebiumAxeItem extends AxeItem {
    public HebiumAxeItem() {
        // The tier matches the ring tier except for the third getter, which returns 30f. The
        // constructor then passes 1f and -1.5f after the tier.
        super(new IItemTier() {
            public int func_200926_a() {
                return Integer.MAX_VALUE;
            }

            public float func_200928_b() {
                return Float.POSITIVE_INFINITY;
            }

            public float func_200929_c() {
                return 30f;
            }

            public int func_200925_d() {
                return Integer.MAX_VALUE;
            }

            public int func_200927_e() {
                return 127;
            }

            public Ingredient func_200924_f() {
                return Ingredient.func_193369_a(new ItemStack(ModItems.HEBIUM_INGOT.get()));
            }
        }, 1f, -1.5f, new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_234689_a_().func_208103_a(Rarity.EPIC));
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // An enchantment is refused when either test holds; every other enchantment falls through
        // to AxeItem's own rule.
        if (enchantment.field_77351_y == EnchantmentType.VANISHABLE || enchantment == Enchantments.field_190941_k)
            return false;
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        return 0;
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
        // Only the main hand gets the +3 reach; other slots get exactly what super returns.
        if (equipmentSlot == EquipmentSlotType.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.func_111205_h(equipmentSlot));
            builder.put(ForgeMod.REACH_DISTANCE.get(), new AttributeModifier(field_185050_h, "Tool modifier", 3, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.func_111205_h(equipmentSlot);
    }

    public boolean func_150897_b(BlockState blockstate) {
        // The comparison is by reference, so a state with a null harvest tool is rejected.
        return blockstate.getHarvestTool() == ToolType.AXE;
    }

    public boolean func_179218_a(ItemStack itemstack, World world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
        itemstack.func_196085_b(0);
        return true;
    }

    public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        itemstack.func_196085_b(0);
        return true;
    }

    @Override
    public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
        // The branch runs only when the level is below 10; a level of 10 or more, such as 12, is
        // left untouched. On ticks that take this branch, super runs here and again at the end.
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, itemstack) < 10) {
            itemstack.func_77966_a(Enchantments.field_185305_q, 10);
            EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185305_q, 10);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
            super.func_77663_a(itemstack, world, entity, slot, selected);
        }
        // The map is read after the level step, so it already holds level 10. Each removal writes
        // the remaining map back to the stack.
        Map<Enchantment, Integer> ench = EnchantmentHelper.func_82781_a(itemstack);
        MinecraftForge.EVENT_BUS.start();
        if (ench.containsKey(Enchantments.field_190941_k)) {
            ench.remove(Enchantments.field_190941_k);
            EnchantmentHelper.func_82782_a(ench, itemstack);
        }
        if (ench.containsKey(Enchantments.field_190940_C)) {
            ench.remove(Enchantments.field_190940_C);
            EnchantmentHelper.func_82782_a(ench, itemstack);
        }
        CompoundNBT tags = itemstack.func_77978_p();
        // A stack with a null tag gets a new empty CompoundNBT attached before the later tag
        // writes.
        if (tags == null) {
            tags = new CompoundNBT();
            itemstack.func_77982_d(tags);
        }
        itemstack.func_196085_b(0);
        if (!itemstack.func_196082_o().func_74767_n("Unbreakable"))
            itemstack.func_196082_o().func_74757_a("Unbreakable", true);
        // HideFlags acts as a floor of 4: 0 becomes 4, while 5 or 7 stay as they are.
        if (itemstack.func_196082_o().func_74771_c("HideFlags") < 4)
            itemstack.func_196082_o().func_74774_a("HideFlags", (byte) 4);
        super.func_77663_a(itemstack, world, entity, slot, selected);
    }
}
