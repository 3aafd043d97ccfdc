// Stand-in for Minecraft's Effects: only what heaven_block uses.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;

/** The vanilla effects the mod names, each a distinct object with its id. */
public class Effects {
    /** SPEED */
    public static final Effect field_76424_c = make("speed", EffectType.BENEFICIAL, 8171462, false);
    /** SLOWNESS */
    public static final Effect field_76421_d = make("slowness", EffectType.HARMFUL, 5926017, false);
    /** HASTE */
    public static final Effect field_76422_e = make("haste", EffectType.BENEFICIAL, 14270531, false);
    /** STRENGTH */
    public static final Effect field_76420_g = make("strength", EffectType.BENEFICIAL, 9643043, false);
    /** INSTANT_HEALTH */
    public static final Effect field_76432_h = make("instant_health", EffectType.BENEFICIAL, 16262179, true);
    /** JUMP_BOOST */
    public static final Effect field_76430_j = make("jump_boost", EffectType.BENEFICIAL, 2293580, false);
    /** REGENERATION */
    public static final Effect field_76428_l = make("regeneration", EffectType.BENEFICIAL, 13458603, false);
    /** RESISTANCE */
    public static final Effect field_76429_m = make("resistance", EffectType.BENEFICIAL, 10044730, false);
    /** FIRE_RESISTANCE */
    public static final Effect field_76426_n = make("fire_resistance", EffectType.BENEFICIAL, 14981690, false);
    /** BLINDNESS */
    public static final Effect field_76440_q = make("blindness", EffectType.HARMFUL, 2039587, false);
    /** NIGHT_VISION */
    public static final Effect field_76439_r = make("night_vision", EffectType.BENEFICIAL, 2039713, false);
    /** HUNGER */
    public static final Effect field_76438_s = make("hunger", EffectType.HARMFUL, 5797459, false);
    /** SATURATION */
    public static final Effect field_76443_y = make("saturation", EffectType.BENEFICIAL, 16262179, true);
    /** WITHER */
    public static final Effect field_82731_v = make("wither", EffectType.HARMFUL, 3484199, false);
    /** ABSORPTION (used by the totem of undying). */
    public static final Effect ABSORPTION = make("absorption", EffectType.BENEFICIAL, 2445989, false);

    /**
     * Only sets a registry name and puts the effect in no registry, unlike Minecraft, which
     * registers each vanilla effect; the colour passed on is dropped by this stub's Effect
     * constructor.
     */
    private static Effect make(String name, EffectType type, int color, boolean instant) {
        Effect effect = new Effect(type, color, instant);
        effect.setRegistryName(new ResourceLocation("minecraft", name));
        return effect;
    }
}
