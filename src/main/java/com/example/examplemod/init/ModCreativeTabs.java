/*
 * Declares one creative mode tab through a Forge deferred register and fills it with the mod's
 * items in a fixed order. The builder supplier and the icon and display lambdas run only after
 * CREATIVE_MODE_TABS is attached to the mod event bus and registration fires. The lambdas call
 * get() on RegistryObject fields from ModItems and ModBlocks, so those entries must already be
 * registered when the tab's icon or contents are built. Every item that ModItems registers is
 * listed once here, plus the crafting bench block item.
 */
package com.example.examplemod.init;

import com.example.examplemod.ExampleMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the custom creative mode tabs for the mod.
 */
public class ModCreativeTabs {

    /**
     * Deferred register for creative tabs, scoped to the mod id. It must stay declared above
     * GUNS_TAB, because that field's initialiser calls register on it during class initialisation.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(
            Registries.CREATIVE_MODE_TAB, ExampleMod.MODID);

    /**
     * The builder supplier runs once, when the tab registry fires. The icon gets its own supplier
     * because RegistryObject.get() throws if the item is not registered yet. The title key takes
     * the form itemGroup.<modid>.guns_tab, so the language files must use exactly that key.
     */
    public static final RegistryObject<CreativeModeTab> GUNS_TAB = CREATIVE_MODE_TABS.register("guns_tab", () -> CreativeModeTab
            .builder()
            // Place the tab after the vanilla combat tab.
            .withTabsBefore(CreativeModeTabs.COMBAT)
            // Set name of tab to display.
            .title(Component.translatable("itemGroup." + ExampleMod.MODID + ".guns_tab"))
            // Set icon of creative tab.
            .icon(() -> ModItems.IRON_REVOLVER.get().getDefaultInstance())
            // Add default items to tab.
            .displayItems((param, output) -> {
                // Guns
                output.accept(ModItems.IRON_REVOLVER.get());
                // The tab lists entries in the order accept is called, so the revolver comes first
                // and this shotgun second. Reordering these lines reorders the tab, and accepting
                // the same item twice makes the game throw while it builds the contents.
                output.accept(ModItems.COMBAT_SHOTGUN.get());
                output.accept(ModItems.BOLT_ACTION_SNIPER.get());
                output.accept(ModItems.RAPID_SMG.get());

                // Together with the first four and the four below, this covers all twelve GunItem
                // entries registered in ModItems.
                output.accept(ModItems.DRAGONFYRE_BLASTER.get());
                output.accept(ModItems.FROSTBITE_CANNON.get());
                output.accept(ModItems.VOID_REAPER.get());
                output.accept(ModItems.THUNDERLORDS_ARC.get());

                output.accept(ModItems.ASSAULT_RIFLE.get());
                output.accept(ModItems.DUAL_PISTOLS.get());
                output.accept(ModItems.PLASMA_RIFLE.get());
                output.accept(ModItems.EARTHSHAKER_CANNON.get());

                // Ammo
                output.accept(ModItems.BULLET_AMMO.get());
                // Each of the eight plain ammo Items from ModItems appears once, in the same order
                // as their matching crates below.
                output.accept(ModItems.SHELL_AMMO.get());
                output.accept(ModItems.BLAZE_CHARGE_AMMO.get());
                output.accept(ModItems.FROST_SHARD_AMMO.get());
                output.accept(ModItems.VOID_PEARL_AMMO.get());
                output.accept(ModItems.THUNDER_CRYSTAL_AMMO.get());

                output.accept(ModItems.PLASMA_CELL_AMMO.get());
                output.accept(ModItems.GAIA_CORE_AMMO.get());

                // Ammo crates
                output.accept(ModItems.BULLET_CRATE.get());
                // The crates follow the ammo order exactly, so a new ammo type needs a line in
                // both groups to keep them aligned.
                output.accept(ModItems.SHELL_CRATE.get());
                output.accept(ModItems.BLAZE_CHARGE_CRATE.get());
                output.accept(ModItems.FROST_SHARD_CRATE.get());
                output.accept(ModItems.VOID_PEARL_CRATE.get());
                output.accept(ModItems.THUNDER_CRYSTAL_CRATE.get());

                output.accept(ModItems.PLASMA_CELL_CRATE.get());
                output.accept(ModItems.GAIA_CORE_CRATE.get());

                // Combat armor
                output.accept(ModItems.COMBAT_HELMET.get());
                output.accept(ModItems.TACTICAL_VEST.get());
                output.accept(ModItems.COMBAT_PANTS.get());
                output.accept(ModItems.COMBAT_BOOTS.get());

                // Utility
                output.accept(ModItems.GRAPPLING_HOOK.get());

                // Grenades
                output.accept(ModItems.GRENADE.get());
                output.accept(ModItems.SMOKE_GRENADE.get());

                // Medical
                output.accept(ModItems.MEDKIT.get());
                output.accept(ModItems.BANDAGE.get());

                // Melee
                output.accept(ModItems.TACTICAL_KNIFE.get());

                // Crafting
                output.accept(ModBlocks.GUN_CRAFTING_BENCH_ITEM.get());

                // Crafting materials
                output.accept(ModItems.METAL_PARTS.get());
                // These two are plain Items from ModItems, while the bench entry above is a block
                // item taken from ModBlocks.
                output.accept(ModItems.ENERGY_CORE.get());
                output.accept(ModItems.WEAPON_BLUEPRINT.get());

                // Attachments
                output.accept(ModItems.RED_DOT_SCOPE.get());
                // All eleven AttachmentItem entries are listed here, and each stacks to one.
                output.accept(ModItems.SCOPE_2X.get());
                output.accept(ModItems.SCOPE_4X.get());
                output.accept(ModItems.SCOPE_8X.get());
                output.accept(ModItems.EXTENDED_MAG.get());
                output.accept(ModItems.SUPPRESSOR.get());
                output.accept(ModItems.RAPID_RELOAD.get());
                output.accept(ModItems.RECOIL_STABILIZER.get());
                output.accept(ModItems.DAMAGE_BOOST.get());
                output.accept(ModItems.FIRE_MOD.get());
                output.accept(ModItems.LIGHTNING_MOD.get());
            })
            // Build.
            .build());

}
