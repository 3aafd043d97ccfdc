/*
 * Epic, fire-immune food that stacks to 64, is eaten in a single tick and can be eaten even when
 * full. Eating first applies the Food value: 20 hunger and eight ten-minute effects.
 * onItemUseFinish then lowers exhaustion and lifts food level and saturation to at least 40. It
 * re-adds nine effects with particles hidden, puts out fire and sets air to 600.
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class RokakakaEnchantedGoldenItem extends Item {
   /**
    * Each effect has probability 1.0, so all of them apply. 12000 ticks is ten minutes at 20 ticks
    * per second. Amplifiers count from 0, so 3 means level IV. The two flag calls before build
    * mark the food as always edible and fast to eat.
    */
   public static final Food ENCHANTED_GOLDEN_ROKAKAKA = (new Food.Builder()).func_221456_a(20).func_221454_a(1.0F)
           .func_221452_a(new EffectInstance(Effects.field_76428_l, 12000, 1), 1.0F)
           .func_221452_a(new EffectInstance(Effects.field_76429_m, 12000, 3), 1.0F)
           .func_221452_a(new EffectInstance(Effects.field_76424_c, 12000, 2), 1.0F)
           .func_221452_a(new EffectInstance(Effects.field_76430_j, 12000, 1), 1.0F)
           .func_221452_a(new EffectInstance(Effects.field_76422_e, 12000, 2), 1.0F)
           .func_221452_a(new EffectInstance(Effects.field_76439_r, 12000, 0), 1.0F)
           .func_221452_a(new EffectInstance(Effects.field_76443_y, 12000, 1), 1.0F)
           .func_221452_a(new EffectInstance(Effects.field_76426_n, 12000, 0), 1.0F)
           .func_221457_c().func_221455_b().func_221453_d();

   /**
    * The item's Food property is the shared ENCHANTED_GOLDEN_ROKAKAKA value, so the base eat logic
    * applies its hunger, saturation and effects.
    */
   public RokakakaEnchantedGoldenItem() {
      super(new Item.Properties()
              .func_200916_a(ModTabs.HEAVENLY_REALM).func_200917_a(64).func_234689_a_()
              .func_208103_a(Rarity.EPIC).func_221540_a(ENCHANTED_GOLDEN_ROKAKAKA)
      );
   }

   /**
    * EAT gives the eating animation and sounds while the item is in use.
    */
   @MethodsReturnNonnullByDefault
   @ParametersAreNonnullByDefault
   public UseAction func_77661_b(ItemStack stack) {
      return UseAction.EAT;
   }

   /**
    * A use duration of 1 tick means onItemUseFinish fires almost as soon as use starts.
    */
   @ParametersAreNonnullByDefault
   public int func_77626_a(ItemStack stack) {
      return 1;
   }

   @Override
   @MethodsReturnNonnullByDefault
   @ParametersAreNonnullByDefault
   public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
      // The superclass call does the normal eating through the Food value and shrinks the stack
      // outside creative. Its return value is dropped, and the same stack object is returned
      // below.
      super.func_77654_b(stack, world, entity);
      if (entity instanceof PlayerEntity) {
         PlayerEntity player = (PlayerEntity)entity;
         // Negative exhaustion pushes back the next hunger or saturation drain.
         player.func_71024_bL().func_75113_a(-20.0F);

         // Food level is raised to at least 20 before the +20 below. For example, 7 becomes 20 and
         // then 40, while 30 becomes 50.
         if (player.func_71024_bL().func_75116_a() < 20) {
            player.func_71024_bL().func_75114_a(20);
         }

         // Saturation is floored at 20 in the same way. For example, 5.0 becomes 20.0 and then
         // 40.0.
         if (player.func_71024_bL().func_75115_e() < 20.0F) {
            player.func_71024_bL().func_75119_b(20.0F);
         }

         // Saturation is raised before food level. Both end at least 40, above the usual 20 cap.
         player.func_71024_bL().func_75119_b(player.func_71024_bL().func_75115_e() + 20.0F);
         player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() + 20);
         // These effects are added again with ambient off and particles hidden. Most repeat the
         // Food list with the same duration and level.
         player.func_195064_c(new EffectInstance(Effects.field_76428_l, 12000, 1,false,false));
         player.func_195064_c(new EffectInstance(Effects.field_76429_m, 12000, 3,false,false));
         player.func_195064_c(new EffectInstance(Effects.field_76424_c, 12000, 2,false,false));
         player.func_195064_c(new EffectInstance(Effects.field_76430_j, 12000, 1,false,false));
         player.func_195064_c(new EffectInstance(Effects.field_76422_e, 12000, 2,false,false));
         player.func_195064_c(new EffectInstance(Effects.field_76439_r, 12000, 0,false,false));
         // This effect is not in the Food list; it gets amplifier 100 and the same 12000-tick
         // duration.
         player.func_195064_c(new EffectInstance(Effects.field_76432_h, 12000, 100,false,false));
         player.func_195064_c(new EffectInstance(Effects.field_76443_y, 12000, 1,false,false));
         player.func_195064_c(new EffectInstance(Effects.field_76426_n, 12000, 0,false,false));
         // The player is extinguished, then remaining air is set to 600 ticks.
         player.func_70066_B();
         player.func_70050_g(600);
      }

      return stack;
   }
   /**
    * Always true, so the item is drawn with the enchantment glint.
    */
   @OnlyIn(Dist.CLIENT)
   @Override
   public boolean func_77636_d(ItemStack item) {
      return true;
   }
}
