// Stand-in for Forge (stubs/, not Forge's code): a registry of one kind of thing by id.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface IForgeRegistry<V> {
    ResourceKey<? extends Registry<V>> getRegistryKey();

    V getValue(Identifier id);

    Identifier getKey(V value);
}
