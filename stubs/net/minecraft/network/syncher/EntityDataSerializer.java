// Stand-in for Minecraft 26.1 (stubs/, not the game's code): how a synced entity value is sent.
package net.minecraft.network.syncher;

public record EntityDataSerializer<T>(Class<T> type) {
}
