// Stand-in for Minecraft's CreatureAttribute: only what heaven_block uses.
package net.minecraft.entity;

/** The creature group of a living entity (undead, arthropod, ...). */
public class CreatureAttribute {
    /** UNDEFINED */
    public static final CreatureAttribute field_223222_a_ = new CreatureAttribute("undefined");

    private final String name;

    private CreatureAttribute(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
