// Stand-in for Minecraft's ToolItem: only what heaven_block uses.
package net.minecraft.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

/**
 * A digging tool: mines blocks whose harvest tool is one of its tool types at the tier's efficiency,
 * gives main-hand attack damage (its own plus the tier's bonus) and attack speed, and wears 2 per hit
 * and 1 per block with hardness.
 */
public class ToolItem extends TieredItem {
    private final float efficiency;
    private final float attackDamage;
    private final Multimap<Attribute, AttributeModifier> toolAttributes;

    public ToolItem(float attackDamage, float attackSpeed, IItemTier tier, Item.Properties properties) {
        super(tier, properties);
        this.efficiency = tier.func_200928_b();
        this.attackDamage = attackDamage + tier.func_200929_c();
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Tool modifier",
                this.attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Tool modifier",
                attackSpeed, AttributeModifier.Operation.ADDITION));
        this.toolAttributes = builder.build();
    }

    /** The tier's efficiency on blocks whose harvest tool is one of this stack's tool types, else 1. */
    @Override
    public float func_150893_a(ItemStack stack, BlockState state) {
        // With no effective-block set, a block whose harvest tool is not matched always gives 1
        // here, unlike the real tool.
        ToolType harvestTool = state.getHarvestTool();
        if (harvestTool != null && getToolTypes(stack).contains(harvestTool)) {
            return efficiency;
        }
        return 1.0F;
    }

    /** The mining speed of the tier. */
    protected float getEfficiency() {
        return efficiency;
    }

    /** hitEntity: wears the stack by 2. */
    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.func_222118_a(2, attacker, entity -> entity.func_213361_c(EquipmentSlotType.MAINHAND));
        return true;
    }

    /** onBlockDestroyed: on the server, wears the stack by 1 for a block with hardness. */
    @Override
    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity miner) {
        if (!world.func_201670_d() && state.func_185887_b(world, pos) != 0.0F) {
            stack.func_222118_a(1, miner, entity -> entity.func_213361_c(EquipmentSlotType.MAINHAND));
        }
        return true;
    }

    /** The attack damage and attack speed modifiers in the main hand. */
    @Override
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
        return slot == EquipmentSlotType.MAINHAND ? toolAttributes : super.func_111205_h(slot);
    }

    /** getAttackDamage: the tool's damage plus the tier's bonus. */
    public float func_234675_d_() {
        return attackDamage;
    }
}
