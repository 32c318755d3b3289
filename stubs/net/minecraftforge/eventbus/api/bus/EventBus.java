// Stand-in for Forge's EventBus (stubs/, not Forge's code): the bus of one event type within a group.
package net.minecraftforge.eventbus.api.bus;

import java.util.function.Consumer;

public final class EventBus<T> {
    private final BusGroup group;
    private final Class<T> type;

    private EventBus(BusGroup group, Class<T> type) {
        this.group = group;
        this.type = type;
    }

    public static <T> EventBus<T> create(Class<T> type) { return new EventBus<>(BusGroup.DEFAULT, type); }

    public static <T> EventBus<T> create(BusGroup group, Class<T> type) { return new EventBus<>(group, type); }

    public void addListener(Consumer<T> listener) {
        group.addListener(type, event -> {
            listener.accept(type.cast(event));
            return false;
        });
    }

    public boolean post(T event) { return group.post(event); }
}
