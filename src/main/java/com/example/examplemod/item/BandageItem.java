package com.example.examplemod.item;

import net.minecraft.world.item.Item;

/**
 * A smaller heal than the medkit.
 */
public class BandageItem extends MedkitItem {

    public BandageItem(Item.Properties properties) {
        super(4.0f, properties);
    }
}
