/*
 * Forge constructs this class with the loading context. The constructor attaches each deferred
 * register to the mod bus group, so its entries are created when the registry events fire, and
 * hands Config.SPEC to Forge as the common config. Network registration waits for common setup.
 * The nested client subscriber also waits for client setup, then ties the bench's menu type to its
 * screen and gives both projectile types a renderer that draws an item.
 */
package com.example.examplemod;

import com.example.examplemod.client.GunCraftingBenchScreen;
import com.example.examplemod.init.ModBlocks;
import com.example.examplemod.init.ModCreativeTabs;
import com.example.examplemod.init.ModEntities;
import com.example.examplemod.init.ModItems;
import com.example.examplemod.init.ModMenuTypes;
import com.example.examplemod.network.ModNetwork;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start class: registers its blocks, items, entity types, menu types and creative tab,
 * its common config and, in common setup, its network channel.
 */
@Mod(ExampleMod.MODID)
public final class ExampleMod {

    /**
     * Namespace of every registry key made by the deferred registers, and the modid the event
     * subscribers are bound to.
     */
    public static final String MODID = "guncraft";

    public ExampleMod(FMLJavaModLoadingContext context) {
        var modBusGroup = context.getModBusGroup();

        FMLCommonSetupEvent.getBus(modBusGroup).addListener(this::commonSetup);

        // Touching ModBlocks.BLOCKS initialises ModBlocks. Its static fields also add the bench's
        // item to ModItems.ITEMS, so that register carries entries from two classes.
        ModBlocks.BLOCKS.register(modBusGroup);
        ModItems.ITEMS.register(modBusGroup);
        ModEntities.ENTITY_TYPES.register(modBusGroup);
        ModMenuTypes.MENU_TYPES.register(modBusGroup);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modBusGroup);

        // Once Forge loads this config, Config.onLoad copies the values into Config's static
        // fields.
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers the registration until after the parallel setup work, running it on
        // the main thread.
        event.enqueueWork(ModNetwork::register);
    }

    /** Client setup: the bench's screen and a thrown-item renderer for each entity type. */
    @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Both registries are filled here on the main thread. The .get() calls depend on the
            // menu and entity types having been registered, which has happened by client setup.
            event.enqueueWork(() -> {
                // GunCraftingBenchScreen::new serves as the screen factory that MenuScreens calls
                // with the menu, the player's inventory and the title.
                MenuScreens.register(ModMenuTypes.GUN_CRAFTING_BENCH.get(), GunCraftingBenchScreen::new);
                EntityRenderers.register(ModEntities.BULLET.get(), ThrownItemRenderer::new);
                // ThrownItemRenderer draws the item the entity supplies. For grenades that is
                // GrenadeEntity.getItem, which picks the frag or smoke item.
                EntityRenderers.register(ModEntities.GRENADE.get(), ThrownItemRenderer::new);
            });
        }
    }
}
