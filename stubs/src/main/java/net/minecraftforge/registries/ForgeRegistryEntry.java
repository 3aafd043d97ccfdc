// Stand-in for Forge's ForgeRegistryEntry: only what heaven_block uses.
package net.minecraftforge.registries;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/** Something kept in a registry (a block, an item, an entity type, a sound...): it carries its id. */
public abstract class ForgeRegistryEntry<V> {
    @Nullable
    private ResourceLocation registryName;

    /** Sets the id once; a second call throws, as in Forge. */
    @SuppressWarnings("unchecked")
    public V setRegistryName(ResourceLocation name) {
        if (registryName != null) {
            throw new IllegalStateException("Attempted to set registry name with existing registry name! New: "
                + name + " Old: " + registryName);
        }
        this.registryName = name;
        return (V) this;
    }

    @Nullable
    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
