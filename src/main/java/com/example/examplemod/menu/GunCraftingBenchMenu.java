/*
 * Keeps a 19-slot container owned by the menu alone; there is no block entity, so items sit there
 * only while the menu is open and are handed back on close. Bench slots are grouped by tab and
 * hidden off it. The screen's button ids switch tabs, scroll the recipe list, pick a weapon, or
 * run one of four actions: craft a gun from a blueprint or an attachment from the grid, fit
 * attachments, strip attachments, or turn paper into a blueprint for the selected weapon. Recipes
 * come from GunBenchRecipes, and activeTab, selectedWeapon and recipeScrollOffset are tracked on
 * each copy.
 */
package com.example.examplemod.menu;

import com.example.examplemod.init.ModBlocks;
import com.example.examplemod.init.ModItems;
import com.example.examplemod.init.ModMenuTypes;
import com.example.examplemod.item.AttachmentItem;
import com.example.examplemod.item.AttachmentType;
import com.example.examplemod.item.BlueprintItem;
import com.example.examplemod.item.GunItem;
import com.example.examplemod.item.GunType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.RegistryObject;

/**
 * The Gun Crafting Bench menu. Slots 0–18 belong to the bench, in the order GunCraftingBenchScreen
 * reads them, and each is active only on its tab; the player's inventory and hotbar follow. The
 * screen sends its buttons through clickMenuButton on both the server and the client copy.
 */
public class GunCraftingBenchMenu extends AbstractContainerMenu {

    /**
     * No slot belongs to TAB_RECIPES, so on that tab every bench slot is hidden.
     */
    public static final int TAB_CRAFT = 0;
    public static final int TAB_MODIFY = 1;
    public static final int TAB_BLUEPRINT = 2;
    public static final int TAB_RECIPES = 3;

    /**
     * Container indices, which also match the bench slots' positions in the slots list, since the
     * bench slots are added first and in order.
     */
    private static final int BLUEPRINT_SLOT = 0;
    /**
     * The grid covers indices 1 to 9; RESULT_SLOT marks where it ends.
     */
    private static final int GRID_START = 1;
    private static final int RESULT_SLOT = 10;
    private static final int WEAPON_SLOT = 11;
    /**
     * Attachment slots use indices 12 to 16, one per entry in ATTACHMENT_SLOT_KEYS.
     */
    private static final int ATTACHMENT_START = 12;
    private static final int PAPER_SLOT = 17;
    private static final int BLUEPRINT_OUTPUT_SLOT = 18;
    /**
     * Also the index in slots of the first player-inventory slot, which quickMoveStack uses as the
     * boundary.
     */
    private static final int BENCH_SLOTS = 19;

    /** The slot keys of slots 12–16, in the order the screen labels them. */
    private static final String[] ATTACHMENT_SLOT_KEYS = {"scope", "magazine", "barrel", "mod", "elemental"};
    /** Rows the screen shows of the recipe list. */
    private static final int VISIBLE_RECIPES = 7;

    /**
     * Owned by this menu; removed hands its contents back to the player.
     */
    private final Container bench = new SimpleContainer(BENCH_SLOTS);
    /**
     * ContainerLevelAccess.NULL on the client copy.
     */
    private final ContainerLevelAccess access;
    private int activeTab = TAB_CRAFT;
    /**
     * An index into GunType.values(); it starts at 0, the first gun type.
     */
    private int selectedWeapon;
    private int recipeScrollOffset;

