/*
 * Equips a full set of four vanilla armour pieces from Items when the item is used. The same rule
 * applies as for the armour gift: all four armour slots must be empty and func_225608_bj_ must be
 * false, or the result is FAIL with nothing changed.
 */
package com.teltavel.woh.heaven_block.item.custom.ingot_and_ingredient;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class FullSetOfNetheriteItem extends Item {
    public FullSetOfNetheriteItem() {
        // Placed in the vanilla tab ItemGroup.field_78037_j rather than HEAVENLY_REALM, with a
        // value of 2 and RARE rarity.
        super(new Item.Properties().func_200916_a(ItemGroup.field_78037_j).func_200917_a(2).func_234689_a_()
                .func_208103_a(Rarity.RARE));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // The four pieces are plain new stacks, with no enchantments or tag data added.
        ItemStack helmet = new ItemStack(Items.field_234763_ls_);
        ItemStack chestplate = new ItemStack(Items.field_234764_lt_);
        ItemStack leggings = new ItemStack(Items.field_234765_lu_);
        ItemStack boots = new ItemStack(Items.field_234766_lv_);

        // Index 3 is the head slot and index 0 the feet slot of the armour list.
        ItemStack head = player.field_71071_by.field_70460_b.get(3);
        ItemStack breast = player.field_71071_by.field_70460_b.get(2);
        ItemStack leggs = player.field_71071_by.field_70460_b.get(1);
        ItemStack feet = player.field_71071_by.field_70460_b.get(0);

        if (head.func_190926_b() && breast.func_190926_b() && leggs.func_190926_b() && feet.func_190926_b()
                && !player.func_225608_bj_()) {

            player.func_184201_a(EquipmentSlotType.HEAD, helmet);
            player.func_184201_a(EquipmentSlotType.CHEST, chestplate);
            player.func_184201_a(EquipmentSlotType.LEGS, leggings);
            player.func_184201_a(EquipmentSlotType.FEET, boots);
            // The held stack is left untouched when func_184812_l_ is true; otherwise
            // func_190918_g(1) is applied before it is returned.
            if (!player.func_184812_l_()) {
                stack.func_190918_g(1);
            }

            return new ActionResult<>(ActionResultType.SUCCESS, stack);
        }
        return new ActionResult<>(ActionResultType.FAIL, stack);
    }
}
