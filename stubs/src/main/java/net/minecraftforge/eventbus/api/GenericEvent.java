// Stand-in for Forge's GenericEvent: only what heaven_block uses.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

/** An event about one generic type T; a listener added for another type does not get it. */
public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    /** The class T stands for (e.g. Block.class for the block registry's event). */
    public Type getGenericType() {
        return type;
    }
}
