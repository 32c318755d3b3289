// Stand-in for Minecraft 26.1 (stubs/, not the game's code): the key of a synced entity value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
