// Stand-in for Forge (stubs/, not Forge's code): where a message is sent.
package net.minecraftforge.network;

public final class PacketDistributor<T> {
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>();

    private PacketDistributor() {}

    public PacketTarget noArg() { return new PacketTarget(this); }

    public record PacketTarget(PacketDistributor<?> distributor) {
    }
}
