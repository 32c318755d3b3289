// Stand-in for Forge (stubs/, not Forge's code): a mod's config of one type, kept in config/<modid>-<type>.toml.
package net.minecraftforge.fml.config;

public record ModConfig(Type getType, IConfigSpec getSpec, String modId) {
    public String getFileName() { return modId + "-" + getType.name().toLowerCase() + ".toml"; }

    public enum Type { COMMON, CLIENT, SERVER }
}
