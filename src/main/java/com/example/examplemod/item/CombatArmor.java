/*
 * Defines the combat armor material and the equipment asset key it names, under the mod's
 * namespace. Holds constants only; the private constructor prevents instances.
 */
package com.example.examplemod.item;

import com.example.examplemod.ExampleMod;

import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;

public final class CombatArmor {

    private CombatArmor() {
    }

    /**
     * Declared before COMBAT, so static initialization sets it first and COMBAT receives a
     * non-null key.
     */
    public static final ResourceKey<EquipmentAsset> COMBAT_ASSET = ResourceKey.create(
            EquipmentAssets.ROOT_ID,
            Identifier.fromNamespaceAndPath(ExampleMod.MODID, "combat")
    );

    /**
     * Defense per piece is boots 3, leggings 6, chestplate 8, helmet 3 and body 0; repairs use the
     * iron-armor repair tag.
     */
    public static final ArmorMaterial COMBAT = new ArmorMaterial(
            25, // durability multiplier
            Map.of(
                    ArmorType.BOOTS, 3,
                    ArmorType.LEGGINGS, 6,
                    ArmorType.CHESTPLATE, 8,
                    ArmorType.HELMET, 3,
                    ArmorType.BODY, 0),
            12, // enchantability
            SoundEvents.ARMOR_EQUIP_IRON,
            1.0f, // toughness
            0.05f, // knockback resistance
            ItemTags.REPAIRS_IRON_ARMOR,
            COMBAT_ASSET
    );
}
