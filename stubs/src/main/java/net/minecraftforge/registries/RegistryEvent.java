// Stand-in for Forge's RegistryEvent: only what heaven_block uses.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.GenericEvent;

/** A registry event; its generic type is the class of the registry's entries. */
public class RegistryEvent<T extends ForgeRegistryEntry<T>> extends GenericEvent<T> {
    RegistryEvent(Class<T> type) {
        super(type);
    }

    /**
     * Posted on the mod bus once per registry (blocks, then items, then the others) for mods to add their
     * entries. Listeners added for another generic type do not get it.
     */
    public static class Register<T extends ForgeRegistryEntry<T>> extends RegistryEvent<T> {
        private final IForgeRegistry<T> registry;

        public Register(IForgeRegistry<T> registry) {
            super(registry.getRegistrySuperType());
            this.registry = registry;
        }

        public IForgeRegistry<T> getRegistry() {
            return registry;
        }
    }
}
