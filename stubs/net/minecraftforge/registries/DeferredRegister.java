// Stand-in for Forge (stubs/, not Forge's code): entries made and registered when the loader fires their registry's RegisterEvent.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryKey(), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    /**
     * No check here for a repeated name or a call after registration; the game's DeferredRegister
     * throws on both.
     */
    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> entry = new RegistryObject<>(Identifier.fromNamespaceAndPath(modid, name));
        entries.put((RegistryObject<T>) entry, supplier);
        return entry;
    }

    public ResourceKey<T> key(String name) { return ResourceKey.create(registryKey, Identifier.fromNamespaceAndPath(modid, name)); }

    public Collection<RegistryObject<T>> getEntries() { return Collections.unmodifiableSet(entries.keySet()); }

    /**
     * Calling this twice adds a second listener here; the game throws on a second call.
     */
    public void register(BusGroup modBusGroup) {
        EventBus.create(modBusGroup, RegisterEvent.class).addListener(event -> {
            if (!event.getRegistryKey().equals(registryKey)) return;
            entries.forEach((entry, supplier) -> {
                T value = supplier.get();
                ForgeRegistry.of(registryKey).register(entry.getId(), value);
                entry.bind(value);
            });
        });
    }
}
