// Stand-in for Forge's IForgeRegistry: only what heaven_block uses.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/** A registry of entries of one kind, keyed by id, in registration order. */
public interface IForgeRegistry<V extends ForgeRegistryEntry<V>> {
    /** The class of the entries (Block.class, Item.class, EntityType.class, SoundEvent.class). */
    Class<V> getRegistrySuperType();

    /** Adds an entry under its registry name; a second entry under one id (or one entry twice) throws. */
    void register(V value);

    boolean containsKey(ResourceLocation key);

    /** The entry with that id; for a missing id, the registry's default entry (air) or null if it has none. */
    @Nullable
    V getValue(ResourceLocation key);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();
}
