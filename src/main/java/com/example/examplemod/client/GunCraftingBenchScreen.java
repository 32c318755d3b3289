/*
 * Draws and handles input for the gun crafting bench's client screen: a 200 by 210 panel with four
 * tab pages above the player inventory. Each frame, extractContents paints the frame, the tab
 * strip, the slot backgrounds and the page for the menu's active tab, then calls the superclass so
 * its drawing lands on top. Clicks are tested against the same rectangles the draw methods use and
 * turned into numeric button ids, which click sends to the server and also applies to the local
 * menu. The menu supplies the active tab, the selected weapon and the recipe scroll offset. The
 * screen itself keeps only the tab geometry built in init and the index of the recipe being
 * viewed.
 */
package com.example.examplemod.client;

import com.example.examplemod.init.ModItems;
import com.example.examplemod.item.AttachmentType;
import com.example.examplemod.item.BlueprintItem;
import com.example.examplemod.item.GunItem;
import com.example.examplemod.item.GunType;
import com.example.examplemod.menu.GunBenchRecipes;
import com.example.examplemod.menu.GunCraftingBenchMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class GunCraftingBenchScreen extends AbstractContainerScreen<GunCraftingBenchMenu> {

    /**
     * Tab strip geometry: tabs start 3 px below the panel top, are 18 px tall and have 2 px
     * between them; their widths come from the font in init.
     */
    private static final int TAB_Y = 3;
    private static final int TAB_H = 18;
    private static final int TAB_GAP = 2;
    private static final String[] TAB_NAMES = {"CRAFT", "MODIFY", "BLUEPRINT", "RECIPES"};
    /**
     * Button id sent for each entry of TAB_NAMES, matched by position, so clicking RECIPES sends
     * 7.
     */
    private static final int[] TAB_IDS  = {0, 1, 2, 7};

    /**
     * Top and bottom of the bordered content area, relative to topPos; the player inventory block
     * starts below CONTENT_BOTTOM.
     */
    private static final int CONTENT_TOP = 23;
    private static final int CONTENT_BOTTOM = 122;

    /**
     * Size of each weapon button in the blueprint grid; drawBlueprintTab and mouseClicked both use
     * it, so hit areas follow any change.
     */
    private static final int WPN_W = 58;
    private static final int WPN_H = 10;
    /**
     * Filled in init from the font and null until then, so drawTabs and mouseClicked depend on
     * init having run.
     */
    private int[] tabWidths;

    // ── Colours ──────────────────────────────────────────────────────────────
    private static final int BG      = 0xFF111118;
    private static final int FRAME   = 0xFF2E2E40;
    private static final int INNER   = 0xFF181822;
    private static final int SLOT_BG = 0xFF070710;
    private static final int SLOT_EDGE = 0xFF3A3A4C;

    private static final int ACCENT  = 0xFFFF9F1C;
    private static final int ACC_DIM = 0xFF8A5A10;
    private static final int ACC_GLO = 0xFFFFCC55;
    private static final int BLUE    = 0xFF4895EF;
    private static final int GREEN   = 0xFF2EC4B6;

    private static final int YELLOW = 0xFFFFD93D;

    private static final int RED_BG  = 0xFF4A1818;
    private static final int RED_HI  = 0xFF8A2828;
    private static final int BTN_BG  = 0xFF2A2A3A;
    private static final int BTN_HV  = 0xFFBB7014;

    private static final int T_TITLE = 0xFFFFBB33;
    private static final int T_TEXT  = 0xFFE8E8F0;
    private static final int T_LABEL = 0xFFB0B0C0;
    private static final int T_HINT  = 0xFF666678;
    private static final int T_MUTED = 0xFF8888A0;

    private static final int INV_BG  = 0xFF131320;
    private static final int DIVIDER = 0xFF2E2E3E;

    private static final int REC_BG  = 0xFF1A1A28;
    private static final int REC_ALT = 0xFF1E1E2C;
    private static final int REC_HV  = 0xFF2A2A3E;

    /**
     * Fixes the panel at 200 by 210 and places the inventory label just above the player inventory
     * slots, which start at y 128.
     */
    public GunCraftingBenchScreen(GunCraftingBenchMenu menu, Inventory inv, Component title) {
        super(menu, inv, title, 200, 210);
        this.inventoryLabelX = 20;
        this.inventoryLabelY = 117;
    }

    @Override
    protected void init() {
        // super.init runs first so leftPos, topPos and the font are ready before the tabs are
        // sized.
        super.init();
        tabWidths = new int[TAB_NAMES.length];
        tabX = new int[TAB_NAMES.length];
        int x = 5;
        // Each tab is its text width plus 7 px padding on each side, and x advances by that width
        // plus TAB_GAP; a 30 px label makes the first tab span x 5 up to 49, and the next tab
        // starts at 51.
        for (int i = 0; i < TAB_NAMES.length; i++) {
            tabWidths[i] = font.width(TAB_NAMES[i]) + 14;
            tabX[i] = x;
            x += tabWidths[i] + TAB_GAP;
        }
    }

    /**
     * Left offset of each tab relative to leftPos, built in init together with tabWidths.
     */
    private int[] tabX;

    @Override
    public void extractContents(GuiGraphicsExtractor g, int mx, int my, float pt) {
        int x0 = leftPos, y0 = topPos, x1 = x0 + imageWidth, y1 = y0 + imageHeight;

        // Layers are drawn back to front: a translucent shadow 2 px outside the panel, a 1 px
        // frame, the background, then a 2 px accent bar along the top edge.
        g.fill(x0 - 2, y0 - 2, x1 + 2, y1 + 2, 0x55000000);
        g.fill(x0 - 1, y0 - 1, x1 + 1, y1 + 1, FRAME);
        g.fill(x0, y0, x1, y1, BG);
        g.fill(x0, y0, x1, y0 + 2, ACCENT);

        int cty = y0 + CONTENT_TOP;
        int cby = y0 + CONTENT_BOTTOM;
        g.fill(x0 + 3, cty, x1 - 3, cby, FRAME);
        g.fill(x0 + 4, cty + 1, x1 - 4, cby - 1, INNER);

        drawTabs(g, mx, my, cty);

        // Only the first 19 menu slots belong to the bench; slots the menu reports as inactive get
        // no background, so a page shows only the slots its menu state enables.
        for (int i = 0; i < this.menu.slots.size() && i < 19; i++) {
            Slot slot = this.menu.slots.get(i);
            if (slot.isActive()) drawSlot(g, x0 + slot.x, y0 + slot.y);
        }

        // Only one page is drawn; an active tab value matching none of the four constants draws no
        // page content.
        switch (this.menu.getActiveTab()) {
            case GunCraftingBenchMenu.TAB_CRAFT -> drawCraftTab(g, mx, my);
            case GunCraftingBenchMenu.TAB_MODIFY -> drawModifyTab(g, mx, my);
            case GunCraftingBenchMenu.TAB_BLUEPRINT -> drawBlueprintTab(g, mx, my);
            case GunCraftingBenchMenu.TAB_RECIPES -> drawRecipesTab(g, mx, my);
        }

        // A divider, with a shorter accent stripe centred on it, separates the bench area from the
        // inventory block.
        g.fill(x0 + 4, y0 + 124, x1 - 4, y0 + 125, DIVIDER);
        g.fill(x0 + 50, y0 + 124, x1 - 50, y0 + 125, ACC_DIM);
        g.fill(x0 + 3, y0 + 125, x1 - 3, y1 - 3, INV_BG);
        // Player inventory is three rows of nine at an 18 px pitch from (20, 128), followed by a
        // thin separator at y 184 and the hotbar at y 188.
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 9; c++)
                drawSlot(g, x0 + 20 + c * 18, y0 + 128 + r * 18);
        g.fill(x0 + 20, y0 + 184, x0 + 20 + 162 - 2, y0 + 185, 0xFF222234);
        for (int c = 0; c < 9; c++)
            drawSlot(g, x0 + 20 + c * 18, y0 + 188);

        // Called last so whatever the superclass draws lands over these backgrounds.
        super.extractContents(g, mx, my, pt);
    }

    private void drawTabs(GuiGraphicsExtractor g, int mx, int my, int contentTop) {
        for (int i = 0; i < TAB_NAMES.length; i++) {
            // The active tab is filled down to contentTop + 2 so it merges into the content panel;
            // inactive tabs start 2 px lower and keep a frame line along their bottom, so the
            // active one looks raised.
            int tx = leftPos + tabX[i], ty = topPos + TAB_Y, tw = tabWidths[i];
            // The active state compares the tab's position index i with the menu's active tab.
            boolean act = this.menu.getActiveTab() == i;
            boolean hov = mx >= tx && mx < tx + tw && my >= ty && my < ty + TAB_H;

            if (act) {
                g.fill(tx, ty, tx + tw, contentTop + 2, INNER);
                g.fill(tx, ty, tx + tw, ty + 1, ACC_GLO);
                g.fill(tx, ty + 1, tx + 1, contentTop, FRAME);
                g.fill(tx + tw - 1, ty + 1, tx + tw, contentTop, FRAME);
                g.fill(tx + 1, ty + 1, tx + tw - 1, ty + 3, ACC_DIM);
            } else if (hov) {
                g.fill(tx, ty + 2, tx + tw, contentTop, 0xFF242434);
                g.fill(tx, contentTop - 1, tx + tw, contentTop, FRAME);
            } else {
                g.fill(tx, ty + 2, tx + tw, contentTop, 0xFF1A1A26);
                g.fill(tx, contentTop - 1, tx + tw, contentTop, FRAME);
            }

            // Text is white with shadow when active, light grey when hovered and the hint colour
            // otherwise; it is centred within the tab width.
            int tc = act ? 0xFFFFFFFF : hov ? 0xFFCCCCDD : T_HINT;
            int textW = font.width(TAB_NAMES[i]);
            g.text(font, TAB_NAMES[i], tx + (tw - textW) / 2, ty + 5, tc, act);
        }
    }

    /**
     * Draws a 16 px slot well at the slot's item position, with a 1 px edge outside it and a
     * darker inner top and left line that give a sunken look.
     */
    private void drawSlot(GuiGraphicsExtractor g, int sx, int sy) {
        g.fill(sx - 1, sy - 1, sx + 17, sy + 17, SLOT_EDGE);
        g.fill(sx, sy, sx + 16, sy + 16, SLOT_BG);
        g.fill(sx, sy, sx + 16, sy + 1, 0xFF030308);
        g.fill(sx, sy + 1, sx + 1, sy + 16, 0xFF030308);
    }

    private void btn(GuiGraphicsExtractor g, int mx, int my, int bx, int by, int bw, int bh, String text, int base, int hover) {
        // Hover is read from the same mouse coordinates and half-open bounds as isIn, so the
        // highlight matches the clickable area; text is centred assuming an 8 px glyph height, so
        // a 16 px button puts it 4 px down.
        boolean h = mx >= bx && mx < bx + bw && my >= by && my < by + bh;
        int bg = h ? hover : base;
        g.fill(bx - 1, by - 1, bx + bw + 1, by + bh + 1, 0xFF0A0A10);
        g.fill(bx, by, bx + bw, by + bh, bg);
        g.fill(bx, by, bx + bw, by + 1, h ? ACC_GLO : 0xFF3E3E50);
        g.fill(bx, by + bh - 1, bx + bw, by + bh, h ? ACC_DIM : 0xFF181824);
        g.centeredText(font, text, bx + bw / 2, by + (bh - 8) / 2, h ? 0xFFFFFFFF : 0xFFCCCCDD);
    }

    private void arrow(GuiGraphicsExtractor g, int sx, int ex, int y) {
        // Draws a 2 px shaft from sx to ex, a moving orange wave over it, and an arrowhead just
        // past ex.
        g.fill(sx, y, ex, y + 2, FRAME);
        // Wall-clock time drives the animation, so it moves every frame without stored state.
        long t = System.currentTimeMillis();
        for (int px = 0; px < ex - sx; px += 3) {
            // The wave has a period of about 52 px (2π / 0.12), and its phase shifts 0.06 px per
            // millisecond, about 60 px per second toward ex.
            float w = (float) Math.sin((px - t * 0.06) * 0.12);
            if (w > 0) {
                // Only the positive half of the wave is painted; alpha runs from about 75 near w =
                // 0 to 255 at w = 1 (w = 0.5 gives 165) and is combined with the accent's RGB.
                int a = (int) (w * 180 + 75);
                // min clips the last 3 px segment so it never extends past ex.
                g.fill(sx + px, y, Math.min(sx + px + 3, ex), y + 2, (a << 24) | 0xFF9F1C);
            }
        }
        // The arrowhead's columns are 6, 4 and 2 px tall, each centred on the shaft.
        g.fill(ex, y - 2, ex + 1, y + 4, ACCENT);
        g.fill(ex + 1, y - 1, ex + 2, y + 3, ACCENT);
        g.fill(ex + 2, y,    ex + 3, y + 2, ACCENT);
    }

    // ── CRAFT ────────────────────────────────────────────────────────────────

    private void drawCraftTab(GuiGraphicsExtractor g, int mx, int my) {
        int x0 = leftPos, y0 = topPos;
        g.text(font, "Blueprint", x0 + 36, y0 + 24, T_LABEL, false);
        g.text(font, "Materials", x0 + 20, y0 + 38, T_HINT, false);
        arrow(g, x0 + 78, x0 + 140, y0 + 74);
        g.text(font, "Result", x0 + 145, y0 + 56, T_LABEL, false);
        // This rectangle must stay identical to the one mouseClicked maps to button id 3.
        btn(g, mx, my, x0 + 108, y0 + 104, 80, 16, "CRAFT", BTN_BG, BTN_HV);
        renderCraftHint(g);
    }

    private void renderCraftHint(GuiGraphicsExtractor g) {
        // Reads the blueprint from menu slot 0 and, for a blueprint naming a gun type, shows the
        // gun's name and its recipe materials one 16 px row at a time (icon plus count); without a
        // blueprint it shows usage text.
        int x = leftPos + 82, y = topPos + 28;
        ItemStack bp = this.menu.slots.get(0).getItem();
        if (bp.getItem() instanceof BlueprintItem) {
            // A blueprint without a gun type shows neither the name nor the usage text.
            GunType gt = BlueprintItem.getGunType(bp);
            if (gt != null) {
                g.text(font, formatGunName(gt), x, y, T_TITLE, true);
                y += 12;
                // If the gun type has no recipe, only the name is shown.
                var recipe = GunBenchRecipes.findGunRecipe(gt);
                if (recipe != null) for (var ing : recipe.materials()) {
                    g.item(new ItemStack(ing.item()), x, y - 1);
                    g.text(font, "x" + ing.count(), x + 17, y + 3, T_TEXT, false);
                    y += 16;
                }
            }
        } else {
            g.text(font, "Place blueprint", x, y, T_HINT, false);
            g.text(font, "& materials to", x, y + 11, T_HINT, false);
            g.text(font, "craft weapons.", x, y + 22, T_HINT, false);
            g.text(font, "Or just materials", x, y + 38, T_HINT, false);
            g.text(font, "for attachments.", x, y + 49, T_HINT, false);
        }
    }

    // ── MODIFY ───────────────────────────────────────────────────────────────

    private void drawModifyTab(GuiGraphicsExtractor g, int mx, int my) {
        int x0 = leftPos, y0 = topPos;

        g.text(font, "Weapon", x0 + 22, y0 + 24, T_LABEL, true);
        // Labels for the five attachment slots, which are menu slots 12 to 16 in this order; sx
        // and sy hold their positions relative to the panel.
        String[] lbl = {"Scope", "Mag", "Barrel", "Mod", "Elem"};
        int[] lc = {0xFF88CCFF, YELLOW, GREEN, 0xFFFF88FF, 0xFFFF8844};
        int[] sx = {20, 56, 20, 56, 38};
        int[] sy = {54, 54, 80, 80, 104};
        for (int i = 0; i < 5; i++) {
            if (this.menu.slots.get(12 + i).isActive()) {
                int lw = font.width(lbl[i]);
                // Centres each label over its 16 px slot, 9 px above it; a 17 px label at sx 56
                // starts at 56 + 8 - 8 = 56.
                g.text(font, lbl[i], x0 + sx[i] + 8 - lw / 2, y0 + sy[i] - 9, lc[i], false);
            }
        }

        // Menu slot 11 holds the weapon, and stats appear only when its item is a GunItem.
        ItemStack gun = this.menu.slots.get(11).getItem();
        if (gun.getItem() instanceof GunItem gi) {
            drawStats(g, gi, gun);
        } else {
            g.text(font, "Place a weapon", x0 + 96, y0 + 42, T_HINT, false);
            g.text(font, "to view stats", x0 + 96, y0 + 54, T_HINT, false);
        }

        // These rectangles must match the ones mouseClicked maps to ids 4 and 5.
        btn(g, mx, my, x0 + 96, y0 + 90, 84, 14, "APPLY MODS", BTN_BG, BTN_HV);
        btn(g, mx, my, x0 + 96, y0 + 106, 84, 14, "REMOVE ALL", RED_BG, RED_HI);
    }

    private void drawStats(GuiGraphicsExtractor g, GunItem gi, ItemStack s) {
        // Draws four stat rows under a title, then one line for each attachment fitted, read by
        // slot key.
        int x = leftPos + 96, y = topPos + 28;
        g.text(font, "Stats", x, y, T_TITLE, true);
        g.fill(x, y + 10, x + 80, y + 11, ACC_DIM);
        y += 14;
        // Each bar fill is the value divided by a fixed scale (45 for damage, 35 for magazine);
        // 22.5 damage fills 21 px of the 42 px bar, and values past the scale fill it completely.
        statBar(g, x, y, "DMG", fmt(gi.getEffectiveDamage(s)), gi.getEffectiveDamage(s) / 45f, 0xFFFF6B6B);
        y += 12;
        statBar(g, x, y, "MAG", "" + gi.getEffectiveMagazineSize(s), gi.getEffectiveMagazineSize(s) / 35f, YELLOW);
        y += 12;
        // Reload is in ticks and shown as seconds at 20 ticks each; the bar is inverted so a
        // faster reload fills more: 30 ticks shows "1.5s" and half a bar, and 60 or more ticks
        // leaves it empty.
        int rld = gi.getEffectiveReloadTicks(s);
        statBar(g, x, y, "RLD", String.format("%.1fs", rld / 20f), 1f - rld / 60f, GREEN);
        y += 12;
        // Inaccuracy is also inverted, against a scale of 10: 0 fills the bar and 10 or more
        // empties it.
        statBar(g, x, y, "ACC", fmt(gi.getEffectiveInaccuracy(s)), 1f - gi.getEffectiveInaccuracy(s) / 10f, BLUE);
        y += 14;
        // Attachment lines stack 10 px apart, and empty slot keys add no line.
        for (String sl : new String[]{"scope", "magazine", "barrel", "mod", "elemental"}) {
            AttachmentType at = GunItem.getAttachment(s, sl);
            if (at != null) {
                g.text(font, "+" + at.getDisplayName(), x, y, 0xFF88BBFF, false);
                y += 10;
            }
        }
    }

    private void statBar(GuiGraphicsExtractor g, int x, int y, String lbl, String val, float pct, int col) {
        // Draws the label, then a 42 by 5 px bar 24 px to its right, then the value text after the
        // bar in the bar's colour.
        g.text(font, lbl, x, y, T_LABEL, false);
        int bx = x + 24, bw = 42, bh = 5, by = y + 2;
        g.fill(bx, by, bx + bw, by + bh, 0xFF070710);
        // pct is clamped to 0..1 before scaling, so negative or oversized ratios never draw
        // outside the bar.
        int fw = Math.max(0, (int) (bw * Math.min(Math.max(pct, 0), 1)));
        // A brightened top line highlights the filled part; nothing is drawn when the fill rounds
        // down to 0 px.
        if (fw > 0) { g.fill(bx, by, bx + fw, by + bh, col); g.fill(bx, by, bx + fw, by + 1, brighten(col)); }
        g.text(font, val, bx + bw + 3, y, col, true);
    }

    /**
     * One decimal in the default locale, so 7.25 becomes "7.3".
     */
    private String fmt(float v) { return String.format("%.1f", v); }

    // ── BLUEPRINT ────────────────────────────────────────────────────────────

    private void drawBlueprintTab(GuiGraphicsExtractor g, int mx, int my) {
        int x0 = leftPos, y0 = topPos;
        g.text(font, "Paper", x0 + 48, y0 + 34, T_LABEL, false);
        g.text(font, "Output", x0 + 145, y0 + 34, T_LABEL, false);
        // The arrow runs from the paper slot area to the output label.
        arrow(g, x0 + 56, x0 + 140, y0 + 50);
        g.text(font, "Select Weapon:", x0 + 8, y0 + 62, T_LABEL, true);

        GunType[] guns = GunType.values();
        for (int i = 0; i < guns.length; i++) {
            // One button per GunType in declaration order, 62 px apart across and 11 px apart
            // down, and i is the index compared with getSelectedWeapon(); twelve types fill four
            // rows, with the last starting at y 106 and ending at 116, inside the content area
            // that ends at 122.
            int c = i % 3, r = i / 3;
            int bx = x0 + 8 + c * 62, by = y0 + 73 + r * 11;
            boolean sel = this.menu.getSelectedWeapon() == i;
            boolean hov = mx >= bx && mx < bx + WPN_W && my >= by && my < by + WPN_H;
            // The selected weapon gets the dim accent fill plus a 2 px accent stripe on its left;
            // a hovered one gets the button colour.
            g.fill(bx, by, bx + WPN_W, by + WPN_H, sel ? ACC_DIM : hov ? BTN_BG : REC_BG);
            if (sel) g.fill(bx, by, bx + 2, by + WPN_H, ACCENT);
            String n = formatGunName(guns[i]);
            // Trims the name until it plus ".." fits 50 px, keeping at least 3 characters.
            if (font.width(n) > 50) { while (font.width(n + "..") > 50 && n.length() > 3) n = n.substring(0, n.length() - 1); n += ".."; }
            g.text(font, n, bx + 5, by + 1, sel ? 0xFFFFFFFF : hov ? 0xFFDDDDDD : 0xFF999AAA, false);
        }
        // mouseClicked uses this same rectangle to send id 6.
        btn(g, mx, my, x0 + 72, y0 + 43, 56, 14, "CREATE", BTN_BG, BTN_HV);
    }

    // ── RECIPES TAB ──────────────────────────────────────────────────────────

    private int selectedRecipe = -1;
    /**
     * Row height of the recipe list, shared by drawing, the scrollbar and the hit tests in
     * mouseClicked.
     */
    private static final int RECIPE_ENTRY_H = 12;

    private void drawRecipesTab(GuiGraphicsExtractor g, int mx, int my) {
        // Rebuilds the entries every frame; a selectedRecipe inside the list's range shows that
        // entry's detail, and anything else, including -1, shows the list.
        List<RecipeEntry> recipes = buildRecipeList();

        if (selectedRecipe >= 0 && selectedRecipe < recipes.size()) {
            drawRecipeDetail(g, mx, my, recipes.get(selectedRecipe));
        } else {
            drawRecipeList(g, mx, my, recipes);
        }
    }

    private void drawRecipeList(GuiGraphicsExtractor g, int mx, int my, List<RecipeEntry> recipes) {
        int x0 = leftPos, y0 = topPos;
        // The scroll offset lives in the menu and changes through button ids 20 and 21; seven rows
        // are shown starting at it.
        int off = this.menu.getRecipeScrollOffset();
        int vis = 7;

        g.text(font, "All Recipes (" + recipes.size() + ")", x0 + 8, y0 + 25, T_TITLE, true);

        // The up and down buttons are drawn only when entries exist above or below the visible
        // window.
        if (off > 0) btn(g, mx, my, x0 + 152, y0 + 24, 18, 10, "^", BTN_BG, BTN_HV);
        if (off + vis < recipes.size()) btn(g, mx, my, x0 + 172, y0 + 24, 18, 10, "v", BTN_BG, BTN_HV);

        g.fill(x0 + 8, y0 + 35, x0 + 192, y0 + 36, DIVIDER);

        int listY = y0 + 37;
        // end is capped at the list size, so a short list draws fewer rows without indexing past
        // the end.
        int end = Math.min(off + vis, recipes.size());
        for (int i = off; i < end; i++) {
            RecipeEntry e = recipes.get(i);
            int ey = listY + (i - off) * RECIPE_ENTRY_H;
            int ex = x0 + 7, ew = 186;
            boolean hov = mx >= ex && mx < ex + ew && my >= ey && my < ey + RECIPE_ENTRY_H;

            // Category 0 is guns, 1 is attachments and 2 is crafting-table recipes, matching the
            // order buildRecipeList adds them.
            int catColor = e.category == 0 ? ACCENT : e.category == 1 ? BLUE : GREEN;

            // Row stripes follow the absolute index, so each entry keeps its shade while
            // scrolling.
            g.fill(ex, ey, ex + ew, ey + RECIPE_ENTRY_H,
                    hov ? REC_HV : i % 2 == 0 ? REC_BG : REC_ALT);
            g.fill(ex, ey, ex + 2, ey + RECIPE_ENTRY_H, catColor);
            if (hov) g.fill(ex + 2, ey, ex + 3, ey + RECIPE_ENTRY_H, catColor);

            g.text(font, e.name, ex + 5, ey + 2, T_TEXT, false);

            String hint = e.summary;
            // The summary is right-aligned after the name in the space left over: 186 px minus the
            // name width minus 14; it is trimmed with ".." to fit, keeping at least three
            // characters.
            int maxW = ew - font.width(e.name) - 14;
            if (font.width(hint) > maxW) {
                while (font.width(hint + "..") > maxW && hint.length() > 3) hint = hint.substring(0, hint.length() - 1);
                hint += "..";
            }
            // The summary is skipped when 20 px or less remain.
            if (maxW > 20) g.text(font, hint, ex + ew - font.width(hint) - 3, ey + 2, T_MUTED, false);
        }

        // The scrollbar appears only when there are more entries than the seven visible rows.
        if (recipes.size() > vis) {
            int bx = x0 + 194, bty = listY;
            int bh = vis * RECIPE_ENTRY_H;
            g.fill(bx, bty, bx + 3, bty + bh, 0xFF070710);
            // sp is the scroll position from 0 to 1, and the thumb shrinks with list length but
            // stays at least 6 px; with 20 entries the 84 px track gets a 84 * 7 / 20 = 29 px
            // thumb, which at the last offset, 13, sits 55 px down, at the bottom.
            float sp = (float) off / Math.max(1, recipes.size() - vis);
            int th = Math.max(6, bh * vis / recipes.size());
            int ty = bty + (int) ((bh - th) * sp);
            g.fill(bx, ty, bx + 3, ty + th, ACC_DIM);
        }

        // The hint sits 2 px below the seven-row area whether or not all rows are filled.
        g.text(font, "Click a recipe for details", x0 + 30, listY + vis * RECIPE_ENTRY_H + 2, T_HINT, false);
    }

    private void drawRecipeDetail(GuiGraphicsExtractor g, int mx, int my, RecipeEntry e) {
        int x0 = leftPos, y0 = topPos;

        // mouseClicked uses this rectangle to clear selectedRecipe.
        btn(g, mx, my, x0 + 6, y0 + 25, 36, 12, "< Back", BTN_BG, BTN_HV);

        int nc = e.category == 0 ? ACCENT : e.category == 1 ? BLUE : GREEN;
        g.text(font, e.name, x0 + 48, y0 + 27, nc, true);

        // The category tag box ends at x 192 and is 6 px wider than its text, which starts 3 px
        // inside the box.
        String tag = e.category == 0 ? "GUN" : e.category == 1 ? "ATTACH" : "TABLE";
        int tagBg = e.category == 0 ? 0xFF6A4010 : e.category == 1 ? 0xFF2A3A68 : 0xFF1A5A4A;
        int tw = font.width(tag) + 6;
        g.fill(x0 + 192 - tw, y0 + 25, x0 + 192, y0 + 35, tagBg);
        g.text(font, tag, x0 + 195 - tw, y0 + 27, 0xFFDDDDDD, false);

        g.fill(x0 + 6, y0 + 39, x0 + 194, y0 + 40, DIVIDER);

        g.text(font, "Result:", x0 + 8, y0 + 43, T_LABEL, false);
        // An empty result stack skips the result row.
        if (!e.result.isEmpty()) {
            g.item(e.result, x0 + 8, y0 + 54);
            g.itemDecorations(font, e.result, x0 + 8, y0 + 54);
            String rn = e.result.getHoverName().getString();
            // Counts above one are prefixed, as in "4x " followed by the name.
            if (e.result.getCount() > 1) rn = e.result.getCount() + "x " + rn;
            g.text(font, rn, x0 + 28, y0 + 58, T_TEXT, false);
        }

        // Gun entries show the base damage and magazine size from their gun type instead of their
        // note; other entries show their note when they have one.
        if (e.category == 0 && e.gunType != null) {
            g.text(font, "DMG:" + String.format("%.0f", e.gunType.getDamage()) + "  MAG:" + e.gunType.getMagazineSize(),
                    x0 + 28, y0 + 69, T_MUTED, false);
        } else if (e.note != null) {
            g.text(font, e.note, x0 + 28, y0 + 69, T_MUTED, false);
        }

        g.fill(x0 + 6, y0 + 79, x0 + 194, y0 + 80, DIVIDER);
        g.text(font, "Ingredients:", x0 + 8, y0 + 82, T_LABEL, false);

        // Gun entries also need a blueprint, and crafting-table entries are labelled as made
        // elsewhere.
        if (e.category == 0) {
            g.text(font, "+ Blueprint", x0 + 76, y0 + 82, ACC_DIM, false);
        } else if (e.category == 2) {
            g.text(font, "(Crafting Table)", x0 + 76, y0 + 82, GREEN, false);
        }

        int iy = y0 + 94;
        for (int i = 0; i < e.ingredients.size(); i++) {
            // Ingredients sit in two columns 94 px apart with 18 px rows, so the third ingredient
            // starts the second row.
            int col = i % 2, row = i / 2;
            int ix = x0 + 8 + col * 94, iiy = iy + row * 18;
            var ing = e.ingredients.get(i);
            ItemStack stack = new ItemStack(ing.item(), ing.count());
            g.item(stack, ix, iiy);
            String ingName = shortName(ing.item());
            String full = ing.count() + "x " + ingName;
            // The name is shortened until the count, name and ".." fit in 74 px, keeping at least
            // two characters.
            if (font.width(full) > 74) {
                while (font.width(ing.count() + "x " + ingName + "..") > 74 && ingName.length() > 2) ingName = ingName.substring(0, ingName.length() - 1);
                full = ing.count() + "x " + ingName + "..";
            }
            g.text(font, full, ix + 18, iiy + 4, T_TEXT, false);
        }
    }

    // ── Recipe data ──────────────────────────────────────────────────────────

    private record RecipeEntry(String name, String summary, int category,
                               List<GunBenchRecipes.Ingredient> ingredients,
                               ItemStack result, GunType gunType, String note) {}

    private List<RecipeEntry> buildRecipeList() {
        // Entries are added in a fixed order (gun, attachment, crafting-table recipes).
        // selectedRecipe and the scroll offset index into this order, so drawing and clicking rely
        // on it being the same each time.
        List<RecipeEntry> list = new ArrayList<>();

        for (var r : GunBenchRecipes.getGunRecipes()) {
            String n = formatGunName(r.gunType());
            String s = summaryOf(r.materials());
            // Gun entries carry their GunType for the detail stats and a result stack from
            // gunResult.
            list.add(new RecipeEntry(n, s, 0, r.materials(), gunResult(r.gunType()), r.gunType(), "Bench"));
        }
        for (var r : GunBenchRecipes.getAttachmentRecipes()) {
            String s = summaryOf(r.materials());
            // Attachment entries use the type's display name and a single result item.
            list.add(new RecipeEntry(r.type().getDisplayName(), s, 1, r.materials(),
                    new ItemStack(r.resultItem()), null, "Bench"));
        }
        for (var r : GunBenchRecipes.getCraftingTableRecipes()) {
            String s = summaryOf(r.materials());
            // Crafting-table entries keep the recipe's own result count and note.
            ItemStack result = new ItemStack(r.resultItem(), r.resultCount());
            list.add(new RecipeEntry(r.name(), s, 2, r.materials(), result, null, r.note()));
        }
        return list;
    }

    private String summaryOf(List<GunBenchRecipes.Ingredient> mats) {
        // Joins ingredients as count, "x " and short name, separated by ", "; an empty list gives
        // "".
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < mats.size(); i++) {
            if (i > 0) s.append(", ");
            s.append(mats.get(i).count()).append("x ").append(shortName(mats.get(i).item()));
        }
        return s.toString();
    }

    private ItemStack gunResult(GunType t) {
        // Maps each gun type to its registered item; a switch expression with no default must
        // cover every GunType constant to compile, so a new constant needs a case here.
        return switch (t) {
            case IRON_REVOLVER -> new ItemStack(ModItems.IRON_REVOLVER.get());
            case COMBAT_SHOTGUN -> new ItemStack(ModItems.COMBAT_SHOTGUN.get());
            case BOLT_ACTION_SNIPER -> new ItemStack(ModItems.BOLT_ACTION_SNIPER.get());
            case RAPID_SMG -> new ItemStack(ModItems.RAPID_SMG.get());
            case DRAGONFYRE_BLASTER -> new ItemStack(ModItems.DRAGONFYRE_BLASTER.get());
            case FROSTBITE_CANNON -> new ItemStack(ModItems.FROSTBITE_CANNON.get());
            case VOID_REAPER -> new ItemStack(ModItems.VOID_REAPER.get());
            case THUNDERLORDS_ARC -> new ItemStack(ModItems.THUNDERLORDS_ARC.get());
            case ASSAULT_RIFLE -> new ItemStack(ModItems.ASSAULT_RIFLE.get());
            case DUAL_PISTOLS -> new ItemStack(ModItems.DUAL_PISTOLS.get());
            case PLASMA_RIFLE -> new ItemStack(ModItems.PLASMA_RIFLE.get());
            case EARTHSHAKER_CANNON -> new ItemStack(ModItems.EARTHSHAKER_CANNON.get());
        };
    }

    private String shortName(Item item) {
        // Takes the part of the description id after its last dot, splits it on underscores and
        // capitalises each piece's first letter, leaving the rest unchanged;
        // "item.minecraft.iron_ingot" gives "Iron Ingot", and an id without a dot is used whole.
        String id = item.getDescriptionId();
        String raw = id.substring(id.lastIndexOf('.') + 1);
        StringBuilder sb = new StringBuilder();
        // An empty piece from doubled underscores still adds a space but no letters.
        for (String w : raw.split("_")) { if (!sb.isEmpty()) sb.append(' '); if (!w.isEmpty()) { sb.append(Character.toUpperCase(w.charAt(0))); sb.append(w.substring(1)); } }
        return sb.toString();
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor g, int mx, int my) {
        // Draws only the inventory title, at the label coordinates as they stand, with no leftPos
        // or topPos added.
        g.text(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, T_LABEL, true);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean focused) {
        double mx = event.x(), my = event.y();

        // Only the left button is handled here; other buttons, and clicks that miss every area
        // below, go to the superclass.
        if (event.button() == 0) {
            // Tabs are tested first on every page, and switching tab also leaves any recipe detail
            // view.
            for (int i = 0; i < TAB_NAMES.length; i++) {
                int tx = leftPos + tabX[i], ty = topPos + TAB_Y, tw = tabWidths[i];
                if (mx >= tx && mx < tx + tw && my >= ty && my < ty + TAB_H) {
                    click(TAB_IDS[i]);
                    selectedRecipe = -1;
                    return true;
                }
            }

            int x0 = leftPos, y0 = topPos;
            // Each case repeats the rectangles its draw method uses; a click that misses them
            // leaves the switch and reaches the superclass.
            switch (this.menu.getActiveTab()) {
                case GunCraftingBenchMenu.TAB_CRAFT -> {
                    if (isIn(mx, my, x0 + 108, y0 + 104, 80, 16)) { click(3); return true; }
                }
                case GunCraftingBenchMenu.TAB_MODIFY -> {
                    if (isIn(mx, my, x0 + 96, y0 + 90, 84, 14)) { click(4); return true; }
                    if (isIn(mx, my, x0 + 96, y0 + 106, 84, 14)) { click(5); return true; }
                }
                case GunCraftingBenchMenu.TAB_BLUEPRINT -> {
                    // Same three-column grid as drawBlueprintTab. Weapon i sends button id 10 + i.
                    GunType[] guns = GunType.values();
                    for (int i = 0; i < guns.length; i++) {
                        int c = i % 3, r = i / 3;
                        int bx = x0 + 8 + c * 62, by = y0 + 73 + r * 11;
                        if (isIn(mx, my, bx, by, WPN_W, WPN_H)) { click(10 + i); return true; }
                    }
                    if (isIn(mx, my, x0 + 72, y0 + 43, 56, 14)) { click(6); return true; }
                }
                case GunCraftingBenchMenu.TAB_RECIPES -> {
                    // In the detail view only Back responds, and clearing selectedRecipe stays
                    // local, with no id sent.
                    if (selectedRecipe >= 0) {
                        if (isIn(mx, my, x0 + 6, y0 + 25, 36, 12)) { selectedRecipe = -1; return true; }
                    } else {
                        if (isIn(mx, my, x0 + 152, y0 + 24, 18, 10)) { click(20); return true; }
                        if (isIn(mx, my, x0 + 172, y0 + 24, 18, 10)) { click(21); return true; }

                        // The list and row geometry are recomputed exactly as in drawRecipeList,
                        // so the clicked row maps to the same absolute index i.
                        List<RecipeEntry> recipes = buildRecipeList();
                        int off = this.menu.getRecipeScrollOffset();
                        int vis = 7;
                        int listY = y0 + 37;
                        int end = Math.min(off + vis, recipes.size());
                        for (int i = off; i < end; i++) {
                            int ey = listY + (i - off) * RECIPE_ENTRY_H;
                            if (isIn(mx, my, x0 + 7, ey, 186, RECIPE_ENTRY_H)) {
                                selectedRecipe = i;
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return super.mouseClicked(event, focused);
    }

    @Override
    public boolean mouseScrolled(double mx, double my, double sx, double sy) {
        // The wheel scrolls only while the recipe list is shown; a positive sy sends 20, and zero
        // or negative sends 21.
        if (this.menu.getActiveTab() == GunCraftingBenchMenu.TAB_RECIPES && selectedRecipe < 0) {
            click(sy > 0 ? 20 : 21);
            return true;
        }
        return super.mouseScrolled(mx, my, sx, sy);
    }

    /**
     * Half-open test: the left and top edges are inside and the right and bottom edges outside,
     * matching the hover checks in the draw methods.
     */
    private boolean isIn(double mx, double my, int x, int y, int w, int h) { return mx >= x && mx < x + w && my >= y && my < y + h; }

    private void click(int id) {
        // Sends the id to the server through gameMode and also runs clickMenuButton on the
        // client's menu with the local player, so values this screen reads from the menu change on
        // the client too; each call is skipped when its client object is null.
        if (minecraft != null && minecraft.gameMode != null) {
            minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, id);
        }
        if (minecraft != null && minecraft.player != null) {
            this.menu.clickMenuButton(minecraft.player, id);
        }
    }

    private String formatGunName(GunType t) {
        // Title-cases the enum constant name word by word, so BOLT_ACTION_SNIPER becomes "Bolt
        // Action Sniper".
        StringBuilder sb = new StringBuilder();
        for (String w : t.name().replace('_', ' ').split(" ")) { if (!sb.isEmpty()) sb.append(' '); sb.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1).toLowerCase()); }
        return sb.toString();
    }

    /**
     * Adds 50 to each RGB channel, capped at 255, and forces full alpha, so 0xFFFF6B6B becomes
     * 0xFFFF9D9D.
     */
    private int brighten(int c) { return 0xFF000000 | (Math.min(255, ((c >> 16) & 0xFF) + 50) << 16) | (Math.min(255, ((c >> 8) & 0xFF) + 50) << 8) | Math.min(255, (c & 0xFF) + 50); }
    /**
     * Mixes each channel linearly from c1 at t = 0 to c2 at t = 1 with alpha forced opaque;
     * halfway between 0xFF000000 and 0xFFFFFFFF gives 0xFF7F7F7F, since 127.5 truncates to 127,
     * and the casts bind before the shifts, which bind before |.
     */
    private int blendColor(int c1, int c2, float t) { return 0xFF000000 | (int)(((c1>>16)&0xFF)+(((c2>>16)&0xFF)-((c1>>16)&0xFF))*t)<<16 | (int)(((c1>>8)&0xFF)+(((c2>>8)&0xFF)-((c1>>8)&0xFF))*t)<<8 | (int)((c1&0xFF)+((c2&0xFF)-(c1&0xFF))*t); }
}
