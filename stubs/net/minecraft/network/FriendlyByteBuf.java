// Stand-in for Minecraft 26.1 (stubs/, not the game's code): the buffer a network message is written to.
package net.minecraft.network;

public class FriendlyByteBuf {
}
