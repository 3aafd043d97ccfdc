/*
 * Uncommon food that stacks to 64 and is eaten in a single tick. Its Food value gives only 1
 * hunger with saturation modifier 1.0. When a player finishes eating, onItemUseFinish lowers
 * exhaustion and lifts both food level and saturation to at least 40, without adding any effect.
 */
package com.teltavel.woh.heaven_block.item.food;

import com.teltavel.woh.heaven_block.init.ModTabs;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.item.UseAction;
import net.minecraft.world.World;

public class RokakakaGildedItem extends Item {
   public RokakakaGildedItem() {
      // The Food value is built inline with 1 hunger and two flags: always edible and fast to eat.
      super(new Item.Properties()
              .func_200916_a(ModTabs.HEAVENLY_REALM).func_200917_a(64)
              .func_208103_a(Rarity.UNCOMMON)
              .func_221540_a((new Food.Builder()).func_221456_a(1).func_221454_a(1.0F)
                      .func_221455_b().func_221457_c().func_221453_d()
              )
      );
   }

   @MethodsReturnNonnullByDefault
   @ParametersAreNonnullByDefault
   public UseAction func_77661_b(ItemStack stack) {
      return UseAction.EAT;
   }

   /**
    * A use duration of 1 tick finishes eating almost at once.
    */
   @ParametersAreNonnullByDefault
   public int func_77626_a(ItemStack stack) {
      return 1;
   }

   @Override
   @MethodsReturnNonnullByDefault
   @ParametersAreNonnullByDefault
   public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
      // The superclass call eats through the Food value and shrinks the stack outside creative.
      // The same stack is returned below.
      super.func_77654_b(stack, world, entity);
      if (entity instanceof PlayerEntity) {
         PlayerEntity player = (PlayerEntity)entity;
         // Negative exhaustion delays the next drain. Then each stat is floored at 20 and raised
         // by 20. For example, food level 7 becomes 20 and then 40, and saturation 25 becomes 45.
         player.func_71024_bL().func_75113_a(-20.0F);

         if (player.func_71024_bL().func_75116_a() < 20) {
            player.func_71024_bL().func_75114_a(20);
         }

         if (player.func_71024_bL().func_75115_e() < 20.0F) {
            player.func_71024_bL().func_75119_b(20.0F);
         }

         player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 20.0F);
         player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 20);
      }

      return stack;
   }
}
