// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a GUI screen of the GUI's scaled size.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;

    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {}

    public void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {}

    /**
     * Always false here; the game's screen passes clicks on to its child widgets.
     */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) { return false; }

    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) { return false; }
}
