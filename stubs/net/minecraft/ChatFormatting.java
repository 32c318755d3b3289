// Stand-in for Minecraft 26.1 (stubs/, not the game's code): text colours.
package net.minecraft;

public enum ChatFormatting {
    RED, YELLOW, GREEN, GOLD, AQUA, DARK_AQUA, GRAY
}
