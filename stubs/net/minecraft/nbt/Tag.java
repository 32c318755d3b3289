// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a value of saved data.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
