/*
 * A PickaxeItem subclass whose stacks take no damage, get +3 reach in the main hand, and count as
 * correct only for blocks whose Forge harvest tool is the pickaxe. An anonymous IItemTier built in
 * the constructor supplies fixed tier values. Each run of func_77663_a normalises the stack:
 * field_185305_q goes to level 10, field_185308_t goes to 10 when already at 2 to 9,
 * field_190941_k and field_190940_C are removed, func_196085_b(0) is called, and Unbreakable and
 * HideFlags are set. The block and entity hooks repeat the func_196085_b(0) call and return true.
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
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.Rarity;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolType;

public class HebiumPickaxeItem extends PickaxeItem {
    public HebiumPickaxeItem() {
        // The tier methods return constants: Integer.MAX_VALUE twice, Float.POSITIVE_INFINITY,
        // 29f, 127, and an Ingredient made from one HEBIUM_INGOT stack; 1 and -1.1f go to
        // PickaxeItem unchanged.
        super(new IItemTier() {
            public int func_200926_a() { return Integer.MAX_VALUE; }
            public float func_200928_b() { return Float.POSITIVE_INFINITY; }
            public float func_200929_c() { return 29f; }
            public int func_200925_d() { return Integer.MAX_VALUE; }
            public int func_200927_e() { return 127; }
            public Ingredient func_200924_f() { return Ingredient.func_193369_a(new ItemStack(ModItems.HEBIUM_INGOT.get())); } },
                1, -1.1f, new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_234689_a_().func_208103_a(Rarity.EPIC));
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Rejects any enchantment whose type field equals EnchantmentType.VANISHABLE, and the
        // single enchantment field_190941_k. Every other enchantment gets PickaxeItem's answer.
        if (enchantment.field_77351_y == EnchantmentType.VANISHABLE || enchantment == Enchantments.field_190941_k) { return false; }
        else { return super.canApplyAtEnchantingTable(stack, enchantment); }
    }

    /**
     * damageItem returns 0 whatever amount is requested and never calls onBroken. isDamageable is
     * false for every stack.
     */
    @Override public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) { return 0; }

    @Override public boolean isDamageable(ItemStack stack) { return false; }

    @Override
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
        // Only the main hand is extended; other slots receive super's map unchanged.
        if (slot == EquipmentSlotType.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // super's entries are copied first so they survive. The REACH_DISTANCE modifier then
            // adds 3 with ADDITION, for example taking a reach of 5 to 8.
            builder.putAll(super.func_111205_h(slot));
            builder.put(ForgeMod.REACH_DISTANCE.get(), new AttributeModifier(field_185050_h, "Tool modifier", 3, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.func_111205_h(slot);
    }

    /**
     * The result depends only on the state's Forge harvest tool. PICKAXE gives true; any other
     * tool type, or null, gives false.
     */
    @Override public boolean func_150897_b(BlockState blockstate) { return blockstate.getHarvestTool() == ToolType.PICKAXE; }

    @Override
    public boolean func_179218_a(ItemStack itemstack, World world, BlockState blockstate, BlockPos pos, LivingEntity entityLiving) {
        // Like the entity hook below, this passes 0 to func_196085_b and returns true for every
        // block, mirroring the call in func_77663_a.
        itemstack.func_196085_b(0);
        return true;
    }

    @Override
    public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        itemstack.func_196085_b(0);
        return true;
    }

    @Override
    public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
        // A field_185305_q level below 10, say 4, is set to 10 via func_77966_a and a map
        // write-back. At 10 or above nothing is written.
        if(EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, itemstack) < 10) {
            itemstack.func_77966_a(Enchantments.field_185305_q, 10);
            EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185305_q, 10);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
            super.func_77663_a(itemstack, world, entity, slot, selected);
        }
        // field_185308_t is raised only when its level is strictly between 1 and 10. A level of 3
        // becomes 10, while 0 or 1 is left alone, so this step never gives the enchantment to a
        // stack below level 2.
        if(EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, itemstack) < 10 && EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, itemstack) > 1) {
            itemstack.func_77966_a(Enchantments.field_185308_t, 10);
            EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185308_t, 10);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
            super.func_77663_a(itemstack, world, entity, slot, selected);
        }

        // The map is read after both raises, so it includes them. Each removal writes the whole
        // map back, so later write-backs keep the earlier removals.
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

        // A stack without a compound gets an empty CompoundNBT through func_77982_d before the
        // entries below are written.
        CompoundNBT tags = itemstack.func_77978_p();
        if (tags == null) {
            tags = new CompoundNBT();
            itemstack.func_77982_d(tags);
        }
        itemstack.func_196085_b(0);
        if (!itemstack.func_196082_o().func_74767_n("Unbreakable")) { itemstack.func_196082_o().func_74757_a("Unbreakable", true); }
        // HideFlags below 4, including an absent or negative byte read as such, becomes 4; values
        // of 4 or more are kept.
        if (itemstack.func_196082_o().func_74771_c("HideFlags") < 4) { itemstack.func_196082_o().func_74774_a("HideFlags", (byte) 4); }

        // super's version runs at the end of every call.
        super.func_77663_a(itemstack, world, entity, slot, selected);
    }
}
