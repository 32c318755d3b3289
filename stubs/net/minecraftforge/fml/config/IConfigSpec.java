// Stand-in for Forge (stubs/, not Forge's code): a config's shape.
package net.minecraftforge.fml.config;

public interface IConfigSpec {
}
