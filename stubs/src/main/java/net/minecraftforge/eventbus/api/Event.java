// Stand-in for Forge's Event: only what heaven_block uses.
package net.minecraftforge.eventbus.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

/** Base of every event posted on a bus. */
public class Event {
    private static final Map<Class<?>, Boolean> CANCELABLE = new ConcurrentHashMap<Class<?>, Boolean>();

    private boolean canceled;
    @Nullable
    private EventPriority phase;

    public Event() {
    }

    /** True if this event's class or one of its superclasses is annotated {@link Cancelable}. */
    public boolean isCancelable() {
        Boolean known = CANCELABLE.get(getClass());
        if (known == null) {
            boolean found = false;
            for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                if (c.isAnnotationPresent(Cancelable.class)) {
                    found = true;
                    break;
                }
            }
            known = found;
            CANCELABLE.put(getClass(), known);
        }
        return known;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Cancels (or un-cancels) the event; throws for an event that is not cancelable, as Forge does. */
    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException(
                "Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getName());
        }
        this.canceled = cancel;
    }

    /** The priority of the listener now handling the event (null before the event is posted). */
    @Nullable
    public EventPriority getPhase() {
        return phase;
    }

    /** Set by the bus before each listener is called. */
    public void setPhase(EventPriority value) {
        if (value == null) {
            throw new NullPointerException("phase");
        }
        // Any phase is accepted here; Forge throws unless the new phase comes after the current
        // one.
        this.phase = value;
    }
}
