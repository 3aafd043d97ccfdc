// Stand-in for Forge's IEventBus: only what heaven_block uses.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** An event bus: listeners are registered on it and events are posted to them. */
public interface IEventBus {
    /**
     * Registers listeners: for a Class, its static {@link SubscribeEvent} methods; for any other object, its
     * instance {@link SubscribeEvent} methods.
     */
    void register(Object target);

    /** Adds a listener at NORMAL priority; its event type is read from the consumer's type argument. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Adds a listener for eventType at the priority, receiving cancelled events or not. */
    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType,
                                       Consumer<T> consumer);

    /** Adds a listener for a generic event that only gets events whose generic type is genericClassFilter. */
    <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, EventPriority priority,
                                                                    boolean receiveCancelled, Class<T> eventType,
                                                                    Consumer<T> consumer);

    /** Removes every listener registered with this object (or class, or consumer). */
    void unregister(Object target);

    /**
     * Calls the listeners of the event's class and its superclasses, by priority (HIGHEST first) and in
     * registration order within a priority. Once the event is cancelled, later listeners are skipped unless they
     * receive cancelled events.
     *
     * @return whether the event was cancelled
     */
    boolean post(Event event);

    /** Starts the bus; it is always running, so this may be called any number of times. */
    void start();
}
