/*
 * Fixed stat tables for each gun variant, held as enum constants. Each constant hands fifteen
 * positional values to the single constructor, which copies them into final fields. The getters
 * return those fields unchanged, so the enum holds no mutable state and checks no ranges.
 */
package com.example.examplemod.item;

import com.example.examplemod.entity.BulletType;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public enum GunType {
    /**
     * Arguments follow the constructor's order. For this row, damage is 12.0, cooldownTicks is 12
     * and durability is 200, with one pellet, velocity 3.5 and inaccuracy 0.8. It uses one BULLET
     * per shot, zoomFactor 0.9, a magazine of 6, reloadTicks of 28, no scope and a headshot
     * multiplier of 2.0.
     */
    IRON_REVOLVER(12.0f, 12, 200, BulletType.NORMAL, 1, 3.5f, 0.8f, SoundEvents.CROSSBOW_SHOOT, AmmoType.BULLET, 1, 0.9f, 6, 28, ScopeType.NONE, 2.0f),
    /**
     * Unlike the single-pellet rows, this one has pelletCount 6 and ammoPerShot 2, with SHELL
     * ammunition.
     */
    COMBAT_SHOTGUN(5.0f, 22, 150, BulletType.NORMAL, 6, 2.2f, 9.0f, SoundEvents.DRAGON_FIREBALL_EXPLODE, AmmoType.SHELL, 2, 0.92f, 8, 38, ScopeType.NONE, 1.5f),
    /**
     * This is the only row with inaccuracy 0.0 and ScopeType.SNIPER, and its zoomFactor of 0.15 is
     * the lowest in the table.
     */
    BOLT_ACTION_SNIPER(40.0f, 45, 250, BulletType.NORMAL, 1, 9.0f, 0.0f, SoundEvents.CROSSBOW_SHOOT, AmmoType.BULLET, 1, 0.15f, 5, 55, ScopeType.SNIPER, 3.5f),
    RAPID_SMG(5.0f, 3, 300, BulletType.NORMAL, 1, 2.8f, 3.5f, SoundEvents.CROSSBOW_SHOOT, AmmoType.BULLET, 1, 0.88f, 32, 30, ScopeType.NONE, 1.8f),
    DRAGONFYRE_BLASTER(15.0f, 18, 180, BulletType.FIRE, 1, 2.8f, 1.2f, SoundEvents.BLAZE_SHOOT, AmmoType.BLAZE_CHARGE, 1, 0.85f, 14, 36, ScopeType.NONE, 2.0f),
    FROSTBITE_CANNON(13.0f, 18, 180, BulletType.FROST, 1, 2.8f, 1.2f, SoundEvents.GLASS_BREAK, AmmoType.FROST_SHARD, 1, 0.85f, 12, 36, ScopeType.NONE, 2.0f),
    VOID_REAPER(20.0f, 28, 160, BulletType.VOID, 1, 3.0f, 0.6f, SoundEvents.ENDERMAN_TELEPORT, AmmoType.VOID_PEARL, 1, 0.82f, 8, 45, ScopeType.NONE, 2.5f),
    THUNDERLORDS_ARC(18.0f, 30, 160, BulletType.LIGHTNING, 1, 3.2f, 0.6f, SoundEvents.LIGHTNING_BOLT_THUNDER, AmmoType.THUNDER_CRYSTAL, 1, 0.82f, 8, 45, ScopeType.NONE, 2.5f),
    ASSAULT_RIFLE(7.0f, 4, 280, BulletType.NORMAL, 1, 3.2f, 2.5f, SoundEvents.CROSSBOW_SHOOT, AmmoType.BULLET, 1, 0.88f, 30, 32, ScopeType.NONE, 1.8f),
    /**
     * This row has pelletCount 2 and ammoPerShot 2.
     */
    DUAL_PISTOLS(8.0f, 5, 220, BulletType.NORMAL, 2, 3.0f, 1.5f, SoundEvents.CROSSBOW_SHOOT, AmmoType.BULLET, 2, 0.92f, 14, 30, ScopeType.NONE, 2.0f),
    PLASMA_RIFLE(14.0f, 10, 220, BulletType.PLASMA, 1, 3.4f, 0.4f, SoundEvents.BEACON_POWER_SELECT, AmmoType.PLASMA_CELL, 1, 0.80f, 24, 40, ScopeType.REFLEX, 2.2f),
    /**
     * This sound is reached through value(), which yields the SoundEvent the constructor parameter
     * requires; every other row passes its SoundEvents field directly.
     */
    EARTHSHAKER_CANNON(30.0f, 50, 140, BulletType.EARTH, 1, 2.4f, 1.0f, SoundEvents.GENERIC_EXPLODE.value(), AmmoType.GAIA_CORE, 1, 0.85f, 4, 70, ScopeType.NONE, 1.5f);

    private final float damage;
    private final int cooldownTicks;
    private final int durability;
    private final BulletType bulletType;
    private final int pelletCount;
    private final float velocity;
    private final float inaccuracy;
    private final SoundEvent shootSound;
    private final AmmoType ammoType;
    private final int ammoPerShot;
    private final float zoomFactor;
    private final int magazineSize;
    private final int reloadTicks;
    private final ScopeType scopeType;
    private final float headshotMultiplier;

    /**
     * Parameter order is the only link to each row's numbers, so reordering or inserting a
     * parameter means editing every constant above. Neighbouring parameters often share a type, so
     * a swap would still compile.
     */
    GunType(float damage, int cooldownTicks, int durability, BulletType bulletType, int pelletCount, float velocity, float inaccuracy, SoundEvent shootSound, AmmoType ammoType, int ammoPerShot, float zoomFactor, int magazineSize, int reloadTicks, ScopeType scopeType, float headshotMultiplier) {
        this.damage = damage;
        this.cooldownTicks = cooldownTicks;
        this.durability = durability;
        this.bulletType = bulletType;
        this.pelletCount = pelletCount;
        this.velocity = velocity;
        this.inaccuracy = inaccuracy;
        this.shootSound = shootSound;
        this.ammoType = ammoType;
        this.ammoPerShot = ammoPerShot;
        this.zoomFactor = zoomFactor;
        this.magazineSize = magazineSize;
        this.reloadTicks = reloadTicks;
        this.scopeType = scopeType;
        this.headshotMultiplier = headshotMultiplier;
    }

    /**
     * Each getter returns the value fixed at construction and never computes or adjusts anything.
     */
    public float getDamage() { return damage; }
    public int getCooldownTicks() { return cooldownTicks; }
    public int getDurability() { return durability; }
    public BulletType getBulletType() { return bulletType; }
    public int getPelletCount() { return pelletCount; }
    public float getVelocity() { return velocity; }
    public float getInaccuracy() { return inaccuracy; }
    public SoundEvent getShootSound() { return shootSound; }
    public AmmoType getAmmoType() { return ammoType; }
    public int getAmmoPerShot() { return ammoPerShot; }
    public float getZoomFactor() { return zoomFactor; }
    public int getMagazineSize() { return magazineSize; }
    public int getReloadTicks() { return reloadTicks; }
    public ScopeType getScopeType() { return scopeType; }
    public float getHeadshotMultiplier() { return headshotMultiplier; }
}
