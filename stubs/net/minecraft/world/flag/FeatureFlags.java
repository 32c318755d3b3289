// Stand-in for Minecraft 26.1 (stubs/, not the game's code): the vanilla feature flags.
package net.minecraft.world.flag;

public final class FeatureFlags {
    private FeatureFlags() {}
    public static final FeatureFlagSet VANILLA_SET = new FeatureFlagSet("vanilla");
}
