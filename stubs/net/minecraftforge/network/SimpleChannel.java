// Stand-in for Forge (stubs/, not Forge's code): a channel that encodes a registered message, decodes it and hands
// it to the receiving side's handler with its sender, through the host's client-server link.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraftforge.event.network.CustomPayloadEvent;
import standin.Session;

public class SimpleChannel {
    private final Identifier name;
    private final int version;
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    SimpleChannel(Identifier name, int version) {
        this.name = name;
        this.version = version;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, NetworkDirection direction) { return new MessageBuilder<>(type); }

    @SuppressWarnings("unchecked")
    public <M> void send(M message, PacketDistributor.PacketTarget target) {
        MessageBuilder<M> registered = (MessageBuilder<M>) messages.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("Channel " + name + " v" + version + " does not know " + message.getClass());
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        registered.encoder.accept(message, buffer);
        M received = registered.decoder.apply(buffer);
        Session session = Session.current();
        // The handler runs inside send itself; in the game it runs later on the receiving side's
        // main thread.
        registered.handler.accept(received, new CustomPayloadEvent.Context(target.distributor() == PacketDistributor.SERVER ? session.serverPlayer : null));
        session.sync();
    }

    public final class MessageBuilder<M> {
        private final Class<M> type;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> handler;

        private MessageBuilder(Class<M> type) { this.type = type; }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, CustomPayloadEvent.Context> handler) {
            this.handler = handler;
            return this;
        }

        public void add() { messages.put(type, this); }
    }
}
