/*
 * Gives the player a full witherized diamond armour set when the item is used. Four new stacks are
 * built, each given field_180310_c at level 10 and a maximumOutput flag set to true. They are
 * equipped only when every armour slot is empty and func_225608_bj_ is false, and the held gift is
 * returned with SUCCESS or FAIL.
 */
package com.teltavel.woh.heaven_block.item.custom.boss_fight_related;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModTabs;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class ArmorGiftItem extends Item {

    public ArmorGiftItem() {
        // Uses a value of 2 where the material items use 64, together with RARE rarity.
        super(new Properties().func_200916_a(ModTabs.HEAVENLY_REALM).func_200917_a(2).func_234689_a_()
                .func_208103_a(Rarity.RARE));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        // The held stack is read once and returned in both outcomes, so any count change made
        // below shows in the result.
        ItemStack stack = player.func_184586_b(hand);
        // All four stacks are created and tagged on every use, even when the slot check later
        // fails and they are thrown away.
        ItemStack helmet = new ItemStack(ModItems.WITHERIZED_DIAMOND_HELMET.get());
        ItemStack chestplate = new ItemStack(ModItems.WITHERIZED_DIAMOND_CHESTPLATE.get());
        ItemStack leggings = new ItemStack(ModItems.WITHERIZED_DIAMOND_LEGGINGS.get());
        ItemStack boots = new ItemStack(ModItems.WITHERIZED_DIAMOND_BOOTS.get());

        // Armour list indexes run from feet at 0 to head at 3, matching the FEET and HEAD slots
        // filled below.
        ItemStack head = player.field_71071_by.field_70460_b.get(3);
        ItemStack breast = player.field_71071_by.field_70460_b.get(2);
        ItemStack leggs = player.field_71071_by.field_70460_b.get(1);
        ItemStack feet = player.field_71071_by.field_70460_b.get(0);

        helmet.func_77966_a(Enchantments.field_180310_c, 10);
        chestplate.func_77966_a(Enchantments.field_180310_c, 10);
        leggings.func_77966_a(Enchantments.field_180310_c, 10);
        boots.func_77966_a(Enchantments.field_180310_c, 10);

        // Each piece also stores the boolean maximumOutput as true in its tag; nothing in this
        // class reads it back.
        helmet.func_196082_o().func_74757_a("maximumOutput", true);
        chestplate.func_196082_o().func_74757_a("maximumOutput", true);
        leggings.func_196082_o().func_74757_a("maximumOutput", true);
        boots.func_196082_o().func_74757_a("maximumOutput", true);

        // Only equip when every armor slot is empty and the player isn't sneaking
        if (head.func_190926_b() && breast.func_190926_b() && leggs.func_190926_b() && feet.func_190926_b()
                && !player.func_225608_bj_()) {

            // These calls run only after the emptiness check, so armour already worn is never
            // replaced by this path.
            player.func_184201_a(EquipmentSlotType.HEAD, helmet);
            player.func_184201_a(EquipmentSlotType.CHEST, chestplate);
            player.func_184201_a(EquipmentSlotType.LEGS, leggings);
            player.func_184201_a(EquipmentSlotType.FEET, boots);
            // The held stack is left untouched when func_184812_l_ is true; otherwise
            // func_190918_g(1) is applied to it before it is returned.
            if (!player.func_184812_l_()) {
                stack.func_190918_g(1);
            }

            return new ActionResult<>(ActionResultType.SUCCESS, stack);
        }
        // Reached when any armour slot holds an item or func_225608_bj_ is true; nothing is
        // equipped.
        return new ActionResult<>(ActionResultType.FAIL, stack);
    }
}
