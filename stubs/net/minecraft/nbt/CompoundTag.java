// Stand-in for Minecraft 26.1 (stubs/, not the game's code): named values of saved data.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private <T> T read(String key, Class<T> type, T fallback) {
        Object v = values.get(key);
        // A value is read only when it was stored with the same Java type, so getIntOr on a stored
        // float gives the fallback. The game's numeric tags convert between number types.
        return type.isInstance(v) ? type.cast(v) : fallback;
    }

    public CompoundTag getCompoundOrEmpty(String key) { return read(key, CompoundTag.class, new CompoundTag()); }
    public String getStringOr(String key, String fallback) { return read(key, String.class, fallback); }
    public int getIntOr(String key, int fallback) { return read(key, Integer.class, fallback); }
    public float getFloatOr(String key, float fallback) { return read(key, Float.class, fallback); }
    public boolean getBooleanOr(String key, boolean fallback) { return read(key, Boolean.class, fallback); }
    public void putString(String key, String value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putFloat(String key, float value) { values.put(key, value); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public void put(String key, Tag tag) { values.put(key, tag); }
    public void remove(String key) { values.remove(key); }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.copy() : v));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() { return values.toString(); }
}
