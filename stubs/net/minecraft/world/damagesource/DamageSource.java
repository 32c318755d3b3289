// Stand-in for Minecraft 26.1 (stubs/, not the game's code): what dealt damage, and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity getDirectEntity, Entity getEntity) {
}
