/*
 * Checks that the crafting-table entries in GunBenchRecipes and the JSON files in the recipe
 * folder match one to one. The number of files must equal the number of entries. Each entry's
 * result item and count must match its file. The items counted from the file's pattern or
 * ingredient list must equal the entry's materials, summed per item. Loader.load runs before any
 * registry lookup.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.examplemod.menu.GunBenchRecipes;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Loader;

class RecipeFilesTest {
    private static final Path DIR = Path.of("src/main/resources/data/guncraft/recipe");

    @Test
    void eachCraftingTableEntryHasAMatchingRecipeFile() throws Exception {
        Loader.load();
        try (var files = Files.list(DIR)) {
            // Every file in the folder counts, so a stray extra file or a missing recipe fails
            // here even when the other names line up.
            assertEquals(GunBenchRecipes.getCraftingTableRecipes().size(), files.count());
        }
        for (GunBenchRecipes.CraftingTableRecipe entry : GunBenchRecipes.getCraftingTableRecipes()) {
            Identifier id = ForgeRegistries.ITEMS.getKey(entry.resultItem());
            // The file is found by the item's registry path alone: an item with id ns:name is read
            // from name.json. The namespace is checked through the result id on the next line.
            JsonObject json = JsonParser.parseString(Files.readString(DIR.resolve(id.getPath() + ".json"))).getAsJsonObject();
            assertEquals(id.toString(), json.getAsJsonObject("result").get("id").getAsString(), entry.name());
            assertEquals(entry.resultCount(), json.getAsJsonObject("result").get("count").getAsInt(), entry.name());

            Map<Item, Integer> totals = new HashMap<>();
            // Any note other than exactly "Shaped" is taken as shapeless.
            if (entry.note().equals("Shaped")) {
                assertEquals("minecraft:crafting_shaped", json.get("type").getAsString(), entry.name());
                JsonObject key = json.getAsJsonObject("key");
                for (var row : json.getAsJsonArray("pattern")) {
                    // Spaces are empty cells and are dropped; each other symbol counts one of its
                    // key's item, so a row "I I" adds two. A symbol absent from the key gives null
                    // and throws, failing the test.
                    for (char symbol : row.getAsString().replace(" ", "").toCharArray()) {
                        totals.merge(item(key.get(String.valueOf(symbol)).getAsString()), 1, Integer::sum);
                    }
                }
            } else {
                assertEquals("minecraft:crafting_shapeless", json.get("type").getAsString(), entry.name());
                json.getAsJsonArray("ingredients").forEach(ingredient -> totals.merge(item(ingredient.getAsString()), 1, Integer::sum));
            }
            Map<Item, Integer> expected = new HashMap<>();
            // Materials that list one item twice are summed, so they compare with the per-item
            // totals taken from the file.
            entry.materials().forEach(material -> expected.merge(material.item(), material.count(), Integer::sum));
            // Map equality ignores order and layout; only how many of each item the recipe uses is
            // checked.
            assertEquals(expected, totals, entry.name());
        }
    }

    /**
     * An id without a colon is parsed with the default namespace.
     */
    private static Item item(String id) { return ForgeRegistries.ITEMS.getValue(Identifier.parse(id)); }
}
