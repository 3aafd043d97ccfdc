// Stand-in for Minecraft's EnchantmentType: only what heaven_block uses.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ShootableItem;
import net.minecraft.item.SwordItem;
import net.minecraft.item.ToolItem;
import net.minecraft.util.ResourceLocation;

/** The kind of item an enchantment is for. */
public enum EnchantmentType {
    ARMOR {
        @Override
        public boolean canEnchantItem(Item item) {
            return item instanceof ArmorItem;
        }
    },
    ARMOR_FEET {
        @Override
        public boolean canEnchantItem(Item item) {
            return item instanceof ArmorItem && ((ArmorItem) item).getEquipmentSlot() == EquipmentSlotType.FEET;
        }
    },
    ARMOR_CHEST {
        @Override
        public boolean canEnchantItem(Item item) {
            return item instanceof ArmorItem && ((ArmorItem) item).getEquipmentSlot() == EquipmentSlotType.CHEST;
        }
    },
    ARMOR_HEAD {
        @Override
        public boolean canEnchantItem(Item item) {
            return item instanceof ArmorItem && ((ArmorItem) item).getEquipmentSlot() == EquipmentSlotType.HEAD;
        }
    },
    WEAPON {
        @Override
        public boolean canEnchantItem(Item item) {
            return item instanceof SwordItem;
        }
    },
    DIGGER {
        @Override
        public boolean canEnchantItem(Item item) {
            return item instanceof ToolItem;
        }
    },
    BREAKABLE {
        @Override
        public boolean canEnchantItem(Item item) {
            return item.isDamageable();
        }
    },
    BOW {
        @Override
        public boolean canEnchantItem(Item item) {
            return item instanceof BowItem;
        }
    },
    /**
     * Vanilla WEARABLE also fits elytra, mob heads and carved pumpkins, but this stub, like ARMOR,
     * fits only ArmorItem.
     */
    WEARABLE {
        @Override
        public boolean canEnchantItem(Item item) {
            return item instanceof ArmorItem;
        }
    },
    /**
     * Vanilla tests for the crossbow item class, but this stub compares the registry name with
     * minecraft:crossbow, so an unnamed item never fits.
     */
    CROSSBOW {
        @Override
        public boolean canEnchantItem(Item item) {
            ResourceLocation id = item.getRegistryName();
            return id != null && id.equals(new ResourceLocation("minecraft", "crossbow"));
        }
    },
    VANISHABLE {
        @Override
        public boolean canEnchantItem(Item item) {
            return BREAKABLE.canEnchantItem(item) || item instanceof ArmorItem || item instanceof ToolItem
                    || item instanceof SwordItem || item instanceof ShootableItem;
        }
    };

    /** Whether an enchantment of this kind fits item. */
    public abstract boolean canEnchantItem(Item item);
}
