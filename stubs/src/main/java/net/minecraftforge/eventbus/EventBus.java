// Stand-in for Forge's EventBus: only what heaven_block uses.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * A plain event bus. Listeners of an event's class and of its superclasses are called by priority (HIGHEST
 * first), and in registration order within one priority; the methods of one class register in declaration order.
 * The event's phase is set to each listener's priority before it is called. Listeners added while an event is
 * being posted take part from the next post on.
 */
public class EventBus implements IEventBus {
    private static final Listener[] NONE = new Listener[0];

    private final String name;
    private final List<Listener> listeners = new ArrayList<Listener>();
    private final Map<Class<?>, Listener[]> byEventClass = new HashMap<Class<?>, Listener[]>();
    private long nextOrder;

    public EventBus(String name) {
        this.name = name;
    }

    @Override
    public void register(Object target) {
        synchronized (this) {
            for (Listener listener : listeners) {
                if (listener.owner == target) {
                    return; // already registered, as Forge ignores a second register of one target
                }
            }
        }
        if (target instanceof Class) {
            Class<?> clazz = (Class<?>) target;
            for (Method method : SubscriberMethods.of(clazz)) {
                if (Modifier.isStatic(method.getModifiers())) {
                    addMethod(target, null, method);
                }
            }
        } else {
            for (Method method : SubscriberMethods.of(target.getClass())) {
                if (!Modifier.isStatic(method.getModifiers())) {
                    addMethod(target, target, method);
                }
            }
        }
    }

    private void addMethod(Object owner, @Nullable final Object instance, final Method method) {
        SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
        Class<?>[] parameters = method.getParameterTypes();
        if (parameters.length != 1 || !Event.class.isAssignableFrom(parameters[0])) {
            throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take exactly "
                + "one Event argument");
        }
        Type filter = null;
        if (GenericEvent.class.isAssignableFrom(parameters[0])) {
            filter = genericFilter(method.getGenericParameterTypes()[0]);
        }
        method.setAccessible(true);
        Consumer<Event> handler = new Consumer<Event>() {
            @Override
            public void accept(Event event) {
                try {
                    method.invoke(instance, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public String toString() {
                return method.toString();
            }
        };
        add(owner, parameters[0], filter, annotation.priority(), annotation.receiveCanceled(), handler);
    }

    /** The generic type a listener of RegistryEvent.Register&lt;Block&gt; (say) wants: Block. */
    @Nullable
    private static Type genericFilter(Type parameter) {
        if (!(parameter instanceof ParameterizedType)) {
            return null;
        }
        Type argument = ((ParameterizedType) parameter).getActualTypeArguments()[0];
        if (argument instanceof ParameterizedType) {
            return ((ParameterizedType) argument).getRawType();
        }
        if (argument instanceof WildcardType) {
            return null;
        }
        return argument;
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, false, this.<T>eventTypeOf(consumer), consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType,
                                              Consumer<T> consumer) {
        add(consumer, eventType, null, priority, receiveCancelled, handlerOf(consumer));
    }

    @Override
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter,
                                                                           EventPriority priority,
                                                                           boolean receiveCancelled,
                                                                           Class<T> eventType, Consumer<T> consumer) {
        if (genericClassFilter == null) {
            throw new NullPointerException("genericClassFilter");
        }
        add(consumer, eventType, genericClassFilter, priority, receiveCancelled, handlerOf(consumer));
    }

    /** Reads T from a Consumer&lt;T&gt; (lambda, method reference or class) with typetools, as Forge does. */
    @SuppressWarnings("unchecked")
    private <T> Class<T> eventTypeOf(Consumer<?> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (type == TypeResolver.Unknown.class || !Event.class.isAssignableFrom(type)) {
            throw new IllegalStateException("Failed to resolve the event type of listener " + consumer);
        }
        return (Class<T>) type;
    }

    @SuppressWarnings("unchecked")
    private static Consumer<Event> handlerOf(final Consumer<?> consumer) {
        return (Consumer<Event>) consumer;
    }

    private synchronized void add(Object owner, Class<?> eventType, @Nullable Type genericFilter,
                                  EventPriority priority, boolean receiveCanceled, Consumer<Event> handler) {
        if (priority == null) {
            throw new NullPointerException("priority");
        }
        listeners.add(new Listener(owner, eventType, genericFilter, priority, receiveCanceled, handler, nextOrder++));
        byEventClass.clear();
    }

    @Override
    public synchronized void unregister(Object target) {
        boolean removed = false;
        for (Iterator<Listener> it = listeners.iterator(); it.hasNext();) {
            if (it.next().owner == target) {
                it.remove();
                removed = true;
            }
        }
        if (removed) {
            byEventClass.clear();
        }
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : listenersFor(event.getClass())) {
            if (listener.genericFilter != null && !(event instanceof GenericEvent
                && listener.genericFilter.equals(((GenericEvent<?>) event).getGenericType()))) {
                continue;
            }
            if (event.isCanceled() && !listener.receiveCanceled) {
                continue;
            }
            event.setPhase(listener.priority);
            listener.handler.accept(event);
        }
        return event.isCanceled();
    }

    /** The listeners that take events of this class, in call order. */
    private synchronized Listener[] listenersFor(Class<?> eventClass) {
        Listener[] found = byEventClass.get(eventClass);
        if (found == null) {
            List<Listener> list = new ArrayList<Listener>();
            for (Listener listener : listeners) {
                if (listener.eventType.isAssignableFrom(eventClass)) {
                    list.add(listener);
                }
            }
            Collections.sort(list, new Comparator<Listener>() {
                @Override
                public int compare(Listener a, Listener b) {
                    int byPriority = a.priority.compareTo(b.priority);
                    // Within one priority this stub keeps plain registration order across the
                    // event's class and its superclasses, unlike Forge, which calls a superclass's
                    // listeners of that priority before the subclass's, whichever were added
                    // first.
                    return byPriority != 0 ? byPriority : Long.compare(a.order, b.order);
                }
            });
            found = list.isEmpty() ? NONE : list.toArray(new Listener[list.size()]);
            byEventClass.put(eventClass, found);
        }
        return found;
    }

    @Override
    public void start() {
        // The bus runs from the start; nothing to do.
    }

    @Override
    public String toString() {
        return "EventBus{" + name + "}";
    }

    private static final class Listener {
        final Object owner;
        final Class<?> eventType;
        @Nullable
        final Type genericFilter;
        final EventPriority priority;
        final boolean receiveCanceled;
        final Consumer<Event> handler;
        final long order;

        Listener(Object owner, Class<?> eventType, @Nullable Type genericFilter, EventPriority priority,
                 boolean receiveCanceled, Consumer<Event> handler, long order) {
            this.owner = owner;
            this.eventType = eventType;
            this.genericFilter = genericFilter;
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.handler = handler;
            this.order = order;
        }

        @Override
        public String toString() {
            return priority + " " + eventType.getSimpleName() + " -> " + handler;
        }
    }
}
