// Stand-in for Minecraft's DimensionType: only what heaven_block uses.
package net.minecraft.world;

import net.minecraft.util.ResourceLocation;

/** A kind of dimension, compared by identity. */
public class DimensionType {
    public static final DimensionType OVERWORLD = new DimensionType(new ResourceLocation("minecraft", "overworld"));

    private final ResourceLocation id;

    public DimensionType(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "DimensionType[" + id + "]";
    }
}
