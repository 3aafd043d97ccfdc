// Stand-in for Minecraft's MathHelper: only what heaven_block uses.
package net.minecraft.util.math;

public class MathHelper {
    private MathHelper() {
    }

    /** sin */
    public static float func_76126_a(float value) {
        // Exact sine here; Minecraft reads a lookup table.
        return (float) Math.sin(value);
    }

    /** cos */
    public static float func_76134_b(float value) {
        return (float) Math.cos(value);
    }
}
