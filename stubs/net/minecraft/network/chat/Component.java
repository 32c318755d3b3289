// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a piece of chat or GUI text.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent literal(String text) { return new MutableComponent(text, false); }

    static MutableComponent translatable(String key) { return new MutableComponent(key, true); }
}
