// Stand-in for Forge's RegistryObject: only what heaven_block uses.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

/** A reference to a registry entry by id: the id is known at once, the value once the entry is registered. */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    @Nullable
    private final IForgeRegistry<?> registry;
    @Nullable
    private volatile T value;

    private RegistryObject(ResourceLocation id, @Nullable IForgeRegistry<?> registry, @Nullable T value) {
        this.id = id;
        this.registry = registry;
        this.value = value;
    }

    /** A reference to the entry id of the registry; it resolves once the registry holds that id. */
    public static <U> RegistryObject<U> of(ResourceLocation id, IForgeRegistry<?> registry) {
        return new RegistryObject<U>(id, registry, null);
    }

    /** A reference that holds its value from the start (Forge's own attributes). */
    public static <U> RegistryObject<U> present(ResourceLocation id, U value) {
        return new RegistryObject<U>(id, null, value);
    }

    public ResourceLocation getId() {
        return id;
    }

    /** The entry; throws if it has not been registered yet. */
    @Override
    public T get() {
        T current = updateReference();
        if (current == null) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        return current;
    }

    public boolean isPresent() {
        return updateReference() != null;
    }

    /** Looks the id up in the registry if the value is not known yet; returns the value or null. */
    @Nullable
    @SuppressWarnings("unchecked")
    public T updateReference() {
        T current = value;
        // Looked up on demand here; Forge's get() and isPresent() only read the value Forge sets
        // after registry events.
        if (current == null && registry != null && registry.containsKey(id)) {
            current = (T) registry.getValue(id);
            value = current;
        }
        return current;
    }

    @Override
    public String toString() {
        return "RegistryObject{" + id + "}";
    }
}
