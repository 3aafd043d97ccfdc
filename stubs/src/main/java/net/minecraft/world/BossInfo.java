// Stand-in for Minecraft's BossInfo: only what heaven_block uses.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;

/** A boss bar: name, colour, overlay, fill and sky flags. */
public abstract class BossInfo {
    protected float percent = 1.0F;
    protected Overlay overlay;

    public BossInfo(UUID uniqueId, ITextComponent name, Color color, Overlay overlay) {
        this.overlay = overlay;
    }

    public float getPercent() {
        return percent;
    }

    /** setPercent: how full the bar is, 0 to 1. */
    public void func_186735_a(float percent) {
        this.percent = percent;
    }

    public Overlay getOverlay() {
        return overlay;
    }

    /** setDarkenSky; returns this. */
    public BossInfo func_186741_a(boolean darkenSky) {
        return this;
    }

    public enum Color {
        PINK,
        GREEN,
        PURPLE,
        WHITE
    }

    public enum Overlay {
        PROGRESS,
        NOTCHED_6
    }
}
