// Stand-in for Minecraft 26.1 (stubs/, not the game's code): which tooltip parts are shown.
package net.minecraft.world.item.component;

public record TooltipDisplay(boolean hideTooltip) {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay(false);
}
