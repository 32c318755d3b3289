// Stand-in for Forge's EventBus (stubs/, not Forge's code): a group of listeners; DEFAULT is the game's bus.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class BusGroup {
    public static final BusGroup DEFAULT = new BusGroup();
    private final List<Listener> listeners = new ArrayList<>();

    private record Listener(Class<?> type, Predicate<Object> handler) {
    }

    /** Adds a listener for events of the type and its subtypes; one that answers true cancels the event. */
    public void addListener(Class<?> type, Predicate<Object> handler) { listeners.add(new Listener(type, handler)); }

    /** Hands the event to its listeners in order; true when one cancelled it. */
    public boolean post(Object event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.type().isInstance(event) && listener.handler().test(event)) return true;
        }
        return false;
    }
}
