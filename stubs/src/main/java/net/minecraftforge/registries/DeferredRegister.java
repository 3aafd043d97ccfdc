// Stand-in for Forge's DeferredRegister: only what heaven_block uses.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

/**
 * Entries of one registry under one namespace, made from their suppliers when that registry's
 * RegistryEvent.Register is posted on the bus given to {@link #register(IEventBus)}.
 */
public class DeferredRegister<T extends ForgeRegistryEntry<T>> {
    private final IForgeRegistry<T> type;
    private final String modid;
    private final List<Entry<T>> entries = new ArrayList<Entry<T>>();
    private final Set<ResourceLocation> ids = new HashSet<ResourceLocation>();
    private boolean seenRegisterEvent;

    private DeferredRegister(IForgeRegistry<T> type, String modid) {
        this.type = type;
        this.modid = modid;
    }

    public static <B extends ForgeRegistryEntry<B>> DeferredRegister<B> create(IForgeRegistry<B> registry,
                                                                              String modid) {
        return new DeferredRegister<B>(registry, modid);
    }

    /**
     * Adds an entry modid:name; its RegistryObject knows its id at once and its value once the registry event
     * has run. A second entry under one name throws.
     */
    public synchronized <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        if (seenRegisterEvent) {
            throw new IllegalStateException("Cannot register new entries to DeferredRegister after "
                + "RegistryEvent.Register has been fired.");
        }
        if (name == null || supplier == null) {
            throw new NullPointerException("name and supplier are required");
        }
        ResourceLocation id = new ResourceLocation(modid, name);
        if (!ids.add(id)) {
            throw new IllegalArgumentException("Duplicate registration " + id);
        }
        RegistryObject<I> object = RegistryObject.of(id, type);
        entries.add(new Entry<T>(object, supplier));
        return object;
    }

    /** Listens on the bus for this registry's RegistryEvent.Register. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void register(IEventBus bus) {
        Consumer<RegistryEvent.Register<T>> listener = new Consumer<RegistryEvent.Register<T>>() {
            @Override
            public void accept(RegistryEvent.Register<T> event) {
                addEntries(event);
            }
        };
        bus.addGenericListener(type.getRegistrySuperType(), EventPriority.NORMAL, false,
            (Class) RegistryEvent.Register.class, listener);
    }

    /** For each entry in declaration order: make it, name it, register it, resolve its RegistryObject. */
    private void addEntries(RegistryEvent.Register<T> event) {
        List<Entry<T>> toAdd;
        synchronized (this) {
            seenRegisterEvent = true;
            toAdd = new ArrayList<Entry<T>>(entries);
        }
        IForgeRegistry<T> registry = event.getRegistry();
        for (Entry<T> entry : toAdd) {
            T value = entry.supplier.get();
            if (value == null) {
                throw new NullPointerException("The supplier of " + entry.object.getId() + " returned null");
            }
            value.setRegistryName(entry.object.getId());
            registry.register(value);
            entry.object.updateReference();
        }
    }

    private static final class Entry<T> {
        final RegistryObject<? extends T> object;
        final Supplier<? extends T> supplier;

        Entry(RegistryObject<? extends T> object, Supplier<? extends T> supplier) {
            this.object = object;
            this.supplier = supplier;
        }
    }
}