    /** The client's copy, made by the menu type. */
    public GunCraftingBenchMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, ContainerLevelAccess.NULL);
    }

    public GunCraftingBenchMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        // The menu type must already be registered when this runs.
        super(ModMenuTypes.GUN_CRAFTING_BENCH.get(), containerId);
        this.access = access;

        addSlot(new BenchSlot(BLUEPRINT_SLOT, 18, 22, TAB_CRAFT, stack -> stack.getItem() instanceof BlueprintItem));
        // Index = 1 + row * 3 + col; row 1, column 2 gives slot 6.
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 3; col++)
                addSlot(new BenchSlot(GRID_START + row * 3 + col, 20 + col * 18, 48 + row * 18, TAB_CRAFT, stack -> true));
        // The predicate refuses every placement; the crafted item can still be taken out.
        addSlot(new BenchSlot(RESULT_SLOT, 145, 66, TAB_CRAFT, stack -> false));

        addSlot(new BenchSlot(WEAPON_SLOT, 64, 24, TAB_MODIFY, stack -> stack.getItem() instanceof GunItem));
        // Screen positions for the attachment slots, in ATTACHMENT_SLOT_KEYS order.
        int[] attachmentX = {20, 56, 20, 56, 38};
        int[] attachmentY = {54, 54, 80, 80, 104};
        for (int i = 0; i < ATTACHMENT_SLOT_KEYS.length; i++) {
            // Copied into a local so each slot's predicate captures its own key.
            String key = ATTACHMENT_SLOT_KEYS[i];
            // Slot 13 ("magazine") accepts EXTENDED_MAG and RAPID_RELOAD but not a scope.
            addSlot(new BenchSlot(ATTACHMENT_START + i, attachmentX[i], attachmentY[i], TAB_MODIFY,
                    stack -> stack.getItem() instanceof AttachmentItem a && a.getType().getSlotKey().equals(key)));
        }

        addSlot(new BenchSlot(PAPER_SLOT, 38, 42, TAB_BLUEPRINT, stack -> stack.is(Items.PAPER)));
        // Only the blueprint action fills this slot.
        addSlot(new BenchSlot(BLUEPRINT_OUTPUT_SLOT, 145, 42, TAB_BLUEPRINT, stack -> false));

        // Inventory indices 9 to 35 become menu slots 19 to 45.
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                addSlot(new Slot(inventory, 9 + row * 9 + col, 20 + col * 18, 128 + row * 18));
        // Hotbar indices 0 to 8 become menu slots 46 to 54, for 55 slots in all.
        for (int col = 0; col < 9; col++)
            addSlot(new Slot(inventory, col, 20 + col * 18, 188));
    }

    public int getActiveTab() { return activeTab; }
    public int getSelectedWeapon() { return selectedWeapon; }
    public int getRecipeScrollOffset() { return recipeScrollOffset; }

    /**
     * Ids as the screen sends them: 0, 1, 2 and 7 pick tabs 0–3; 3 crafts; 4 applies and 5 removes
     * attachments; 6 makes a blueprint; 10 + i selects weapon i; 20 and 21 scroll the recipes,
     * and on the blueprint tab select weapons 10 and 11.
     */
    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Checked before the switch, so on the blueprint tab ids 20 and 21 choose weapons 10 and
        // 11 instead of scrolling, if GunType has that many constants.
        if (activeTab == TAB_BLUEPRINT && id >= 10 && id < 10 + GunType.values().length) {
            selectedWeapon = id - 10;
            return true;
        }
        // The actions run on whichever copy receives the id, and change that copy's own bench
        // container.
        switch (id) {
            case 0, 1, 2 -> activeTab = id;
            case 7 -> activeTab = TAB_RECIPES;
            case 3 -> craft();
            case 4 -> applyAttachments(player);
            case 5 -> removeAttachments(player);
            case 6 -> createBlueprint();
            case 20 -> recipeScrollOffset = Math.max(0, recipeScrollOffset - 1);
            // If there are 20 recipes in all, the offset stops at 13; with 7 or fewer it stays at
            // 0.
            case 21 -> recipeScrollOffset = Math.min(maxRecipeScroll(), recipeScrollOffset + 1);
            default -> {
                // Any other id below 10 or past the last gun type is refused with false.
                if (id < 10 || id >= 10 + GunType.values().length) return false;
                selectedWeapon = id - 10;
            }
        }
        return true;
    }

    /** A blueprint crafts its gun from the grid; without one, the grid makes the first attachment it meets. */
    private void craft() {
        // A finished item must be taken out before the next craft.
        if (!bench.getItem(RESULT_SLOT).isEmpty()) return;
        List<ItemStack> grid = new ArrayList<>();
        // The list holds the container's own stacks, not copies, so changes made through it reach
        // the bench.
        for (int i = GRID_START; i < RESULT_SLOT; i++) grid.add(bench.getItem(i));

        // Null when the slot is empty, blank, or names an unknown gun type; the else branch then
        // tries attachment recipes.
        GunType gunType = BlueprintItem.getGunType(bench.getItem(BLUEPRINT_SLOT));
        if (gunType != null) {
            GunBenchRecipes.GunRecipe recipe = GunBenchRecipes.findGunRecipe(gunType);
            // If there is no recipe or a material is missing, nothing is consumed and nothing is
            // made.
            if (recipe == null || !GunBenchRecipes.materialsMatch(recipe.materials(), grid)) return;
            GunBenchRecipes.consumeMaterials(recipe.materials(), grid);
            // Only the grid's materials are used; the blueprint stays in its slot.
            bench.setItem(RESULT_SLOT, new ItemStack(gunItem(gunType)));
        } else {
            GunBenchRecipes.AttachmentRecipe recipe = GunBenchRecipes.findMatchingAttachmentRecipe(grid);
            if (recipe == null) return;
            GunBenchRecipes.consumeMaterials(recipe.materials(), grid);
            bench.setItem(RESULT_SLOT, new ItemStack(recipe.resultItem()));
        }
    }

    /**
     * Scans ITEMS in registration order for the first GunItem of that type, and throws
     * NoSuchElementException if there is none.
     */
    private static Item gunItem(GunType type) {
        return ModItems.ITEMS.getEntries().stream().map(RegistryObject::get)
                .filter(item -> item instanceof GunItem gun && gun.getGunType() == type)
                .findFirst().orElseThrow();
    }

    /** Puts each attachment onto the weapon; one it replaces goes back to the player. */
    private void applyAttachments(Player player) {
        ItemStack gun = bench.getItem(WEAPON_SLOT);
        // With no gun in the weapon slot, the attachments stay where they are.
        if (!(gun.getItem() instanceof GunItem)) return;
        for (int i = 0; i < ATTACHMENT_SLOT_KEYS.length; i++) {
            if (!(bench.getItem(ATTACHMENT_START + i).getItem() instanceof AttachmentItem attachment)) continue;
            String key = attachment.getType().getSlotKey();
            // Read before overwriting so the replaced attachment can be handed back.
            AttachmentType replaced = GunItem.getAttachment(gun, key);
            GunItem.setAttachment(gun, key, attachment.getType());
            // Takes one item from the attachment slot, even if more are stacked there.
            bench.removeItem(ATTACHMENT_START + i, 1);
            // A replaced attachment comes back as a single item, or is dropped if the inventory is
            // full.
            if (replaced != null) player.getInventory().placeItemBackInInventory(new ItemStack(replaced.getItem()));
        }
    }

    /** Takes every attachment off the weapon and gives it back to the player. */
    private void removeAttachments(Player player) {
        ItemStack gun = bench.getItem(WEAPON_SLOT);
        // Covers all five keys, so every attachment on the gun comes off.
        for (String key : ATTACHMENT_SLOT_KEYS) {
            AttachmentType attachment = GunItem.getAttachment(gun, key);
            if (attachment == null) continue;
            GunItem.removeAttachment(gun, key);
            player.getInventory().placeItemBackInInventory(new ItemStack(attachment.getItem()));
        }
    }

    private void createBlueprint() {
        ItemStack paper = bench.getItem(PAPER_SLOT);
        // Needs paper and an empty output, so an unclaimed blueprint blocks the next one.
        if (!paper.is(Items.PAPER) || !bench.getItem(BLUEPRINT_OUTPUT_SLOT).isEmpty()) return;
        // Shrinks the stack held in the container directly.
        paper.shrink(1);
        ItemStack blueprint = new ItemStack(ModItems.WEAPON_BLUEPRINT.get());
        // selectedWeapon is only ever set within GunType's range, so this index is valid.
        BlueprintItem.setGunType(blueprint, GunType.values()[selectedWeapon]);
        bench.setItem(BLUEPRINT_OUTPUT_SLOT, blueprint);
    }

    private static int maxRecipeScroll() {
        int total = GunBenchRecipes.getGunRecipes().size() + GunBenchRecipes.getAttachmentRecipes().size()
                + GunBenchRecipes.getCraftingTableRecipes().size();
        // Visible rows are subtracted from the total so the last page stays full.
        return Math.max(0, total - VISIBLE_RECIPES);
    }

    /** Shift-click: bench slots empty into the inventory, inventory stacks go to the bench slots that take them. */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        // Bench stacks fill the player slots from the hotbar end. Player stacks try bench slots in
        // order, and moveItemStackTo skips any slot whose mayPlace refuses, including slots hidden
        // on another tab.
        boolean moved = index < BENCH_SLOTS
                ? moveItemStackTo(stack, BENCH_SLOTS, slots.size(), true)
                : moveItemStackTo(stack, 0, BENCH_SLOTS, false);
        // Returning EMPTY when nothing moved stops the caller from repeating the shift-click.
        if (!moved) return ItemStack.EMPTY;
        // A stack moved in full leaves the slot empty; a partial move only marks the slot changed.
        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
        else slot.setChanged();
        // Returning the copy from before the move tells the caller that something moved.
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        // On the client, NULL access passes; on the server, the block at the position must still
        // be the bench and the player close enough to it.
        return stillValid(access, player, ModBlocks.GUN_CRAFTING_BENCH.get());
    }

    /** Closing the bench gives back what lies in its slots. */
    @Override
    public void removed(Player player) {
        super.removed(player);
        // Only the server gives the items back; doing it on the client too would produce phantom
        // copies.
        if (!player.level().isClientSide()) clearContainer(player, bench);
    }

    /**
     * An inner class, so each slot reads the menu's bench and its current activeTab.
     */
    private class BenchSlot extends Slot {
        private final int tab;
        private final Predicate<ItemStack> accepts;

        BenchSlot(int index, int x, int y, int tab, Predicate<ItemStack> accepts) {
            super(bench, index, x, y);
            this.tab = tab;
            this.accepts = accepts;
        }

        /**
         * Inactive slots are neither drawn nor clickable, which lets the tabs share screen space.
         */
        @Override
        public boolean isActive() { return activeTab == tab; }

        /**
         * Checking isActive here too stops items going into hidden slots, such as during a
         * shift-click.
         */
        @Override
        public boolean mayPlace(ItemStack stack) { return isActive() && accepts.test(stack); }
    }
}
