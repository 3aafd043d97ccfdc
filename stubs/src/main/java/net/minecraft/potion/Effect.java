// Stand-in for Minecraft's Effect: only what heaven_block uses.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * A potion effect kind. The periodic work of the effects the stand-in models (regeneration,
 * instant health, hunger, saturation, wither) is done in {@link #performEffect}.
 */
public class Effect extends ForgeRegistryEntry<Effect> {
    private final EffectType type;
    private final boolean instant;

    protected Effect(EffectType type, int liquidColor) {
        this(type, liquidColor, false);
    }

    protected Effect(EffectType type, int liquidColor, boolean instant) {
        this.type = type;
        this.instant = instant;
    }

    /** isBeneficial */
    public boolean func_188408_i() {
        return type == EffectType.BENEFICIAL;
    }

    /** getEffectType */
    public EffectType func_220303_e() {
        return type;
    }

    /** Whether the effect acts on this tick, given the remaining duration and amplifier. */
    public boolean isReady(int duration, int amplifier) {
        if (instant) {
            return duration >= 1;
        }
        int interval;
        if (this == Effects.field_76428_l) {
            interval = 50 >> amplifier;
        } else if (this == Effects.field_82731_v) {
            interval = 40 >> amplifier;
        } else if (this == Effects.field_76438_s || this == Effects.field_76443_y) {
            return true;
        } else {
            return false;
        }
        return interval <= 0 || duration % interval == 0;
    }

    /** Applies one step of the effect to the entity. */
    public void performEffect(LivingEntity entity, int amplifier) {
        if (this == Effects.field_76428_l) {
            if (entity.func_110143_aJ() < entity.func_110138_aP()) {
                entity.heal(1.0F);
            }
        } else if (this == Effects.field_76432_h) {
            entity.heal(Math.max(4 << amplifier, 0));
        } else if (this == Effects.field_82731_v) {
            entity.func_70097_a(DamageSource.WITHER, 1.0F);
        } else if (this == Effects.field_76438_s && entity instanceof PlayerEntity) {
            ((PlayerEntity) entity).func_71024_bL().func_75113_a(0.005F * (amplifier + 1));
        } else if (this == Effects.field_76443_y && entity instanceof PlayerEntity) {
            if (!entity.field_70170_p.func_201670_d()) {
                ((PlayerEntity) entity).func_71024_bL().addStats(amplifier + 1, 1.0F);
            }
        }
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}
