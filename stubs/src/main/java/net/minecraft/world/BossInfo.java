// Stand-in for Minecraft's BossInfo: only what heaven_block uses.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;

/** A boss bar: name, colour, overlay, fill and sky flags. */
public abstract class BossInfo {
    protected ITextComponent name;
    protected float percent = 1.0F;
    protected Overlay overlay;

    public BossInfo(UUID uniqueId, ITextComponent name, Color color, Overlay overlay) {
        this.name = name;
        this.overlay = overlay;
    }

    /** setName */
    public void func_186739_a(ITextComponent name) {
        this.name = name;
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
        // The flag is ignored here; Minecraft's boss bar stores it.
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
