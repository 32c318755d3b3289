/*
 * Registers one menu type whose factory builds the bench menu.
 */
package com.example.examplemod.init;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.menu.GunCraftingBenchMenu;

import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the bench's menu type; the client makes its copy of the menu through it.
 */
public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, ExampleMod.MODID);

    /**
     * GunCraftingBenchMenu::new resolves to the two-argument constructor, which uses
     * ContainerLevelAccess.NULL. VANILLA_SET keeps the type enabled in any world.
     */
    public static final RegistryObject<MenuType<GunCraftingBenchMenu>> GUN_CRAFTING_BENCH = MENU_TYPES.register("gun_crafting_bench",
            () -> new MenuType<>(GunCraftingBenchMenu::new, FeatureFlags.VANILLA_SET));
}
