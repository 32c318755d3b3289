// Stand-in for Minecraft 26.1 (stubs/, not the game's code): text colours.
package net.minecraft;

public enum ChatFormatting {
    RED(0xFF5555), YELLOW(0xFFFF55), GREEN(0x55FF55), GOLD(0xFFAA00), AQUA(0x55FFFF), DARK_AQUA(0x00AAAA), GRAY(0xAAAAAA);

    private final int color;

    ChatFormatting(int color) { this.color = color; }

    public Integer getColor() { return color; }
}
