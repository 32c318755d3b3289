// Stand-in for Minecraft 26.1 (stubs/, not the game's code): text with a style and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String contents;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting style;

    MutableComponent(String contents, boolean translatable) {
        this.contents = contents;
        this.translatable = translatable;
    }

    public MutableComponent withStyle(ChatFormatting style) { this.style = style; return this; }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(translatable ? Language.getInstance().getOrDefault(contents) : contents);
        for (Component sibling : siblings) text.append(sibling.getString());
        return text.toString();
    }

    /**
     * Answers the plain text; the game's toString shows the component's structure instead.
     */
    @Override public String toString() { return getString(); }
}
