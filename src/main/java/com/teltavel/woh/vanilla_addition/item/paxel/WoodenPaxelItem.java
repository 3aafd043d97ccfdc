/*
 * Defines a tool item as a PickaxeItem subclass whose constructor passes an anonymous IItemTier of
 * constants and registers axe, pickaxe and shovel tool types. The overrides return fixed answers:
 * main-hand modifiers, enchantability, an enchantment filter, a burn time, shield disabling, a
 * flat mining speed of 5, and a harvest check that accepts only blocks reporting level 0 or lower.
 * Non-creative players damage the stack by one per hit and per non-instant block break. Apart from
 * the numbers, the remaining hooks match the neighbouring stone variant, except that this class
 * adds enchantability and burn time.
 */
package com.teltavel.woh.vanilla_addition.item.paxel;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

public class WoodenPaxelItem extends PickaxeItem {
    public WoodenPaxelItem() {
        // The 1 and 0.0F after the tier go to the PickaxeItem constructor; the properties chain
        // sets the same item group twice before adding tool types at levels 1, 2 and 3.
        super(new IItemTier()
        {
           @Override
           public int func_200926_a()
           {
              return 219;
           }
  
           @Override
           public float func_200928_b()
           {
              return 5.0F;
           }
  
           @Override
           public float func_200929_c()
           {
              return 4.0F;
           }
  
           @Override
           public int func_200925_d()
           {
              return 0;
           }
  
           @Override
           public int func_200927_e()
           {
              return 17;
           }
  
           @MethodsReturnNonnullByDefault
           @Override
           public Ingredient func_200924_f()
           {
              // The repair ingredient matches any item in the tag ItemTags.field_199905_b.
              return Ingredient.func_199805_a(ItemTags.field_199905_b);
           }
        }, 1, 0.0F, (new Item.Properties()).func_200916_a(ItemGroup.field_78040_i).func_200916_a(ItemGroup.field_78040_i).addToolType(ToolType.AXE, 1).addToolType(ToolType.PICKAXE,2).addToolType(ToolType.SHOVEL, 3));
  }
  
  /*
   * 修改对生物的伤害数值
   */
  public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
     // Main hand only: any other slot returns the parent's modifiers unchanged, and each main-hand
     // call builds a fresh immutable map.
     if (equipmentSlot == EquipmentSlotType.MAINHAND) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // ADDITION means 6.0 and -2.4 are added to the attribute's value; field_111210_e and
        // field_185050_h are identifiers inherited from the parent class.
        builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Tool modifier", 6.0f, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Tool modifier", -2.4, AttributeModifier.Operation.ADDITION));
        return builder.build();
     } else {
        return super.func_111205_h(equipmentSlot);
     }
  }
   @Override
   public boolean func_77616_k(ItemStack stack) {
      // True for every stack, whatever its state.
      return true;
   }
 
   @Override
   public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
      // The rejection test comes first, so a VANISHABLE enchantment or Enchantments.field_190941_k
      // is refused before the DIGGER/BREAKABLE acceptance test is reached.
      if (enchantment.field_77351_y == EnchantmentType.VANISHABLE ||
          enchantment == Enchantments.field_190941_k)
         return false;
      else if (enchantment.field_77351_y == EnchantmentType.DIGGER ||
               enchantment.field_77351_y == EnchantmentType.BREAKABLE ||
               enchantment == Enchantments.field_185302_k) {
         return true;
      } else {
        // Any other enchantment, e.g. one of an unlisted type, gets PickaxeItem's own answer.
        return super.canApplyAtEnchantingTable(stack, enchantment);
      }
   }

   @Override
   public int getBurnTime(ItemStack itemStack, IRecipeType<?> recipeType) {
      // The same 1000 for every recipe type and stack; both arguments are ignored.
      return 1000;
   }

   @Override
   public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
       // Always true; the stack, shield and both entities do not affect the result.
       return true;
   }

   /*
    * 可采掘的方块
    */
    public boolean func_150897_b(BlockState state)
    {
        int harvestLevelRequired = state.getHarvestLevel(); // Get block harvest level
        
        // Despite the tool-type levels of up to 3 set in the constructor, only blocks at level 0
        // or below pass. Example: level 1 returns false, while level 0 or -1 returns true.
        if(harvestLevelRequired > 0){
            return false;
        }
        return true;
    }

    // The same mining speed for every block
    @Override
    public float func_150893_a(ItemStack stack, BlockState state) {
        // Ignores the stack and the block, and equals the 5.0F from the tier's func_200928_b.
        return 5;
    }

    // Damage the tool by one when a non-creative player hits a living target.
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if ( attacker instanceof PlayerEntity ) {
           PlayerEntity player = (PlayerEntity)attacker;
           if (!player.func_184812_l_()) {
              if (target.func_70089_S())
                 if ( target instanceof LivingEntity ) {
                    // func_222118_a is given the amount 1, the player, and a callback that calls
                    // func_213334_d with the main hand on the user it receives.
                    stack.func_222118_a(1, player, (user) -> {
                       user.func_213334_d(Hand.MAIN_HAND);
                    });
                 }            
           }
        }

        // Returns true even when nothing was damaged, e.g. for a non-player attacker or a creative
        // player.
        return true;
     }
     
    // Damage the tool by one when a non-creative player breaks a block that isn't broken instantly.
    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity miner) {
        if ( miner instanceof PlayerEntity ) {
           PlayerEntity player = (PlayerEntity)miner;
           // Both conditions must hold: a block whose func_185887_b is exactly 0.0, or a creative
           // player, causes no damage.
           if (state.func_185887_b(world, pos) != 0.0D && !player.func_184812_l_()) {
              stack.func_222118_a(1, player, (user) -> {
                 user.func_213334_d(Hand.MAIN_HAND);
              });
           }
        }

        // Returns true for every miner, player or not.
        return true;
     }

}
