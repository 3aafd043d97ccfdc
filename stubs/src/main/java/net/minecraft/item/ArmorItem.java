// Stand-in for Minecraft's ArmorItem: only what heaven_block uses.
package net.minecraft.item;

import java.util.UUID;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/**
 * An armour piece for one slot. Worn in that slot it gives armour, toughness and (when above 0)
 * knockback resistance from its material; its durability defaults to the material's for the slot.
 */
public class ArmorItem extends Item {
    /** Modifier UUIDs per armour slot index (feet, legs, chest, head). */
    private static final UUID[] ARMOR_MODIFIERS = new UUID[]{
            UUID.fromString("7c1e2d3f-4a5b-4c6d-8e9f-0a1b2c3d4e01"),
            UUID.fromString("7c1e2d3f-4a5b-4c6d-8e9f-0a1b2c3d4e02"),
            UUID.fromString("7c1e2d3f-4a5b-4c6d-8e9f-0a1b2c3d4e03"),
            UUID.fromString("7c1e2d3f-4a5b-4c6d-8e9f-0a1b2c3d4e04")};

    private final IArmorMaterial material;
    private final EquipmentSlotType slot;
    private final Multimap<Attribute, AttributeModifier> armorAttributes;

    /**
     * Unlike Minecraft's ArmorItem, no dispenser behaviour is registered here, so a dispenser does
     * not put the piece on.
     */
    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties) {
        super(properties.defaultMaxDamage(material.func_200896_a(slot)));
        this.material = material;
        this.slot = slot;
        int damageReduceAmount = material.func_200902_b(slot);
        float toughness = material.func_200901_e();
        float knockbackResistance = material.func_230304_f_();
        UUID uuid = ARMOR_MODIFIERS[slot.func_188454_b()];
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.field_233826_i_, new AttributeModifier(uuid, "Armor modifier",
                damageReduceAmount, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.field_233827_j_, new AttributeModifier(uuid, "Armor toughness",
                toughness, AttributeModifier.Operation.ADDITION));
        if (knockbackResistance > 0.0F) {
            builder.put(Attributes.field_233820_c_, new AttributeModifier(uuid, "Armor knockback resistance",
                    knockbackResistance, AttributeModifier.Operation.ADDITION));
        }
        this.armorAttributes = builder.build();
    }

    /** The slot this piece is worn in. */
    public EquipmentSlotType getEquipmentSlot() {
        return slot;
    }

    public IArmorMaterial getArmorMaterial() {
        return material;
    }

    /** Enchantability of the material. */
    @Override
    public int func_77619_b() {
        return material.func_200900_a();
    }

    /** onItemRightClick: puts the piece on when its slot is empty (the hand is left empty), else fails. */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (player.getItemStackFromSlot(slot).func_190926_b()) {
            player.func_184201_a(slot, stack.func_77946_l());
            stack.func_190920_e(0);
            return ActionResult.func_226249_b_(stack);
        }
        return ActionResult.func_226251_d_(stack);
    }

    /** The armour modifiers in this piece's own slot. */
    @Override
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
        return slot == this.slot ? armorAttributes : super.func_111205_h(slot);
    }
}
