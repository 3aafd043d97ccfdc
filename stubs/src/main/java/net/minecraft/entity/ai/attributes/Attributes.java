// Stand-in for Minecraft's Attributes: only what heaven_block uses.
package net.minecraft.entity.ai.attributes;

import net.minecraft.util.ResourceLocation;

/** The vanilla attributes, each with its vanilla default and bounds. */
public class Attributes {
    /** MAX_HEALTH */
    public static final Attribute field_233818_a_ = make("generic.max_health", 20.0D, 1.0D, 1024.0D);
    /** FOLLOW_RANGE */
    public static final Attribute field_233819_b_ = make("generic.follow_range", 32.0D, 0.0D, 2048.0D);
    /** KNOCKBACK_RESISTANCE */
    public static final Attribute field_233820_c_ = make("generic.knockback_resistance", 0.0D, 0.0D, 1.0D);
    /** MOVEMENT_SPEED */
    public static final Attribute field_233821_d_ = make("generic.movement_speed", 0.7D, 0.0D, 1024.0D);
    /** FLYING_SPEED */
    public static final Attribute field_233822_e_ = make("generic.flying_speed", 0.4D, 0.0D, 1024.0D);
    /** ATTACK_DAMAGE */
    public static final Attribute field_233823_f_ = make("generic.attack_damage", 2.0D, 0.0D, 2048.0D);
    /** ATTACK_KNOCKBACK */
    public static final Attribute field_233824_g_ = make("generic.attack_knockback", 0.0D, 0.0D, 5.0D);
    /** ATTACK_SPEED */
    public static final Attribute field_233825_h_ = make("generic.attack_speed", 4.0D, 0.0D, 1024.0D);
    /** ARMOR */
    public static final Attribute field_233826_i_ = make("generic.armor", 0.0D, 0.0D, 30.0D);
    /** ARMOR_TOUGHNESS */
    public static final Attribute field_233827_j_ = make("generic.armor_toughness", 0.0D, 0.0D, 20.0D);
    /** LUCK */
    public static final Attribute field_233828_k_ = make("generic.luck", 0.0D, -1024.0D, 1024.0D);
    /** ZOMBIE_SPAWN_REINFORCEMENTS */
    public static final Attribute field_233829_l_ = make("zombie.spawn_reinforcements", 0.0D, 0.0D, 1.0D);
    /** HORSE_JUMP_STRENGTH */
    public static final Attribute field_233830_m_ = make("horse.jump_strength", 0.7D, 0.0D, 2.0D);

    private static Attribute make(String id, double defaultValue, double min, double max) {
        Attribute attribute = new RangedAttribute("attribute.name." + id, defaultValue, min, max);
        // Only the registry name is set here, and the attribute is not added to any registry,
        // unlike Minecraft, which registers each attribute in the attribute registry under this
        // id.
        attribute.setRegistryName(new ResourceLocation("minecraft", id));
        return attribute;
    }
}
