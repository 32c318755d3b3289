/*
 * Holds the fixed recipe tables for the Gun Crafting Bench and a crafting-table reference list,
 * plus helpers that check and consume a material grid. A static initializer fills three lists
 * once, when the class is first loaded, and no code here changes them afterwards; the getters hand
 * out read-only views of them. Matching works on item totals: materialsMatch sums the required
 * ingredients and the non-empty grid stacks per Item, and consumeMaterials shrinks grid stacks in
 * slot order until each total is met. findGunRecipe looks up a recipe by gun type, while
 * findMatchingAttachmentRecipe tries each attachment recipe against the grid in insertion order.
 * Because registry items are fetched with get() inside the static initializer, the first access to
 * this class decides when those ModItems and ModBlocks entries are read.
 */
package com.example.examplemod.menu;

import com.example.examplemod.init.ModBlocks;
import com.example.examplemod.init.ModItems;
import com.example.examplemod.item.AttachmentType;
import com.example.examplemod.item.GunType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Defines all recipes for the Gun Crafting Bench.
 *
 * <h3>Gun recipes</h3>
 * Placed in the material grid; result is the {@link GunType} item.
 *
 * <h3>Attachment recipes</h3>
 * Placed in the material grid; result is the attachment item.
 */
public class GunBenchRecipes {

    // ── Ingredient record ──────────────────────────────────────────────────────

    public record Ingredient(Item item, int count) {}

    // ── Recipe types ───────────────────────────────────────────────────────────

    /** Gun recipe: material grid → gun item. */
    public record GunRecipe(GunType gunType, List<Ingredient> materials) {}

    /** Attachment recipe: material grid → attachment item. */
    public record AttachmentRecipe(AttachmentType type, Item resultItem, List<Ingredient> materials) {}

    // ── Recipe registry ────────────────────────────────────────────────────────

    private static final List<GunRecipe> GUN_RECIPES   = new ArrayList<>();
    /**
     * Order matters here because findMatchingAttachmentRecipe returns the first entry whose
     * materials a grid covers, so an earlier recipe with smaller needs can shadow a later one. The
     * Red Dot Scope (1 Glass, 1 Iron Ingot, 1 Redstone) is covered by any grid holding the 2×
     * Scope's materials, so moving it above the 2× Scope would make that grid yield a Red Dot
     * Scope instead.
     */
    private static final List<AttachmentRecipe> ATTACHMENT_RECIPES = new ArrayList<>();
    /**
     * Unlike the two bench lists, nothing in this class matches against or consumes these entries.
     * They are only exposed through getCraftingTableRecipes, and each one pairs a display name and
     * a result count with its ingredient totals.
     */
    private static final List<CraftingTableRecipe> CRAFTING_TABLE_RECIPES = new ArrayList<>();

