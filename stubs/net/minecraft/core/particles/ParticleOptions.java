// Stand-in for Minecraft 26.1 (stubs/, not the game's code): what a particle is.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
