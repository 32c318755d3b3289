/*
 * Sets up one Forge network channel with a single client-to-server message asking the server to
 * fire the gun in the sender's main hand. `register` must run before the channel carries any
 * message. The client calls `sendFireGun`. The empty message is then encoded with no bytes,
 * decoded on the server, and handled on the main thread, where the held item is checked again
 * before firing.
 */
package com.example.examplemod.network;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.item.GunItem;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

public final class ModNetwork {

    private ModNetwork() {}

    /**
     * Passed to the channel builder as its protocol version, so a peer built with a different
     * value won't match this channel.
     */
    private static final int PROTOCOL_VERSION = 1;

    public static final SimpleChannel CHANNEL = ChannelBuilder.named(Identifier.fromNamespaceAndPath(ExampleMod.MODID, "main"))
            .networkProtocolVersion(PROTOCOL_VERSION)
            .simpleChannel();

    public static void register() {
        // Registered for the play-to-server direction only, and `consumerMainThread` runs `handle`
        // on the server thread, so it may touch world state.
        CHANNEL.messageBuilder(FireGunMessage.class, NetworkDirection.PLAY_TO_SERVER)
                .encoder(FireGunMessage::encode)
                .decoder(FireGunMessage::decode)
                .consumerMainThread(FireGunMessage::handle)
                .add();
    }

    // ── Client → Server ──────────────────────────────────────────────────────

    /** Sent when the local player fires a gun on the client. */
    public record FireGunMessage() {
        /**
         * The message carries no fields, so nothing is written; the server reads the gun from the
         * sender's own hand rather than from client-supplied data.
         */
        public void encode(FriendlyByteBuf buf) {}

        public static FireGunMessage decode(FriendlyByteBuf buf) {
            return new FireGunMessage();
        }

        public static void handle(FireGunMessage msg, CustomPayloadEvent.Context ctx) {
            ServerPlayer sp = ctx.getSender();
            // With no sending player it returns before marking the packet handled.
            if (sp == null) return;
            ItemStack stack = sp.getMainHandItem();
            // If the player no longer holds a `GunItem`, nothing fires, but the packet is still
            // marked handled.
            if (stack.getItem() instanceof GunItem gun) {
                gun.fireGun(sp.level(), sp, stack);
            }
            ctx.setPacketHandled(true);
        }
    }

    // ── Public send helpers ───────────────────────────────────────────────────

    /** Client: notify the server that it should fire the gun the player holds. */
    public static void sendFireGun() {
        CHANNEL.send(new FireGunMessage(), PacketDistributor.SERVER.noArg());
    }

}