    static {
        // ── Gun recipes ───────────────────────────────────────────────────────
        // Every gun uses at least three Metal Parts.

        // Iron Revolver
        GUN_RECIPES.add(new GunRecipe(GunType.IRON_REVOLVER, List.of(
                new Ingredient(ModItems.METAL_PARTS.get(), 3),
                new Ingredient(Items.IRON_INGOT, 1)
        )));

        // Combat Shotgun
        GUN_RECIPES.add(new GunRecipe(GunType.COMBAT_SHOTGUN, List.of(
                new Ingredient(ModItems.METAL_PARTS.get(), 4),
                new Ingredient(Items.IRON_INGOT, 2)
        )));

        // Bolt-Action Sniper
        GUN_RECIPES.add(new GunRecipe(GunType.BOLT_ACTION_SNIPER, List.of(
                new Ingredient(ModItems.METAL_PARTS.get(), 5),
                new Ingredient(Items.GLASS, 1),
                new Ingredient(ModItems.ENERGY_CORE.get(), 1)
        )));

        // Rapid SMG
        GUN_RECIPES.add(new GunRecipe(GunType.RAPID_SMG, List.of(
                new Ingredient(ModItems.METAL_PARTS.get(), 4),
                new Ingredient(ModItems.ENERGY_CORE.get(), 1)
        )));

        // DragonFyre Blaster — Blaze Rod, Energy Core
        GUN_RECIPES.add(new GunRecipe(GunType.DRAGONFYRE_BLASTER, List.of(
                new Ingredient(ModItems.METAL_PARTS.get(), 3),
                new Ingredient(ModItems.ENERGY_CORE.get(), 2),
                new Ingredient(Items.BLAZE_ROD, 1)
        )));

        // FrostBite Cannon — Packed Ice, Energy Core
        GUN_RECIPES.add(new GunRecipe(GunType.FROSTBITE_CANNON, List.of(
                new Ingredient(ModItems.METAL_PARTS.get(), 3),
                new Ingredient(ModItems.ENERGY_CORE.get(), 2),
                new Ingredient(Items.PACKED_ICE, 1)
        )));

        // Void Reaper — Ender Pearl, Energy Core
        GUN_RECIPES.add(new GunRecipe(GunType.VOID_REAPER, List.of(
                new Ingredient(ModItems.METAL_PARTS.get(), 3),
                new Ingredient(ModItems.ENERGY_CORE.get(), 2),
                new Ingredient(Items.ENDER_PEARL, 1)
        )));

        // Thunderlord's Arc — Gold Ingot, Energy Core
        GUN_RECIPES.add(new GunRecipe(GunType.THUNDERLORDS_ARC, List.of(
                new Ingredient(ModItems.METAL_PARTS.get(), 3),
                new Ingredient(ModItems.ENERGY_CORE.get(), 2),
                new Ingredient(Items.GOLD_INGOT, 1)
        )));

        // Assault Rifle
        GUN_RECIPES.add(new GunRecipe(GunType.ASSAULT_RIFLE, List.of(
                new Ingredient(ModItems.METAL_PARTS.get(), 4),
                new Ingredient(Items.IRON_INGOT, 2),
                new Ingredient(ModItems.ENERGY_CORE.get(), 1)
        )));

        // Dual Pistols
        GUN_RECIPES.add(new GunRecipe(GunType.DUAL_PISTOLS, List.of(
                new Ingredient(ModItems.METAL_PARTS.get(), 4),
                new Ingredient(Items.IRON_INGOT, 2)
        )));

        // Plasma Rifle — Diamond, Glowstone
        GUN_RECIPES.add(new GunRecipe(GunType.PLASMA_RIFLE, List.of(
                new Ingredient(ModItems.METAL_PARTS.get(), 3),
                new Ingredient(ModItems.ENERGY_CORE.get(), 2),
                new Ingredient(Items.DIAMOND, 1),
                new Ingredient(Items.GLOWSTONE, 1)
        )));

        // EarthShaker Cannon
        GUN_RECIPES.add(new GunRecipe(GunType.EARTHSHAKER_CANNON, List.of(
                new Ingredient(ModItems.METAL_PARTS.get(), 5),
                new Ingredient(Items.OBSIDIAN, 2),
                new Ingredient(ModItems.ENERGY_CORE.get(), 1)
        )));

        // ── Attachment recipes ────────────────────────────────────────────────
        // Each attachment uses at least two material types.

        // 2× Scope
        ATTACHMENT_RECIPES.add(new AttachmentRecipe(AttachmentType.SCOPE_2X,
                ModItems.SCOPE_2X.get(), List.of(
                new Ingredient(Items.GLASS, 2),
                new Ingredient(Items.IRON_INGOT, 1),
                new Ingredient(Items.REDSTONE, 1)
        )));

        // Red Dot Scope
        ATTACHMENT_RECIPES.add(new AttachmentRecipe(AttachmentType.RED_DOT_SCOPE,
                ModItems.RED_DOT_SCOPE.get(), List.of(
                new Ingredient(Items.GLASS, 1),
                new Ingredient(Items.IRON_INGOT, 1),
                new Ingredient(Items.REDSTONE, 1)
        )));

        // 4× Scope — requires Metal Parts
        ATTACHMENT_RECIPES.add(new AttachmentRecipe(AttachmentType.SCOPE_4X,
                ModItems.SCOPE_4X.get(), List.of(
                new Ingredient(Items.GLASS, 2),
                new Ingredient(ModItems.METAL_PARTS.get(), 1),
                new Ingredient(Items.GOLD_INGOT, 1)
        )));

        // 8× Scope — Diamond-gated
        ATTACHMENT_RECIPES.add(new AttachmentRecipe(AttachmentType.SCOPE_8X,
                ModItems.SCOPE_8X.get(), List.of(
                new Ingredient(Items.GLASS, 3),
                new Ingredient(ModItems.METAL_PARTS.get(), 1),
                new Ingredient(Items.DIAMOND, 1)
        )));

        // Extended Magazine
        ATTACHMENT_RECIPES.add(new AttachmentRecipe(AttachmentType.EXTENDED_MAG,
                ModItems.EXTENDED_MAG.get(), List.of(
                new Ingredient(ModItems.METAL_PARTS.get(), 2),
                new Ingredient(Items.IRON_INGOT, 1)
        )));

        // Rapid Reload
        ATTACHMENT_RECIPES.add(new AttachmentRecipe(AttachmentType.RAPID_RELOAD,
                ModItems.RAPID_RELOAD.get(), List.of(
                new Ingredient(ModItems.METAL_PARTS.get(), 1),
                new Ingredient(Items.GOLD_INGOT, 1),
                new Ingredient(Items.REDSTONE, 1)
        )));

        // Suppressor
        ATTACHMENT_RECIPES.add(new AttachmentRecipe(AttachmentType.SUPPRESSOR,
                ModItems.SUPPRESSOR.get(), List.of(
                new Ingredient(ModItems.METAL_PARTS.get(), 2),
                new Ingredient(Items.WHITE_WOOL, 1)
        )));

        // Fire Mod
        ATTACHMENT_RECIPES.add(new AttachmentRecipe(AttachmentType.FIRE_MOD,
                ModItems.FIRE_MOD.get(), List.of(
                new Ingredient(ModItems.ENERGY_CORE.get(), 1),
                new Ingredient(Items.BLAZE_POWDER, 1),
                new Ingredient(ModItems.METAL_PARTS.get(), 1)
        )));

        // Lightning Mod
        ATTACHMENT_RECIPES.add(new AttachmentRecipe(AttachmentType.LIGHTNING_MOD,
                ModItems.LIGHTNING_MOD.get(), List.of(
                new Ingredient(ModItems.ENERGY_CORE.get(), 1),
                new Ingredient(Items.GOLD_INGOT, 1),
                new Ingredient(ModItems.METAL_PARTS.get(), 1)
        )));

        // Recoil Stabilizer
        ATTACHMENT_RECIPES.add(new AttachmentRecipe(AttachmentType.RECOIL_STABILIZER,
                ModItems.RECOIL_STABILIZER.get(), List.of(
                new Ingredient(ModItems.METAL_PARTS.get(), 2),
                new Ingredient(Items.OBSIDIAN, 1)
        )));

        // Damage Boost — Diamond-gated
        ATTACHMENT_RECIPES.add(new AttachmentRecipe(AttachmentType.DAMAGE_BOOST,
                ModItems.DAMAGE_BOOST.get(), List.of(
                new Ingredient(ModItems.ENERGY_CORE.get(), 1),
                new Ingredient(Items.DIAMOND, 1),
                new Ingredient(ModItems.METAL_PARTS.get(), 1)
        )));

        // ── Crafting Table recipes ────────────────────────────────────────────

        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Metal Parts", ModItems.METAL_PARTS.get(), 2,
                List.of(new Ingredient(Items.IRON_INGOT, 1), new Ingredient(Items.COPPER_INGOT, 1)),
                "Shapeless"
        ));
        // The gun recipes build on these entries. Metal Parts yields 2 per craft, so a
        // 3-Metal-Parts gun takes two crafts (2 Iron Ingots, 2 Copper Ingots) and leaves 1 spare.
        // Energy Core yields 1 per craft, so the DragonFyre Blaster's 2 cores cost 2 Diamonds, 4
        // Coal and 2 Iron Ingots.
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Energy Core", ModItems.ENERGY_CORE.get(), 1,
                List.of(new Ingredient(Items.DIAMOND, 1), new Ingredient(Items.COAL, 2), new Ingredient(Items.IRON_INGOT, 1)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Gun Crafting Bench", ModBlocks.GUN_CRAFTING_BENCH_ITEM.get(), 1,
                List.of(new Ingredient(Items.IRON_INGOT, 6), new Ingredient(Items.STICK, 2)),
                "Shaped"
        ));
        // resultCount is the number of items one craft yields, so this entry gives 16 Bullet Ammo
        // for one Iron Nugget and one Gunpowder. The materials are totals per item and say nothing
        // about grid layout; the note string is only a label that nothing in this class reads.
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Bullet Ammo", ModItems.BULLET_AMMO.get(), 16,
                List.of(new Ingredient(Items.IRON_NUGGET, 1), new Ingredient(Items.GUNPOWDER, 1)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Shell Ammo", ModItems.SHELL_AMMO.get(), 8,
                List.of(new Ingredient(Items.IRON_NUGGET, 1), new Ingredient(Items.GUNPOWDER, 1), new Ingredient(Items.PAPER, 1)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Blaze Charge", ModItems.BLAZE_CHARGE_AMMO.get(), 8,
                List.of(new Ingredient(Items.BLAZE_POWDER, 1), new Ingredient(Items.GUNPOWDER, 1)),
                "Shapeless"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Frost Shard", ModItems.FROST_SHARD_AMMO.get(), 8,
                List.of(new Ingredient(Items.SNOWBALL, 1), new Ingredient(Items.PRISMARINE_SHARD, 1)),
                "Shapeless"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Thunder Crystal", ModItems.THUNDER_CRYSTAL_AMMO.get(), 4,
                List.of(new Ingredient(Items.GOLD_NUGGET, 1), new Ingredient(Items.REDSTONE, 1), new Ingredient(Items.GLOWSTONE_DUST, 1)),
                "Shapeless"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Void Pearl", ModItems.VOID_PEARL_AMMO.get(), 4,
                List.of(new Ingredient(Items.ENDER_PEARL, 1), new Ingredient(Items.POPPED_CHORUS_FRUIT, 1)),
                "Shapeless"
        ));
        // Each wooden ammo crate pairs 8 Oak Planks with a single item of the matching ammo, so
        // these crate entries depend on the ammo items defined earlier in this block.
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Bullet Crate", ModItems.BULLET_CRATE.get(), 1,
                List.of(new Ingredient(Items.OAK_PLANKS, 8), new Ingredient(ModItems.BULLET_AMMO.get(), 1)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Shell Crate", ModItems.SHELL_CRATE.get(), 1,
                List.of(new Ingredient(Items.OAK_PLANKS, 8), new Ingredient(ModItems.SHELL_AMMO.get(), 1)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Blaze Charge Crate", ModItems.BLAZE_CHARGE_CRATE.get(), 1,
                List.of(new Ingredient(Items.OAK_PLANKS, 8), new Ingredient(ModItems.BLAZE_CHARGE_AMMO.get(), 1)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Frost Shard Crate", ModItems.FROST_SHARD_CRATE.get(), 1,
                List.of(new Ingredient(Items.OAK_PLANKS, 8), new Ingredient(ModItems.FROST_SHARD_AMMO.get(), 1)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Thunder Crate", ModItems.THUNDER_CRYSTAL_CRATE.get(), 1,
                List.of(new Ingredient(Items.OAK_PLANKS, 8), new Ingredient(ModItems.THUNDER_CRYSTAL_AMMO.get(), 1)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Void Pearl Crate", ModItems.VOID_PEARL_CRATE.get(), 1,
                List.of(new Ingredient(Items.OAK_PLANKS, 8), new Ingredient(ModItems.VOID_PEARL_AMMO.get(), 1)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Grenade", ModItems.GRENADE.get(), 4,
                List.of(new Ingredient(Items.IRON_NUGGET, 4), new Ingredient(Items.GUNPOWDER, 1)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Smoke Grenade", ModItems.SMOKE_GRENADE.get(), 4,
                List.of(new Ingredient(Items.IRON_NUGGET, 4), new Ingredient(Items.SOUL_SAND, 1)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Medkit", ModItems.MEDKIT.get(), 2,
                List.of(new Ingredient(Items.PAPER, 6), new Ingredient(Items.GLISTERING_MELON_SLICE, 2), new Ingredient(Items.GOLDEN_APPLE, 1)),
                "Shaped"
        ));
        // A single-ingredient list is valid: 4 White Wool yields 4 Bandages, one per wool.
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Bandage", ModItems.BANDAGE.get(), 4,
                List.of(new Ingredient(Items.WHITE_WOOL, 4)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Tactical Knife", ModItems.TACTICAL_KNIFE.get(), 1,
                List.of(new Ingredient(Items.IRON_INGOT, 2), new Ingredient(Items.STICK, 1)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Plasma Cell", ModItems.PLASMA_CELL_AMMO.get(), 4,
                List.of(new Ingredient(Items.REDSTONE, 6), new Ingredient(Items.GLOWSTONE_DUST, 2), new Ingredient(Items.ENDER_PEARL, 1)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Gaia Core", ModItems.GAIA_CORE_AMMO.get(), 1,
                List.of(new Ingredient(Items.DIRT, 4), new Ingredient(Items.COBBLESTONE, 4), new Ingredient(ModItems.ENERGY_CORE.get(), 1)),
                "Shaped"
        ));
        // The Plasma Cell and Gaia Core crates differ from the wooden crates. They take 8 of the
        // ammo itself plus 1 Metal Parts, so one Plasma Cell Crate needs two Plasma Cell crafts at
        // 4 cells each.
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Plasma Cell Crate", ModItems.PLASMA_CELL_CRATE.get(), 1,
                List.of(new Ingredient(ModItems.PLASMA_CELL_AMMO.get(), 8), new Ingredient(ModItems.METAL_PARTS.get(), 1)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Gaia Core Crate", ModItems.GAIA_CORE_CRATE.get(), 1,
                List.of(new Ingredient(ModItems.GAIA_CORE_AMMO.get(), 8), new Ingredient(ModItems.METAL_PARTS.get(), 1)),
                "Shaped"
        ));
        // The four armour entries use Metal Parts alone. At 2 Metal Parts per craft, the Tactical
        // Vest's 8 takes four Metal Parts crafts, which cost 4 Iron Ingots and 4 Copper Ingots.
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Combat Helmet", ModItems.COMBAT_HELMET.get(), 1,
                List.of(new Ingredient(ModItems.METAL_PARTS.get(), 5)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Tactical Vest", ModItems.TACTICAL_VEST.get(), 1,
                List.of(new Ingredient(ModItems.METAL_PARTS.get(), 8)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Combat Pants", ModItems.COMBAT_PANTS.get(), 1,
                List.of(new Ingredient(ModItems.METAL_PARTS.get(), 7)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Combat Boots", ModItems.COMBAT_BOOTS.get(), 1,
                List.of(new Ingredient(ModItems.METAL_PARTS.get(), 4)),
                "Shaped"
        ));
        CRAFTING_TABLE_RECIPES.add(new CraftingTableRecipe(
                "Grappling Hook", ModItems.GRAPPLING_HOOK.get(), 1,
                List.of(new Ingredient(Items.IRON_INGOT, 2), new Ingredient(Items.TRIPWIRE_HOOK, 1), new Ingredient(Items.STRING, 2)),
                "Shaped"
        ));
    }

    // ── Recipe queries ─────────────────────────────────────────────────────────

    /** Returns all registered gun recipes. */
    public static List<GunRecipe> getGunRecipes() {
        // Collections.unmodifiableList returns a view that can be read and iterated, but any add
        // or remove through it throws UnsupportedOperationException. Only this class can change
        // the backing list.
        return Collections.unmodifiableList(GUN_RECIPES);
    }

    /** Returns all registered attachment recipes. */
    public static List<AttachmentRecipe> getAttachmentRecipes() {
        // This list is in insertion order, so callers see recipes in the same order in which
        // findMatchingAttachmentRecipe tries them.
        return Collections.unmodifiableList(ATTACHMENT_RECIPES);
    }

    // ── Crafting table recipe types ────────────────────────────────────────────

    /**
     * A recipe that is crafted on the vanilla crafting table.
     */
    public record CraftingTableRecipe(String name, Item resultItem, int resultCount,
                                      List<Ingredient> materials, String note) {}

    /** Returns all registered crafting table recipes. */
    public static List<CraftingTableRecipe> getCraftingTableRecipes() {
        // Each call builds a new view over the same backing list, so no recipes are copied here.
        return Collections.unmodifiableList(CRAFTING_TABLE_RECIPES);
    }

    /** Finds a gun recipe by gun type, or {@code null} if not found. */
    public static GunRecipe findGunRecipe(GunType type) {
        // A linear scan over the twelve gun entries. Each GunType appears once in the static
        // block, so the first hit is the only one. Combat Shotgun and Dual Pistols list the same
        // materials (4 Metal Parts, 2 Iron Ingots), so only the type tells those two apart.
        for (GunRecipe r : GUN_RECIPES) {
            if (r.gunType() == type) return r;
        }
        // Reached for a type with no entry, or for a null argument. Callers must check for null
        // before reading materials().
        return null;
    }

    /**
     * Checks whether the given material items satisfy a recipe's material requirements.
     *
     * @param required  list of {@link Ingredient} defining the recipe
     * @param available list of item stacks currently in the material grid
     * @return {@code true} if every ingredient is satisfied
     */
    public static boolean materialsMatch(List<Ingredient> required, List<ItemStack> available) {
        // Ingredients naming the same Item are summed, so a list with Glass 1 and Glass 2 would
        // require 3 Glass in total. An empty required list leaves this map empty, and the method
        // then returns true.
        Map<Item, Integer> needs = new HashMap<>();
        for (Ingredient ing : required)
            needs.merge(ing.item(), ing.count(), Integer::sum);

        // Stacks are pooled per Item across all slots, so the grid layout does not matter: two
        // stacks of 2 Metal Parts give 4 and satisfy a need of 3. Only the Item is compared, not
        // any other data on the stack.
        Map<Item, Integer> have = new HashMap<>();
        for (ItemStack stack : available) {
            // Empty stacks are skipped so that an empty slot adds no entry. Every entry must be
            // non-null, because isEmpty() is called on it.
            if (!stack.isEmpty())
                have.merge(stack.getItem(), stack.getCount(), Integer::sum);
        }

        // Grid items that no ingredient names are never looked at, so extra materials in the grid
        // do not prevent a match.
        for (var entry : needs.entrySet()) {
            // A required item missing from the grid counts as 0. For example, the Bolt-Action
            // Sniper needs 1 Glass, so a grid without Glass fails here even with 5 Metal Parts and
            // an Energy Core.
            if (have.getOrDefault(entry.getKey(), 0) < entry.getValue()) return false;
        }
        return true;
    }

    /**
     * Consumes the required materials from the slots by shrinking the stacks in place.
     */
    public static void consumeMaterials(List<Ingredient> required, List<ItemStack> grid) {
        // Totals are merged per Item exactly as in materialsMatch, so the two methods agree on
        // what a recipe needs.
        Map<Item, Integer> toConsume = new HashMap<>();
        for (Ingredient ing : required) toConsume.merge(ing.item(), ing.count(), Integer::sum);

        // Slots are drained in list order. With a need of 3 Metal Parts and stacks [2 Metal Parts,
        // 1 Iron Ingot, 5 Metal Parts], the first stack gives 2, the iron is skipped, and the
        // third gives 1, leaving it at 4. Whatever is found up to the need is taken and nothing is
        // reported, so only a prior materialsMatch success ensures the full amount was present.
        for (ItemStack stack : grid) {
            if (stack.isEmpty()) continue;
            // Items the recipe does not name return null here and are left untouched.
            Integer need = toConsume.get(stack.getItem());
            // Once a need drops to 0, later stacks of that item are no longer shrunk.
            if (need != null && need > 0) {
                // Taking at most the stack's count keeps the remaining need non-negative and stops
                // the stack from going below zero.
                int take = Math.min(stack.getCount(), need);
                // The map is updated before shrink because a stack shrunk to zero becomes empty,
                // and an empty ItemStack reports air from getItem(), which would key the wrong
                // entry.
                toConsume.put(stack.getItem(), need - take);
                // shrink changes the ItemStack object held in the list, so the reduced count is
                // visible through every other reference to that same object.
                stack.shrink(take);
            }
        }
    }

    /**
     * Checks whether the given material items satisfy any attachment recipe.
     *
     * @param grid the material grid
     * @return the first matching attachment recipe, or {@code null} if none matches
     */
    public static AttachmentRecipe findMatchingAttachmentRecipe(List<ItemStack> grid) {
        // Recipes are tried in the order they were added, and the first match wins. Items beyond
        // what a recipe needs are ignored, so one grid can satisfy several recipes. For example, 2
        // Glass, 1 Iron Ingot and 1 Redstone meets both the 2× Scope and the Red Dot Scope
        // recipes, and this returns the 2× Scope because it was added first.
        for (AttachmentRecipe recipe : ATTACHMENT_RECIPES) {
            // materialsMatch re-totals the grid on each call, so the grid is summed once per
            // recipe tried, up to eleven times.
            if (materialsMatch(recipe.materials(), grid)) return recipe;
        }
        // Reached when no recipe is covered, which includes an empty grid, because every
        // attachment recipe needs at least one item.
        return null;
    }
}
