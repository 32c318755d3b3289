// Stand-in for Minecraft 26.1 (stubs/, not the game's code): the slot an item is worn in, and its look.
package net.minecraft.world.item.equipment;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;

public record Equippable(EquipmentSlot slot, ResourceKey<EquipmentAsset> assetId) {
}
