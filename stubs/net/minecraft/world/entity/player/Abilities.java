// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a player's game-mode abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}
