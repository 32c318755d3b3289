// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a set of feature flags.
package net.minecraft.world.flag;

public record FeatureFlagSet(String name) {
}
