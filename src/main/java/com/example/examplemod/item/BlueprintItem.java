package com.example.examplemod.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import org.jspecify.annotations.Nullable;

/**
 * A weapon blueprint. The gun it is for lives in the stack's CUSTOM_DATA, so one item serves every
 * GunType.
 */
public class BlueprintItem extends Item {

    private static final String TAG_GUN_TYPE = "guncraft_blueprint";

    public BlueprintItem(Item.Properties properties) {
        super(properties);
    }

    /** The blueprint's gun, or null for a blank or unknown one. */
    @Nullable
    public static GunType getGunType(ItemStack stack) {
        String name = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr(TAG_GUN_TYPE, "");
        try {
            return name.isEmpty() ? null : GunType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static void setGunType(ItemStack stack, GunType type) {
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, existing -> {
            CompoundTag tag = existing.copyTag();
            tag.putString(TAG_GUN_TYPE, type.name());
            return CustomData.of(tag);
        });
    }
}
