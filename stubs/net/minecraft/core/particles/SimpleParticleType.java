// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a particle without options.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {
}
