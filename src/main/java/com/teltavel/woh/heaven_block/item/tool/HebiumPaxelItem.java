/*
 * An AxeItem subclass whose stacks take no damage, refuse enchantments through all three
 * enchanting hooks, and get +4 reach in the main hand. Its fixed tier comes from an anonymous
 * IItemTier built in the constructor. Each run of func_77663_a puts the stack into a set state:
 * field_185305_q at level 10, field_190941_k and field_190940_C removed, func_196085_b(0) called,
 * Unbreakable true and HideFlags at least 4. The block and entity hooks make the same
 * func_196085_b(0) call and return true.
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

public class HebiumPaxelItem extends AxeItem {
    public HebiumPaxelItem() {
        // The tier's methods all return constants: Integer.MAX_VALUE from two of them,
        // Float.NEGATIVE_INFINITY, 0f, 127, and an Ingredient built from one HEBIUM_INGOT stack
        // that is looked up through ModItems each time func_200924_f runs; the 68 and 1f after it
        // go to AxeItem as they are.
        super(new IItemTier() {
            public int func_200926_a() { return Integer.MAX_VALUE; }
            public float func_200928_b() { return Float.NEGATIVE_INFINITY; }
            public float func_200929_c() { return 0f; }
            public int func_200925_d() { return Integer.MAX_VALUE; }
            public int func_200927_e() { return 127; }
            public Ingredient func_200924_f() { return Ingredient.func_193369_a(new ItemStack(ModItems.HEBIUM_INGOT.get())); } },
                68, 1f, new Item.Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_234689_a_().func_208103_a(Rarity.EPIC));
    }

    /**
     * func_77616_k, isBookEnchantable and canApplyAtEnchantingTable return false for any stack,
     * book or enchantment. Enchantments still reach the stack, because func_77663_a below writes
     * them directly.
     */
    @Override public boolean func_77616_k(ItemStack itemstack) { return false; }

    @Override public boolean isBookEnchantable(ItemStack itemstack, ItemStack book) { return false; }

    @Override public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return false; }

    /**
     * damageItem returns 0 for any requested amount and never invokes onBroken, and isDamageable
     * reports false for every stack.
     */
    @Override public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) { return 0; }

    @Override public boolean isDamageable(ItemStack stack) { return false; }

    @Override
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
        // Only the main hand gets the extra modifier; every other slot gets super's map back
        // unchanged.
        if (slot == EquipmentSlotType.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // Copying super's modifiers first keeps the inherited main-hand entries. The added
            // REACH_DISTANCE modifier is +4 with ADDITION, so a base reach of, say, 5 becomes 9.
            // The built multimap is immutable.
            builder.putAll(super.func_111205_h(slot));
            builder.put(ForgeMod.REACH_DISTANCE.get(), new AttributeModifier(field_185050_h, "Tool modifier", 4, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.func_111205_h(slot);
    }

    /**
     * Returns true for every block state. func_150893_a below returns Float.NEGATIVE_INFINITY for
     * every stack and state, and neither one consults the tier.
     */
    @Override
    public boolean func_150897_b(BlockState blockstate) { return true; }

    @Override
    public float func_150893_a(ItemStack itemstack, BlockState blockstate) { return Float.NEGATIVE_INFINITY; }

    /**
     * Both this and the entity hook below pass 0 to func_196085_b and return true, the same call
     * that func_77663_a makes on each run.
     */
    @Override
    public boolean func_179218_a(ItemStack itemstack, World world, BlockState blockstate, BlockPos pos, LivingEntity entityLiving) {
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
        // A level below 10 for field_185305_q, for example 3, is set to 10 through func_77966_a
        // and a write-back of the map. Once the level is 10 or more the branch is skipped, so the
        // stack is not rewritten on every call.
        if(EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, itemstack) < 10) {
            itemstack.func_77966_a(Enchantments.field_185305_q, 10);
            EnchantmentHelper.func_82781_a(itemstack).put(Enchantments.field_185305_q, 10);
            EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(itemstack), itemstack);
            super.func_77663_a(itemstack, world, entity, slot, selected);
        }

        // The map is read after the level-10 step, so it already holds that entry. Each removal
        // below writes the whole map back with func_82782_a, so the second write-back also carries
        // the first removal.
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

        // When func_77978_p returns null, an empty CompoundNBT is handed to func_77982_d before
        // the Unbreakable and HideFlags entries are touched.
        CompoundNBT tags = itemstack.func_77978_p();
        if (tags == null) {
            tags = new CompoundNBT();
            itemstack.func_77982_d(tags);
        }
        itemstack.func_196085_b(0);
        if (!itemstack.func_196082_o().func_74767_n("Unbreakable")) { itemstack.func_196082_o().func_74757_a("Unbreakable", true); }
        // HideFlags is raised only when the stored byte is below 4: 0 or a negative value becomes
        // 4, while 4 or more, such as 6, is kept.
        if (itemstack.func_196082_o().func_74771_c("HideFlags") < 4) { itemstack.func_196082_o().func_74774_a("HideFlags", (byte) 4); }

        // super's version runs at the end of every call, after all the stack edits.
        super.func_77663_a(itemstack, world, entity, slot, selected);
    }
}
