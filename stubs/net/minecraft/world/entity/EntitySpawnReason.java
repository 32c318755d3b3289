// Stand-in for Minecraft 26.1 (stubs/, not the game's code): why an entity was made.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    TRIGGERED
}
