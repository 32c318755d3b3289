// Stand-in for Forge (stubs/, not Forge's code): a received message's context.
package net.minecraftforge.event.network;

import net.minecraft.server.level.ServerPlayer;

public class CustomPayloadEvent {
    public static class Context {
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(ServerPlayer sender) { this.sender = sender; }

        public ServerPlayer getSender() { return sender; }
        public void setPacketHandled(boolean handled) { this.packetHandled = handled; }
    }
}
