// Stand-in for Minecraft 26.1 (stubs/, not the game's code): the type a registry key names.
package net.minecraft.core;

public interface Registry<T> {
}
