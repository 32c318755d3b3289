// Stand-in for Forge (stubs/, not Forge's code): builds a named channel.
package net.minecraftforge.network;

import net.minecraft.resources.Identifier;

public final class ChannelBuilder {
    private final Identifier name;
    private int version;

    private ChannelBuilder(Identifier name) { this.name = name; }

    public static ChannelBuilder named(Identifier name) { return new ChannelBuilder(name); }

    /**
     * Only stored; real channels also require peers match it.
     */
    public ChannelBuilder networkProtocolVersion(int version) {
        this.version = version;
        return this;
    }

    public SimpleChannel simpleChannel() { return new SimpleChannel(name, version); }
}
