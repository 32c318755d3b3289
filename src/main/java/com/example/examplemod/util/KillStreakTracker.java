/*
 * Counts consecutive gun kills per player in memory and grants timed potion effects at set streak
 * lengths. On each living death, a dying player's count is cleared. Otherwise, when the killer is
 * a player holding a `GunItem`, the killer's count goes up and a switch picks an effect and an
 * overlay message. An entry is removed only when that player dies.
 */
package com.example.examplemod.util;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.item.GunItem;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Tracks kill streaks per player.
 * Rewards: Speed I at 3 kills, Strength I at 5, Regeneration I at 7,
 *          Resistance I at every multiple of 5 from 10 on. Streak resets on death.
 */
@Mod.EventBusSubscriber(modid = ExampleMod.MODID)
public class KillStreakTracker {

    /**
     * Static and shared by all levels; a missing key counts as a streak of zero.
     */
    private static final Map<UUID, Integer> streaks = new HashMap<>();

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity dead = event.getEntity();

        // Reset streak on player death
        if (dead instanceof Player p) {
            // A player's death never counts as a kill here: the method returns after clearing,
            // even if a gun-holding player caused it.
            streaks.remove(p.getUUID());
            return;
        }

        // Only count kills made with a GunItem
        if (!(event.getSource().getEntity() instanceof Player killer)) return;
        // Checks what the killer holds when the death fires, not what dealt the damage.
        if (!(killer.getMainHandItem().getItem() instanceof GunItem)) return;

        UUID id = killer.getUUID();
        // With no entry this gives 1; the third qualifying kill gives 3 and grants Speed.
        int streak = streaks.getOrDefault(id, 0) + 1;
        streaks.put(id, streak);

        String label = switch (streak) {
            // Durations are in ticks, so 200 is ten seconds at twenty ticks per second; amplifier
            // 0 means level I.
            case 3 -> { killer.addEffect(new MobEffectInstance(MobEffects.SPEED,      200, 0)); yield "3x KILL STREAK — Speed I"; }
            case 5 -> { killer.addEffect(new MobEffectInstance(MobEffects.STRENGTH,   300, 0)); yield "5x KILL STREAK — Strength I"; }
            case 7 -> { killer.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 400, 0)); yield "7x KILL STREAK — Regeneration I"; }
            default -> {
                // Grants Resistance at 10, 15, 20 and so on, while streaks such as 1, 2, 4, 6, 8,
                // 9 and 11 yield null and show nothing.
                if (streak >= 10 && streak % 5 == 0) {
                    killer.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 200, 0));
                    yield streak + "x STREAK — Resistance I";
                }
                yield null;
            }
        };

        if (label != null) {
            // Shown only to the killer, as the overlay text above the hotbar.
            killer.sendOverlayMessage(Component.literal(label).withStyle(ChatFormatting.GOLD));
        }
    }
}
