/*
 * Builds a Forge config spec with one boolean and two bounded doubles, and copies their current
 * values into public static fields whenever a config event for that spec arrives. ExampleMod
 * registers SPEC as the common config. Until the first such event, the fields hold Java defaults:
 * infiniteAmmo is false and both multipliers are 0.0, not the spec's 1.0.
 */
package com.example.examplemod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * The common config, kept in config/guncraft-common.toml. The static fields hold the loaded values
 * for GunItem and BulletEntity.
 */
@Mod.EventBusSubscriber(modid = ExampleMod.MODID)
public class Config {

    /**
     * Shared by every define below. Static initialisers run in textual order, so each value must
     * be defined before SPEC is built from this builder.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue INFINITE_AMMO = BUILDER
            .comment("Guns fire without using or needing magazine ammo")
            .define("infiniteAmmo", false);

    private static final ForgeConfigSpec.DoubleValue DAMAGE_MULTIPLIER = BUILDER
            .comment("Multiplies the damage of every gun")
            .defineInRange("damageMultiplier", 1.0, 0.0, 100.0);

    private static final ForgeConfigSpec.DoubleValue HEADSHOT_MULTIPLIER = BUILDER
            .comment("Multiplies the damage of every headshot, on top of the gun's own headshot multiplier")
            .defineInRange("headshotMultiplier", 1.0, 0.0, 100.0);

    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static boolean infiniteAmmo;
    public static double damageMultiplier;
    public static double headshotMultiplier;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // Other configs raise this event too; the identity check keeps their values out of these
        // fields.
        if (event.getConfig().getSpec() != SPEC) return;
        infiniteAmmo = INFINITE_AMMO.get();
        damageMultiplier = DAMAGE_MULTIPLIER.get();
        headshotMultiplier = HEADSHOT_MULTIPLIER.get();
    }
}
