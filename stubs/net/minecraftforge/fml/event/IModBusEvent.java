// Stand-in for Forge (stubs/, not Forge's code): marks events posted on the mod's bus.
package net.minecraftforge.fml.event;

public interface IModBusEvent {
}
