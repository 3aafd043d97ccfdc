/*
 * Rare food that stacks to 64, is eaten in a single tick and can be eaten even when full. The Food
 * value gives 20 hunger and six two-minute effects. When a player finishes eating, onItemUseFinish
 * lowers exhaustion and lifts food level and saturation to at least 40. It then re-adds the same
 * six effects with particles hidden.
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
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

public class RokakakaGoldenItem extends Item {
   /**
    * 2400 ticks is two minutes at 20 ticks per second, and amplifiers count from 0. Every effect
    * has probability 1.0, so all of them apply when the food is eaten.
    */
   public static final Food GOLDEN_ROKAKAKA = (new Food.Builder()).func_221456_a(20).func_221454_a(1.0F)
           .func_221452_a(new EffectInstance(Effects.field_76429_m, 2400, 2), 1.0F)
           .func_221452_a(new EffectInstance(Effects.field_76424_c, 2400, 1), 1.0F)
           .func_221452_a(new EffectInstance(Effects.field_76430_j, 2400, 0), 1.0F)
           .func_221452_a(new EffectInstance(Effects.field_76422_e, 2400, 1), 1.0F)
           .func_221452_a(new EffectInstance(Effects.field_76439_r, 2400, 0), 1.0F)
           .func_221452_a(new EffectInstance(Effects.field_76432_h, 2400, 0), 1.0F)
           .func_221457_c().func_221455_b().func_221453_d();

   /**
    * The item's Food property is the shared GOLDEN_ROKAKAKA value.
    */
   public RokakakaGoldenItem() {
      super(new Item.Properties()
              .func_200916_a(ModTabs.HEAVENLY_REALM).func_200917_a(64)
              .func_208103_a(Rarity.RARE).func_221540_a(GOLDEN_ROKAKAKA)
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
      // The same stack is returned at the end.
      super.func_77654_b(stack, world, entity);
      if (entity instanceof PlayerEntity) {
         PlayerEntity player = (PlayerEntity)entity;
         // Negative exhaustion delays the next hunger drain.
         player.func_71024_bL().func_75113_a(-20.0F);

         // Food level and saturation are each floored at 20 and then raised by 20. For example,
         // food level 12 becomes 20 and then 40, and saturation 30.0 becomes 50.0.
         if (player.func_71024_bL().func_75116_a() < 20) {
            player.func_71024_bL().func_75114_a(20);
         }

         if (player.func_71024_bL().func_75115_e() < 20.0F) {
            player.func_71024_bL().func_75119_b(20.0F);
         }

         player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 20.0F);
         player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 20);
         // These six calls repeat the Food effects with the same durations and levels, with
         // ambient off and particles hidden.
         player.func_195064_c(new EffectInstance(Effects.field_76429_m, 2400, 2,false,false));
         player.func_195064_c(new EffectInstance(Effects.field_76424_c, 2400, 1,false,false));
         player.func_195064_c(new EffectInstance(Effects.field_76430_j, 2400, 0,false,false));
         player.func_195064_c(new EffectInstance(Effects.field_76422_e, 2400, 1,false,false));
         player.func_195064_c(new EffectInstance(Effects.field_76439_r, 2400, 0,false,false));
         player.func_195064_c(new EffectInstance(Effects.field_76432_h, 2400, 0,false,false));
      }

      return stack;
   }

}
