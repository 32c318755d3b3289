// Stand-in for Forge (stubs/, not Forge's code): fired on the mod bus once for each registry, in order.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.fml.event.IModBusEvent;

public record RegisterEvent(ResourceKey<?> getRegistryKey) implements IModBusEvent {
}
