// Stand-in for Forge (stubs/, not Forge's code): a mod config was loaded.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.IModBusEvent;

public abstract class ModConfigEvent implements IModBusEvent {
    private final ModConfig config;

    protected ModConfigEvent(ModConfig config) { this.config = config; }

    public ModConfig getConfig() { return config; }

    public static class Loading extends ModConfigEvent {
        public Loading(ModConfig config) { super(config); }
    }
}
