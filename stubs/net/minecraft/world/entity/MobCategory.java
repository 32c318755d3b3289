// Stand-in for Minecraft 26.1 (stubs/, not the game's code): the spawn category of an entity type.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, MISC
}
