// Stand-in for Minecraft 26.1 (stubs/, not the game's code): which hand.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
