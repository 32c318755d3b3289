// Stand-in for Minecraft 26.1 (stubs/, not the game's code): how an item in use is held.
package net.minecraft.world.item;

public enum ItemUseAnimation {
    NONE, BOW
}
