// Stand-in for Minecraft 26.1 (stubs/, not the game's code): an attribute with its base value.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
}
