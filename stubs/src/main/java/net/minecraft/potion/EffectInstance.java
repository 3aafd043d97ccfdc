// Stand-in for Minecraft's EffectInstance: only what heaven_block uses.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;

/** An effect on an entity: kind, remaining duration, amplifier and display flags. */
public class EffectInstance {
    private final Effect potion;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;
    private boolean showIcon;

    public EffectInstance(Effect potion, int duration) {
        this(potion, duration, 0);
    }

    public EffectInstance(Effect potion, int duration, int amplifier) {
        this(potion, duration, amplifier, false, true);
    }

    public EffectInstance(Effect potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(potion, duration, amplifier, ambient, showParticles, showParticles);
    }

    public EffectInstance(Effect potion, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public EffectInstance(EffectInstance other) {
        this(other.potion, other.duration, other.amplifier, other.ambient, other.showParticles, other.showIcon);
    }

    /** getPotion */
    public Effect func_188419_a() {
        return potion;
    }

    public int getDuration() {
        return duration;
    }

    /** getAmplifier */
    public int func_76458_c() {
        return amplifier;
    }

    /**
     * Merges a newer instance of the same effect into this one: a higher amplifier replaces
     * amplifier and duration, the same amplifier with a longer duration extends it, and the newer
     * instance's display flags win. Returns whether anything changed.
     */
    public boolean combine(EffectInstance other) {
        boolean changed = false;
        // A weaker but longer instance is dropped here; Minecraft keeps it as a hidden effect and
        // resumes it when the stronger one ends.
        if (other.amplifier > this.amplifier) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            changed = true;
        } else if (other.amplifier == this.amplifier && this.duration < other.duration) {
            this.duration = other.duration;
            changed = true;
        }
        if (other.ambient != this.ambient && (!other.ambient || changed)) {
            this.ambient = other.ambient;
            changed = true;
        }
        if (other.showParticles != this.showParticles) {
            this.showParticles = other.showParticles;
            changed = true;
        }
        if (other.showIcon != this.showIcon) {
            this.showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    /** One tick on the entity: act if ready, count down. Returns whether it is still active. */
    public boolean tick(LivingEntity entity) {
        if (duration > 0) {
            if (potion.isReady(duration, amplifier)) {
                potion.performEffect(entity, amplifier);
            }
            --duration;
        }
        return duration > 0;
    }

    @Override
    public String toString() {
        return potion + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
