// Stand-in for Minecraft's SwordItem: only what heaven_block uses.
package net.minecraft.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A sword: main-hand attack damage (its own plus the tier's bonus) and attack speed; wears 1 per hit
 * and 2 per block with hardness; a creative player cannot break blocks with it.
 */
public class SwordItem extends TieredItem {
    private final Multimap<Attribute, AttributeModifier> weaponAttributes;

    public SwordItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, properties);
        float damage = attackDamage + tier.func_200929_c();
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Weapon modifier",
                damage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Weapon modifier",
                attackSpeed, AttributeModifier.Operation.ADDITION));
        this.weaponAttributes = builder.build();
    }

    @Override
    public boolean func_195938_a(BlockState state, World world, BlockPos pos, PlayerEntity player) {
        return !player.func_184812_l_();
    }

    /** 15 on cobweb, else 1. */
    @Override
    public float func_150893_a(ItemStack stack, BlockState state) {
        // Only cobweb is singled out here, unlike Minecraft's sword, which also mines plants, tall
        // plants, coral, leaves and gourds at 1.5 instead of 1.
        return isCobweb(state) ? 15.0F : 1.0F;
    }

    /** hitEntity: wears the stack by 1. */
    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.func_222118_a(1, attacker, entity -> entity.func_213361_c(EquipmentSlotType.MAINHAND));
        return true;
    }

    /** onBlockDestroyed: wears the stack by 2 for a block with hardness. */
    @Override
    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity miner) {
        if (state.func_185887_b(world, pos) != 0.0F) {
            stack.func_222118_a(2, miner, entity -> entity.func_213361_c(EquipmentSlotType.MAINHAND));
        }
        return true;
    }

    /** canHarvestBlock: cobweb. */
    @Override
    public boolean func_150897_b(BlockState state) {
        return isCobweb(state);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
        return slot == EquipmentSlotType.MAINHAND ? weaponAttributes : super.func_111205_h(slot);
    }

    private static boolean isCobweb(BlockState state) {
        ResourceLocation id = state.func_177230_c().getRegistryName();
        return id != null && id.equals(new ResourceLocation("minecraft", "cobweb"));
    }
}
