// Stand-in for Forge (stubs/, not Forge's code): what the loader hands the mod's constructor.
package net.minecraftforge.fml.javafmlmod;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    private final String modId;
    private final BusGroup modBusGroup;
    private final List<ModConfig> configs = new ArrayList<>();

    public FMLJavaModLoadingContext(String modId, BusGroup modBusGroup) {
        this.modId = modId;
        this.modBusGroup = modBusGroup;
    }

    public BusGroup getModBusGroup() { return modBusGroup; }

    /**
     * Only listed here; Forge also later reads the config's file and posts a loading event.
     */
    public void registerConfig(ModConfig.Type type, IConfigSpec spec) { configs.add(new ModConfig(type, spec, modId)); }

    public List<ModConfig> getConfigs() { return configs; }
}
