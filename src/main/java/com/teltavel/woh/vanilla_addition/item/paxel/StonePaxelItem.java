/*
 * Defines a tool item as one PickaxeItem subclass. Its constructor supplies an anonymous IItemTier
 * that returns fixed numbers, and registers axe, pickaxe and shovel tool types on its properties.
 * The overridden hooks then give constant results: main-hand attribute modifiers, an enchantment
 * filter, shield disabling, a harvest check that accepts blocks needing level 1 or less, and a
 * flat mining speed. A non-creative player damages the stack by one on each hit and on each block
 * break that is not instant.
 */
package com.teltavel.woh.vanilla_addition.item.paxel;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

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
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

public class StonePaxelItem extends PickaxeItem{
    public StonePaxelItem() {
        // The tier and all six of its constant methods are created anew on each constructor call;
        // the 1 and 0.0F that follow are passed straight to the PickaxeItem constructor.
        super(new IItemTier()
        {
            @Override
            public int func_200926_a()
            {
                return 482;
            }

            @Override
            public float func_200928_b()
            {
                return 7.0F;
            }

            @Override
            public float func_200929_c()
            {
                return 6.0F;
            }

            @Override
            public int func_200925_d()
            {
                return 1;
            }

            @Override
            public int func_200927_e()
            {
                return 8;
            }

            @Override
            public Ingredient func_200924_f()
            {
                // Builds the repair ingredient from the item tag ItemTags.field_242176_ac, so any
                // item in that tag matches.
                return Ingredient.func_199805_a(ItemTags.field_242176_ac);
            }
        }, 1, 0.0F, (new Item.Properties()).func_200916_a(ItemGroup.field_78040_i).addToolType(ToolType.AXE, 1).addToolType(ToolType.PICKAXE,2).addToolType(ToolType.SHOVEL, 3));
    }

    /*
     * 修改对生物的伤害数值
     */
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
        // Only the main hand gets this item's own modifiers; every other slot falls through to the
        // parent's result. Each main-hand call builds a new immutable map.
        if (equipmentSlot == EquipmentSlotType.MAINHAND) {
           ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
           // Both modifiers use ADDITION, so 7.0 and -2.4 are added to the attribute's value; the
           // identifiers field_111210_e and field_185050_h are inherited from the parent class.
           builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Tool modifier", 7.0f, AttributeModifier.Operation.ADDITION));
           builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Tool modifier", -2.4, AttributeModifier.Operation.ADDITION));
           return builder.build();
        } else {
           return super.func_111205_h(equipmentSlot);
        }
    }
   
 
   @Override
   public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
      // Order matters: the refusal test runs before the DIGGER/BREAKABLE test, so
      // Enchantments.field_190941_k and any VANISHABLE enchantment are rejected even if the later
      // clause would accept them.
      if (enchantment.field_77351_y == EnchantmentType.VANISHABLE ||
          enchantment == Enchantments.field_190941_k)
         return false;
      else if (enchantment.field_77351_y == EnchantmentType.DIGGER ||
               enchantment.field_77351_y == EnchantmentType.BREAKABLE ||
               enchantment == Enchantments.field_185302_k) {
         return true;
      } else {
        // Anything matched by neither test, e.g. an enchantment of another type, is decided by
        // PickaxeItem's own rule.
        return super.canApplyAtEnchantingTable(stack, enchantment);
      }
   }

   @Override
   public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
       // Returns true for every combination of stack, shield and entities, ignoring all four
       // arguments.
       return true;
   }

    /*
    * 可采掘的方块
    */
    public boolean func_150897_b(BlockState state)
    {
        int harvestLevelRequired = state.getHarvestLevel(); // Get block harvest level
        
        // The tool types registered in the constructor reach level 3, but this check still caps
        // blocks at level 1. Example: a block reporting level 2 returns false, while level 1,
        // level 0 or a negative level returns true.
        if(harvestLevelRequired > 1){
            return false;
        }
        return true;
    }

   // The same mining speed for every block
    @Override
    public float func_150893_a(ItemStack stack, BlockState state) {
        // Ignores both arguments; the value equals the 7.0F returned by the tier's func_200928_b.
        return 7;
    }

   // Damage the tool by one when a non-creative player hits a living target.
    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if ( attacker instanceof PlayerEntity ) {
           PlayerEntity player = (PlayerEntity)attacker;
           if (!player.func_184812_l_()) {
              if (target.func_70089_S())
                 if ( target instanceof LivingEntity ) {
                    // The callback given to func_222118_a together with the amount 1 receives the
                    // player and calls func_213334_d with the main hand.
                    stack.func_222118_a(1, player, (user) -> {
                       user.func_213334_d(Hand.MAIN_HAND);
                    });
                 }            
           }
        }

        // Returns true whether or not damage was applied, e.g. for a creative player or a
        // non-player attacker.
        return true;
     }
     
    // Damage the tool by one when a non-creative player breaks a block that isn't broken instantly.
    @Override
    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity miner) {
        if ( miner instanceof PlayerEntity ) {
           PlayerEntity player = (PlayerEntity)miner;
           // A block whose func_185887_b value is exactly 0.0 costs nothing, and neither does any
           // break by a creative player.
           if (state.func_185887_b(world, pos) != 0.0D && !player.func_184812_l_()) {
              stack.func_222118_a(1, player, (user) -> {
                 user.func_213334_d(Hand.MAIN_HAND);
              });
           }
        }

        // Returns true in every case, including when the miner is not a player.
        return true;
     }
}
