/*
 * Drives the gun crafting bench end to end through a Session. Each test places the bench block and
 * uses it, so the server opens a GunCraftingBenchMenu and the client shows its screen. The tests
 * then act through mouse clicks, direct slot writes or shift-moves, and check slots and menu state
 * on both server and client. Slot writes go to the server menu and are followed by a sync, so the
 * client screen sees the same contents before the next click. Click coordinates are relative to
 * the panel's top-left corner and are shifted by the panel's position on the GUI.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.client.GunCraftingBenchScreen;
import com.example.examplemod.init.ModBlocks;
import com.example.examplemod.init.ModItems;
import com.example.examplemod.item.BlueprintItem;
import com.example.examplemod.item.GunItem;
import com.example.examplemod.item.GunType;
import com.example.examplemod.menu.GunCraftingBenchMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Session;

class BenchTest {
    /**
     * Tab labels in their on-screen order. clickTab sums their rendered widths to find where each
     * tab starts, so the order and text must match what the screen draws.
     */
    private static final String[] TABS = {"CRAFT", "MODIFY", "BLUEPRINT", "RECIPES"};
    /** Where the 200 x 210 screen sits on the 427 x 240 GUI. */
    private static final int LEFT = 113, TOP = 15;
    /**
     * Recreated before each test, so no test sees another's world or menu.
     */
    private Session s;
    private GunCraftingBenchMenu bench;

    @BeforeEach
    void openTheBench() {
        s = Play.session();
        BlockPos pos = new BlockPos(0, 0, 2);
        // Flag 3 both updates the block and sends the change to clients.
        s.serverLevel.setBlock(pos, ModBlocks.GUN_CRAFTING_BENCH.get().defaultBlockState(), 3);
        s.useBlock(pos);
        // Using the block replaces the player's container menu, so the cast holds only if the use
        // opened the bench.
        bench = (GunCraftingBenchMenu) s.serverPlayer.containerMenu;
    }

    /**
     * The first tab starts 5 pixels in, and each earlier tab moves the start by its label width
     * plus 16. For example, tab 2 starts at 5 + width("CRAFT") + 16 + width("MODIFY") + 16. The
     * click lands 3 pixels into the tab and 8 below the panel top.
     */
    private void clickTab(int tab) {
        int x = 5;
        for (int i = 0; i < tab; i++) x += s.minecraft.font.width(TABS[i]) + 16;
        s.click(LEFT + x + 3, TOP + 8);
    }

    /**
     * Adds 3 on each axis, so a point given as an element's top-left corner lands just inside it.
     */
    private void click(int x, int y) { s.click(LEFT + x + 3, TOP + y + 3); }

    /**
     * Replaces the slot on the server menu, then syncs so the client screen agrees before any
     * click reads it.
     */
    private void put(int slot, Item item, int count) {
        bench.getSlot(slot).set(new ItemStack(item, count));
        s.sync();
    }

    @Test
    void usingTheBenchOpensTheMenuOnTheServerAndTheScreenOnTheClient() {
        var screen = assertInstanceOf(GunCraftingBenchScreen.class, s.minecraft.screen);
        assertSame(s.player.containerMenu, screen.getMenu());
        assertEquals(bench.containerId, screen.getMenu().containerId);
        // 19 bench slots (indices 0 to 18 are used below) plus the player's 36 inventory and
        // hotbar slots.
        assertEquals(19 + 36, bench.slots.size());
    }

    /**
     * Slot 0 holds the blueprint, slots 1 to 9 are the grid and slot 10 is the output. The button
     * at (108, 104) crafts.
     */
    @Test
    void craftMakesTheBlueprintsGunOrElseTheFirstAttachmentTheGridMeets() {
        ItemStack blueprint = new ItemStack(ModItems.WEAPON_BLUEPRINT.get());
        BlueprintItem.setGunType(blueprint, GunType.IRON_REVOLVER);
        bench.getSlot(0).set(blueprint);
        put(1, ModItems.METAL_PARTS.get(), 2);
        click(108, 104);
        assertTrue(bench.getSlot(10).getItem().isEmpty(), "two Metal Parts are not enough");

        // Four Metal Parts now lie in slots 1 and 5, plus an ingot in 9. The craft empties slot 1
        // (2 taken) and leaves 1 in slot 5 (1 taken), so 3 are used.
        put(5, ModItems.METAL_PARTS.get(), 2);
        put(9, Items.IRON_INGOT, 1);
        click(108, 104);
        assertSame(ModItems.IRON_REVOLVER.get(), bench.getSlot(10).getItem().getItem());
        assertEquals(1, bench.getSlot(5).getItem().getCount(), "three of the four Metal Parts are used");
        assertTrue(bench.getSlot(1).getItem().isEmpty());
        assertTrue(bench.getSlot(9).getItem().isEmpty());

        // Without a blueprint, crafting falls back to attachment recipes. The later put calls sync
        // these cleared slots too.
        bench.getSlot(0).set(ItemStack.EMPTY);
        bench.getSlot(5).set(ItemStack.EMPTY);
        bench.getSlot(10).set(ItemStack.EMPTY);
        put(1, Items.GLASS, 2);
        put(2, Items.IRON_INGOT, 1);
        put(3, Items.REDSTONE, 1);
        click(108, 104);
        // Glass, iron and redstone satisfy more than one attachment recipe, and the 2x scope is
        // the one made.
        assertSame(ModItems.SCOPE_2X.get(), bench.getSlot(10).getItem().getItem(), "not the Red Dot Scope, whose materials it also holds");
        assertTrue(bench.getSlot(1).getItem().isEmpty());
        // The crafted output also reaches the client's copy of the menu.
        assertSame(ModItems.SCOPE_2X.get(), s.player.containerMenu.getSlot(10).getItem().getItem());
    }

    @Test
    void blueprintTurnsPaperIntoABlueprintOfTheSelectedWeapon() {
        clickTab(2);
        put(17, Items.PAPER, 2);
        // After these two clicks, weapon index 11 is selected and one of the two papers has become
        // its blueprint in slot 18.
        click(132, 106);
        click(72, 43);

        assertEquals(11, bench.getSelectedWeapon());
        assertEquals(11, ((GunCraftingBenchMenu) s.player.containerMenu).getSelectedWeapon());
        assertSame(GunType.EARTHSHAKER_CANNON, BlueprintItem.getGunType(bench.getSlot(18).getItem()));
        assertEquals(1, bench.getSlot(17).getItem().getCount());

        // This point lies over the player inventory below the panel, so the selection must stay at
        // 11.
        click(20, 128);
        assertEquals(11, bench.getSelectedWeapon(), "a click on the inventory below the panel selects no weapon");
    }

    @Test
    void modifyAppliesTheAttachmentsAndRemoveAllGivesThemBack() {
        clickTab(1);
        s.give(new ItemStack(ModItems.ASSAULT_RIFLE.get()));
        s.give(new ItemStack(ModItems.EXTENDED_MAG.get()));
        // Menu slots 46 and 47 come after 19 bench slots and 27 main inventory slots, and hold the
        // given rifle and magazine.
        bench.quickMoveStack(s.serverPlayer, 46);
        bench.quickMoveStack(s.serverPlayer, 47);
        // Read once here. The magazine-size checks below rely on the apply and remove buttons
        // changing this same stack.
        ItemStack gun = bench.getSlot(11).getItem();
        assertSame(ModItems.EXTENDED_MAG.get(), bench.getSlot(13).getItem().getItem(), "the magazine slot takes it, the scope slot not");
        s.sync();

        // Applying the Extended Mag raises the rifle's 30 rounds by 50% to 45 and takes the
        // magazine out of slot 13.
        click(96, 90);
        assertEquals(45, ((GunItem) gun.getItem()).getEffectiveMagazineSize(gun));
        assertTrue(bench.getSlot(13).getItem().isEmpty());

        // Removing all attachments restores 30 and puts the magazine in hotbar slot 0, which the
        // rifle left free.
        click(96, 106);
        assertEquals(30, ((GunItem) gun.getItem()).getEffectiveMagazineSize(gun));
        assertSame(ModItems.EXTENDED_MAG.get(), s.serverPlayer.getInventory().getItem(0).getItem());
    }

    @Test
    void recipesScrollWithinTheListAndOpenADetailView() {
        clickTab(3);
        assertEquals(3, bench.getActiveTab());
        // Scrolling up at the top leaves the offset at 0.
        s.minecraft.screen.mouseScrolled(0, 0, 0, 1);
        assertEquals(0, bench.getRecipeScrollOffset());
        // Sixty scroll-downs stop at 52 - 7 = 45, so scrolling past the end changes nothing.
        for (int i = 0; i < 60; i++) s.minecraft.screen.mouseScrolled(0, 0, 0, -1);
        assertEquals(52 - 7, bench.getRecipeScrollOffset());
        assertEquals(52 - 7, ((GunCraftingBenchMenu) s.player.containerMenu).getRecipeScrollOffset());

        // Renders a frame with the mouse at 0,0 and samples a pixel near the panel's right edge,
        // 30 rows down.
        int listPixel = s.paint(0, 0).getRGB(LEFT + 191, TOP + 30);
        // Clicking the first list entry opens its detail view, which draws a different colour at
        // that pixel.
        click(7, 37);
        assertEquals(0xFF1A5A4A, s.paint(0, 0).getRGB(LEFT + 191, TOP + 30), "the TABLE tag of the detail view");
        // Clicking here goes back to the list, and the pixel returns to its list colour.
        click(6, 25);
        assertEquals(listPixel, s.paint(0, 0).getRGB(LEFT + 191, TOP + 30));
        // Ensures the two earlier checks could tell the list and the detail view apart.
        assertNotEquals(listPixel, 0xFF1A5A4A);
    }

    @Test
    void closingTheBenchGivesBackWhatLiesInIt() {
        // Five Metal Parts left in a grid slot must go to the first free inventory slot, on both
        // server and client, when the menu closes.
        put(4, ModItems.METAL_PARTS.get(), 5);
        s.closeMenu();
        assertEquals(5, s.serverPlayer.getInventory().getItem(0).getCount());
        assertSame(ModItems.METAL_PARTS.get(), s.player.getInventory().getItem(0).getItem());
    }
}
