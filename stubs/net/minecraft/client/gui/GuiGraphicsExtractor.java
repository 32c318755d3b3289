// Stand-in for Minecraft 26.1 (stubs/, not the game's code): paints GUI calls onto a BufferedImage. Items have no
// models here, so each shows the game's missing-model look (magenta and black squares).
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    private final BufferedImage image;
    private final Graphics2D graphics;
    private int offsetX, offsetY;

    public GuiGraphicsExtractor(BufferedImage image) {
        this.image = image;
        this.graphics = image.createGraphics();
    }

    public BufferedImage image() { return image; }
    public int guiWidth() { return image.getWidth(); }
    public int guiHeight() { return image.getHeight(); }

    /** Moves the origin of later calls, as the screen's pose does for its labels. */
    public void translate(int dx, int dy) {
        offsetX += dx;
        offsetY += dy;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2) + offsetX, Math.min(y1, y2) + offsetY, Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        graphics.setFont(font.awtFont);
        if (shadow) {
            graphics.setColor(new Color((color & 0xFF000000) | ((color & 0xFCFCFC) >> 2), true));
            graphics.drawString(text, x + 1 + offsetX, y + 1 + offsetY + font.metrics.getAscent() - 1);
        }
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x + offsetX, y + offsetY + font.metrics.getAscent() - 1);
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        text(font, text.getString(), x, y, color, shadow);
    }

    public void centeredText(Font font, String text, int x, int y, int color) {
        text(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void item(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) return;
        for (int q = 0; q < 4; q++) {
            int qx = x + (q % 2) * 8, qy = y + (q / 2) * 8;
            fill(qx, qy, qx + 8, qy + 8, (q == 0 || q == 3) ? 0xFFF800F8 : 0xFF000000);
        }
    }

    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        // Draws only the stack count; the game's item decorations also draw a durability bar for
        // damaged stacks and a cooldown overlay.
        if (stack.getCount() > 1) {
            String count = String.valueOf(stack.getCount());
            text(font, count, x + 17 - font.width(count), y + 9, 0xFFFFFFFF, true);
        }
    }
}
