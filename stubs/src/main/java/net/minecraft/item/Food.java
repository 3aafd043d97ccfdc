// Stand-in for Minecraft's Food: only what heaven_block uses.
package net.minecraft.item;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.potion.EffectInstance;

/** What eating an item gives: hunger, saturation modifier and effects with their chances. */
public class Food {
    private final int hunger;
    private final float saturation;
    private final boolean canEatWhenFull;
    private final boolean fastToEat;
    private final List<Map.Entry<EffectInstance, Float>> effects;

    private Food(int hunger, float saturation, boolean canEatWhenFull, boolean fastToEat,
            List<Map.Entry<EffectInstance, Float>> effects) {
        this.hunger = hunger;
        this.saturation = saturation;
        this.canEatWhenFull = canEatWhenFull;
        this.fastToEat = fastToEat;
        this.effects = Collections.unmodifiableList(new ArrayList<Map.Entry<EffectInstance, Float>>(effects));
    }

    /** The food points restored. */
    public int getHunger() {
        return hunger;
    }

    /** The saturation modifier (saturation gained = hunger * modifier * 2). */
    public float getSaturation() {
        return saturation;
    }

    /** Whether it may be eaten with a full food bar. */
    public boolean canEatWhenFull() {
        return canEatWhenFull;
    }

    /** Whether it is eaten in 16 ticks instead of 32. */
    public boolean isFastEating() {
        return fastToEat;
    }

    /** Each effect with the chance that eating gives it. */
    public List<Map.Entry<EffectInstance, Float>> getEffects() {
        return effects;
    }

    /** Builds a Food. */
    public static class Builder {
        private int hunger;
        private float saturation;
        private boolean canEatWhenFull;
        private boolean fastToEat;
        private final List<Map.Entry<EffectInstance, Float>> effects = new ArrayList<Map.Entry<EffectInstance, Float>>();

        /** hunger. */
        public Food.Builder func_221456_a(int hunger) {
            this.hunger = hunger;
            return this;
        }

        /** saturation modifier. */
        public Food.Builder func_221454_a(float saturation) {
            this.saturation = saturation;
            return this;
        }

        /** setAlwaysEdible. */
        public Food.Builder func_221455_b() {
            this.canEatWhenFull = true;
            return this;
        }

        /** fastToEat. */
        public Food.Builder func_221457_c() {
            this.fastToEat = true;
            return this;
        }

        /** effect: given with the chance probability (0..1) when eaten. */
        public Food.Builder func_221452_a(EffectInstance effect, float probability) {
            effects.add(new AbstractMap.SimpleImmutableEntry<EffectInstance, Float>(effect, probability));
            return this;
        }

        /** build. */
        public Food func_221453_d() {
            return new Food(hunger, saturation, canEatWhenFull, fastToEat, effects);
        }
    }
}
