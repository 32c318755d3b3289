// Stand-in for Forge (stubs/, not Forge's code): a living entity died.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.bus.EventBus;

public record LivingDeathEvent(LivingEntity getEntity, DamageSource getSource) {
    public static final EventBus<LivingDeathEvent> BUS = EventBus.create(LivingDeathEvent.class);
}
