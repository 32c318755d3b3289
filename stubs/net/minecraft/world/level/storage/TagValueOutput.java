// Stand-in for Minecraft 26.1 (stubs/, not the game's code): save data written into a CompoundTag.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;

public class TagValueOutput implements ValueOutput {
    private final CompoundTag tag = new CompoundTag();

    public static TagValueOutput createWithoutContext() { return new TagValueOutput(); }

    @Override public void putFloat(String key, float value) { tag.putFloat(key, value); }
    @Override public void putInt(String key, int value) { tag.putInt(key, value); }
    @Override public void putBoolean(String key, boolean value) { tag.putBoolean(key, value); }

    public CompoundTag buildResult() { return tag.copy(); }
}
