// Stand-in for Minecraft 26.1 (stubs/, not the game's code): where an entity writes its save data.
package net.minecraft.world.level.storage;

public interface ValueOutput {
    void putFloat(String key, float value);

    void putInt(String key, int value);

    void putBoolean(String key, boolean value);
}
