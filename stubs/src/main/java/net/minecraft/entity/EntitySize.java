// Stand-in for Minecraft's EntitySize: only what heaven_block uses.
package net.minecraft.entity;

/** Width and height of an entity. */
public class EntitySize {
    public final float width;
    public final float height;
    public final boolean fixed;

    public EntitySize(float width, float height, boolean fixed) {
        this.width = width;
        this.height = height;
        this.fixed = fixed;
    }

    public static EntitySize flexible(float width, float height) {
        return new EntitySize(width, height, false);
    }

    @Override
    public String toString() {
        return "EntityDimensions w=" + width + ", h=" + height + ", fixed=" + fixed;
    }
}
