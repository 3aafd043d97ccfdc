// Stand-in for Minecraft's FoodStats: only what heaven_block uses.
package net.minecraft.util;

/** A player's food level, saturation and exhaustion. The setters do not clamp. */
public class FoodStats {
    private int foodLevel = 20;
    private float foodSaturationLevel = 5.0F;
    private float foodExhaustionLevel;

    /** addExhaustion: adds (negative values allowed), capped at 40. */
    public void func_75113_a(float exhaustion) {
        this.foodExhaustionLevel = Math.min(this.foodExhaustionLevel + exhaustion, 40.0F);
    }

    /** getFoodLevel */
    public int func_75116_a() {
        return foodLevel;
    }

    /** setFoodLevel (no clamp) */
    public void func_75114_a(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    /** getSaturationLevel */
    public float func_75115_e() {
        return foodSaturationLevel;
    }

    /** setFoodSaturationLevel (no clamp) */
    public void func_75119_b(float saturation) {
        this.foodSaturationLevel = saturation;
    }

    public float getExhaustion() {
        return foodExhaustionLevel;
    }

    /** Eating: food = min(food + hunger, 20); saturation = min(saturation + hunger * modifier * 2, food). */
    public void addStats(int hunger, float saturationModifier) {
        this.foodLevel = Math.min(hunger + this.foodLevel, 20);
        this.foodSaturationLevel = Math.min(this.foodSaturationLevel + hunger * saturationModifier * 2.0F, this.foodLevel);
    }

    /** One tick: every 4 points of exhaustion take one point of saturation, or of food when saturation is gone. */
    public void tick() {
        // Minecraft's tick also heals when well fed, starves at food 0, and spares food on
        // peaceful.
        if (foodExhaustionLevel > 4.0F) {
            foodExhaustionLevel -= 4.0F;
            if (foodSaturationLevel > 0.0F) {
                foodSaturationLevel = Math.max(foodSaturationLevel - 1.0F, 0.0F);
            } else {
                foodLevel = Math.max(foodLevel - 1, 0);
            }
        }
    }
}
