/*
 * Checks that loading the mod registers what it declares. After Loader.load, every item entry
 * resolves and matches the Forge registry, and the creative tab shows the same number of items,
 * each with a translated name. The bullet and grenade entity types each get a ThrownItemRenderer
 * and a name, and the config holds its defaults.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.init.ModCreativeTabs;
import com.example.examplemod.init.ModEntities;
import com.example.examplemod.init.ModItems;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.locale.Language;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Loader;

class ModLoadTest {

    @Test
    void loadsWithEveryEntryResolvedNamedAndInTheTab() {
        Loader.load();
        // 53 item entries, each present and identical to the registry's value under the same id.
        assertEquals(53, ModItems.ITEMS.getEntries().size());
        for (RegistryObject<?> entry : ModItems.ITEMS.getEntries()) {
            assertTrue(entry.isPresent(), entry.getId().toString());
            assertEquals(entry.get(), ForgeRegistries.ITEMS.getValue(entry.getId()));
        }
        var tab = ModCreativeTabs.GUNS_TAB.get();
        assertEquals("GunCraft", tab.getDisplayName().getString());
        // The tab's display list has as many stacks as there are item entries.
        assertEquals(53, tab.getDisplayItems().size());
        for (ItemStack stack : tab.getDisplayItems()) {
            assertTrue(Language.getInstance().has(stack.getItem().getDescriptionId()), stack.toString());
        }
        for (var type : new net.minecraft.world.entity.EntityType<?>[]{ModEntities.BULLET.get(), ModEntities.GRENADE.get()}) {
            assertInstanceOf(ThrownItemRenderer.class, EntityRenderers.create(type));
            assertTrue(Language.getInstance().has(type.getDescriptionId()));
        }
        // With no config file, ammo is consumed and both multipliers are 1.0.
        assertFalse(Config.infiniteAmmo);
        assertEquals(1.0, Config.damageMultiplier);
        assertEquals(1.0, Config.headshotMultiplier);
    }
}
