// Stand-in for Forge (stubs/, not Forge's code): common setup, after registration.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;
import net.minecraftforge.fml.event.IModBusEvent;

public class FMLCommonSetupEvent implements IModBusEvent {
    public static EventBus<FMLCommonSetupEvent> getBus(BusGroup modBusGroup) { return EventBus.create(modBusGroup, FMLCommonSetupEvent.class); }

    /** Runs the work on the main thread; the stand-in has only that one. */
    public void enqueueWork(Runnable work) { work.run(); }
}
