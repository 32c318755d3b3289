// Stand-in for Minecraft 26.1 (stubs/, not the game's code): where an entity reads its save data.
package net.minecraft.world.level.storage;

public interface ValueInput {
    float getFloatOr(String key, float fallback);

    int getIntOr(String key, int fallback);

    boolean getBooleanOr(String key, boolean fallback);
}
