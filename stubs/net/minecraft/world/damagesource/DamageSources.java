// Stand-in for Minecraft 26.1 (stubs/, not the game's code): makes the damage sources the mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource thrown(Entity projectile, Entity owner) { return new DamageSource("thrown", projectile, owner); }
    public DamageSource playerAttack(Player player) { return new DamageSource("player", player, player); }
    public DamageSource explosion(Entity source, Entity owner) { return new DamageSource("explosion", source, owner); }
}
