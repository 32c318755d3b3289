// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a reference to a registered value.
package net.minecraft.core;

public interface Holder<T> {
    T value();

    static <T> Holder<T> direct(T value) { return () -> value; }
}
