// Stand-in for Forge (stubs/, not Forge's code): one registry, filled in registration order.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> REGISTRIES = new HashMap<>();
    private final ResourceKey<? extends Registry<V>> key;
    private final Map<Identifier, V> values = new LinkedHashMap<>();

    private ForgeRegistry(ResourceKey<? extends Registry<V>> key) { this.key = key; }

    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(key, k -> new ForgeRegistry<>(key));
    }

    public void register(Identifier id, V value) {
        if (values.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
    }

    @Override public ResourceKey<? extends Registry<V>> getRegistryKey() { return key; }
    /**
     * An unknown id gives null for any registry here, whereas Forge's defaulted registries, such
     * as blocks and items, give their default entry.
     */
    @Override public V getValue(Identifier id) { return values.get(id); }

    @Override
    public Identifier getKey(V value) {
        return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
