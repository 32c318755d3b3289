// Stand-in for Minecraft 26.1 (stubs/, not the game's code): the type of an item stack's data component.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
