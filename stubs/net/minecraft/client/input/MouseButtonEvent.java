// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a mouse click at a GUI position.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {
}
