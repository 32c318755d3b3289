// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a status effect.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
