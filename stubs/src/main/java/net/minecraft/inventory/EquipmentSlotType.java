// Stand-in for Minecraft's EquipmentSlotType: only what heaven_block uses.
package net.minecraft.inventory;

/**
 * An equipment slot: the two hands, and the four armour slots whose index is the armour inventory
 * position (FEET 0, LEGS 1, CHEST 2, HEAD 3).
 */
public enum EquipmentSlotType {
    MAINHAND(EquipmentSlotType.Group.HAND, 0, "mainhand"),
    OFFHAND(EquipmentSlotType.Group.HAND, 1, "offhand"),
    FEET(EquipmentSlotType.Group.ARMOR, 0, "feet"),
    LEGS(EquipmentSlotType.Group.ARMOR, 1, "legs"),
    CHEST(EquipmentSlotType.Group.ARMOR, 2, "chest"),
    HEAD(EquipmentSlotType.Group.ARMOR, 3, "head");

    private final EquipmentSlotType.Group slotType;
    private final int index;
    private final String name;

    EquipmentSlotType(EquipmentSlotType.Group slotType, int index, String name) {
        this.slotType = slotType;
        this.index = index;
        this.name = name;
    }

    /** getIndex: the position within its group (hands 0/1; armour FEET 0 .. HEAD 3). */
    public int func_188454_b() {
        return index;
    }

    public String getName() {
        return name;
    }

    /** The slot of a group with the given index. */
    public static EquipmentSlotType fromSlotTypeAndIndex(EquipmentSlotType.Group slotType, int index) {
        for (EquipmentSlotType slot : values()) {
            if (slot.slotType == slotType && slot.index == index) {
                return slot;
            }
        }
        throw new IllegalArgumentException("Invalid slot '" + slotType + "': " + index);
    }

    /** The two groups of slots. */
    public enum Group {
        HAND,
        ARMOR
    }
}
