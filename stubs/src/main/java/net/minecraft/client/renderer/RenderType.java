// Stand-in for Minecraft's RenderType: only what heaven_block uses.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

import java.util.Objects;

/** A render type: its name (e.g. "eyes") and the texture it draws with. */
public class RenderType {

    private final String name;
    private final ResourceLocation texture;

    public RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /** getEyes: the full-bright "eyes" render type for a texture. */
    public static RenderType func_228652_i_(ResourceLocation texture) {
        return new RenderType("eyes", texture);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RenderType)) {
            return false;
        }
        RenderType other = (RenderType) o;
        return name.equals(other.name) && Objects.equals(texture, other.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture);
    }

    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }
}
