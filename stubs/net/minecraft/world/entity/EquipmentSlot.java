// Stand-in for Minecraft 26.1 (stubs/, not the game's code): where an item is held or worn.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD, BODY
}
