// Stand-in for Minecraft 26.1 (stubs/, not the game's code): whether advanced tooltips are on.
package net.minecraft.world.item;

public enum TooltipFlag {
    NORMAL, ADVANCED
}
