// Stand-in for Forge 47 (stubs/): an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    /** Registers the @SubscribeEvent methods: static ones of a class, instance ones of an object. */
    void register(Object target);

    /** Hands the event to each listener of its type; true when it ended cancelled. */
    boolean post(Event event);
}
