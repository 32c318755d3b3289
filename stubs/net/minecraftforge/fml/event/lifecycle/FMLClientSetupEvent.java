// Stand-in for Forge (stubs/, not Forge's code): client setup, after common setup.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.fml.event.IModBusEvent;

public class FMLClientSetupEvent implements IModBusEvent {
    /** Runs the work on the main thread; the stand-in has only that one. */
    public void enqueueWork(Runnable work) { work.run(); }
}
