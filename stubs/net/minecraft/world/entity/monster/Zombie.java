// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a mob for a host to put in front of a gun.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity {
    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }
}
