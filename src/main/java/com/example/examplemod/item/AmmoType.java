/*
 * Maps each ammo kind to its registered ammo item. Each constant stores a supplier, so ModItems is
 * read only when getAmmoItem runs, not when the enum loads.
 */
package com.example.examplemod.item;

import com.example.examplemod.init.ModItems;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public enum AmmoType {
    BULLET(() -> ModItems.BULLET_AMMO.get()),
    SHELL(() -> ModItems.SHELL_AMMO.get()),
    BLAZE_CHARGE(() -> ModItems.BLAZE_CHARGE_AMMO.get()),
    FROST_SHARD(() -> ModItems.FROST_SHARD_AMMO.get()),
    VOID_PEARL(() -> ModItems.VOID_PEARL_AMMO.get()),
    THUNDER_CRYSTAL(() -> ModItems.THUNDER_CRYSTAL_AMMO.get()),
    PLASMA_CELL(() -> ModItems.PLASMA_CELL_AMMO.get()),
    GAIA_CORE(() -> ModItems.GAIA_CORE_AMMO.get());

    private final Supplier<Item> ammoItem;

    AmmoType(Supplier<Item> ammoItem) {
        this.ammoItem = ammoItem;
    }

    /**
     * Resolves the supplier on every call; GunItem uses the result to find, name and consume ammo.
     */
    public Item getAmmoItem() {
        return ammoItem.get();
    }
}
