// Stand-in for Forge's ForgeRegistry: only what heaven_block uses.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/** A plain registry: ids to entries in registration order. */
public class ForgeRegistry<V extends ForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Class<V> superType;
    @Nullable
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<ResourceLocation, V>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<V, ResourceLocation>();

    public ForgeRegistry(ResourceLocation name, Class<V> superType, @Nullable ResourceLocation defaultKey) {
        this.name = name;
        this.superType = superType;
        this.defaultKey = defaultKey;
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return superType;
    }

    /**
     * Unlike Forge's registry, this stub assigns no numeric ids, runs no add callbacks and never
     * locks. It only keeps each entry by name and, by identity, by object.
     */
    @Override
    public synchronized void register(V value) {
        if (value == null) {
            throw new NullPointerException("Can't register a null value in " + name);
        }
        ResourceLocation key = value.getRegistryName();
        if (key == null) {
            throw new NullPointerException("Can't use a null name for an entry of registry " + name + ": " + value);
        }
        V old = entries.get(key);
        if (old != null) {
            throw new IllegalStateException("Registry " + name + " already has an entry " + key + ": " + old
                + "; can't add " + value);
        }
        ResourceLocation oldKey = keys.get(value);
        if (oldKey != null) {
            throw new IllegalStateException("The object " + value + " is already registered in " + name
                + " as " + oldKey + "; can't add it again as " + key);
        }
        entries.put(key, value);
        keys.put(value, key);
    }

    @Override
    public synchronized boolean containsKey(ResourceLocation key) {
        return entries.containsKey(key);
    }

    @Nullable
    @Override
    public synchronized V getValue(ResourceLocation key) {
        V value = entries.get(key);
        if (value == null && defaultKey != null) {
            value = entries.get(defaultKey);
        }
        return value;
    }

    /**
     * This is a copy taken at the call, so later registrations don't appear in it, whereas Forge
     * returns a live unmodifiable view.
     */
    @Override
    public synchronized Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(new LinkedHashSet<ResourceLocation>(entries.keySet()));
    }

    @Override
    public synchronized Collection<V> getValues() {
        return Collections.unmodifiableList(new ArrayList<V>(entries.values()));
    }

    @Override
    public String toString() {
        return "Registry{" + name + "}";
    }
}
