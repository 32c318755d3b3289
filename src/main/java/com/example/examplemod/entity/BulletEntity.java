/*
 * A projectile that flies with light gravity and carries a damage value, a headshot multiplier and
 * a bullet-type index. On the server, onHitEntity and onHitBlock apply damage, type effects,
 * particles and sounds, then discard the bullet. On the client, tick draws a per-type particle
 * trail, which works because the type index sits in synced entity data while damage and multiplier
 * are plain fields. All three values are written to and read back from save data, and getItem maps
 * the type to an ammo item stack.
 */
package com.example.examplemod.entity;

import com.example.examplemod.Config;
import com.example.examplemod.init.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class BulletEntity extends ThrowableProjectile implements ItemSupplier {
    /**
     * The type is stored as the enum ordinal, so both synced and saved values depend on
     * BulletType's declaration order; reordering the enum changes what existing bullets become.
     */
    private static final EntityDataAccessor<Integer> BULLET_TYPE_ID =
            SynchedEntityData.defineId(BulletEntity.class, EntityDataSerializers.INT);

    /**
     * These field defaults match the fallbacks in readAdditionalSaveData. The fields are not
     * synced, so a client-side instance keeps these values.
     */
    private float damage = 6.0F;
    private float headshotMultiplier = 1.5F;

    /**
     * Used when the entity is created from its type alone, such as on load; the bullet type stays
     * at index 0 unless save data sets it.
     */
    public BulletEntity(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * Spawns the bullet at the shooter's x and z, 0.1 below eye height. This constructor sets no
     * motion, so the bullet does not move until something gives it velocity.
     */
    public BulletEntity(EntityType<? extends ThrowableProjectile> type, Level level,
                        LivingEntity shooter, float damage, BulletType bulletType,
                        float headshotMultiplier) {
        super(type, level);
        this.setOwner(shooter);
        this.setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        this.damage = damage;
        this.headshotMultiplier = headshotMultiplier;
        // entityData is usable here because defineSynchedData has already run inside the super
        // constructor.
        this.entityData.set(BULLET_TYPE_ID, bulletType.ordinal());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // Index 0 is the type every bullet has until a constructor or save data sets another.
        builder.define(BULLET_TYPE_ID, 0);
    }

    /**
     * Decides a headshot from the hit height, scales damage, plays feedback to the shooter and
     * applies the type effect. For example, a 1.8-tall target at y=64 gives a threshold of 65.35,
     * so a hit at y=65.5 is a headshot; with damage 6, multiplier 1.5 and a config multiplier of
     * 2.0, it deals 18.
     */
    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        // Everything here, including discard, runs only on the server; on the client this method
        // does nothing beyond the super call.
        if (level() instanceof ServerLevel serverLevel) {
            if (result.getEntity() instanceof LivingEntity target) {
                double headThreshold = target.getY() + (target.getBbHeight() * 0.75);
                boolean isHeadshot = result.getLocation().y >= headThreshold;

                float finalDamage = isHeadshot ? (damage * headshotMultiplier * (float) Config.headshotMultiplier) : damage;
                // The bullet is the direct source and the owner is the cause. The owner can be
                // null, so the hit still lands without a shooter.
                target.hurt(this.damageSources().thrown(this, this.getOwner()), finalDamage);

                // Hit sounds play at the shooter's position rather than the target's. This only
                // happens when a server player owns the bullet; a higher, louder tone marks a
                // headshot.
                if (this.getOwner() instanceof ServerPlayer shooter) {
                    if (isHeadshot) {
                        serverLevel.playSound(null, shooter.getX(), shooter.getY(), shooter.getZ(),
                                SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 0.6F, 2.0F);
                    } else {
                        serverLevel.playSound(null, shooter.getX(), shooter.getY(), shooter.getZ(),
                                SoundEvents.ARROW_HIT_PLAYER, SoundSource.PLAYERS, 0.3F, 1.8F);
                    }
                }

                double tx = target.getX();
                // ty is the vertical middle of the target's bounding box and anchors the type
                // particles below.
                double ty = target.getY() + target.getBbHeight() * 0.5;
                double tz = target.getZ();

                // Headshot visual particles
                if (isHeadshot) {
                    double eyeY = target.getEyeY();
                    serverLevel.sendParticles(ParticleTypes.CRIT, tx, eyeY, tz, 15, 0.2, 0.2, 0.2, 0.3);
                    serverLevel.sendParticles(ParticleTypes.ENCHANTED_HIT, tx, eyeY, tz, 8, 0.15, 0.15, 0.15, 0.2);
                }

                switch (getBulletType()) {
                    case FIRE:
                        // 100 ticks is five seconds of burning at the normal 20 ticks per second.
                        target.setRemainingFireTicks(100);
                        serverLevel.sendParticles(ParticleTypes.FLAME, tx, ty, tz, 20, 0.4, 0.5, 0.4, 0.05);
                        serverLevel.sendParticles(ParticleTypes.LAVA, tx, ty, tz, 5, 0.3, 0.3, 0.3, 0.0);
                        serverLevel.sendParticles(ParticleTypes.SMOKE, tx, ty + 0.5, tz, 8, 0.3, 0.4, 0.3, 0.02);
                        break;
                    case FROST:
                        // Amplifier 1 means Slowness II, lasting 100 ticks.
                        target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 100, 1));
                        serverLevel.sendParticles(ParticleTypes.SNOWFLAKE, tx, ty, tz, 25, 0.5, 0.6, 0.5, 0.05);
                        serverLevel.sendParticles(ParticleTypes.ITEM_SNOWBALL, tx, ty, tz, 10, 0.4, 0.4, 0.4, 0.02);
                        serverLevel.playSound(null, tx, ty, tz, SoundEvents.GLASS_BREAK, SoundSource.PLAYERS, 0.6F, 1.5F);
                        break;
                    case VOID:
                        // Amplifier 1 gives Wither II for 60 ticks, which is three seconds.
                        target.addEffect(new MobEffectInstance(MobEffects.WITHER, 60, 1));
                        serverLevel.sendParticles(ParticleTypes.PORTAL, tx, ty, tz, 40, 0.5, 1.0, 0.5, 0.8);
                        serverLevel.sendParticles(ParticleTypes.REVERSE_PORTAL, tx, ty, tz, 15, 0.4, 0.6, 0.4, 0.1);
                        serverLevel.sendParticles(ParticleTypes.WITCH, tx, ty + 0.5, tz, 8, 0.3, 0.3, 0.3, 0.02);
                        serverLevel.playSound(null, tx, ty, tz, SoundEvents.ENDERMAN_HURT, SoundSource.PLAYERS, 0.8F, 0.5F);
                        break;
                    case LIGHTNING:
                        // create can return null, so the bolt is spawned only when one was made.
                        // It lands at the target's feet, not at the hit point, and names the
                        // player as its cause when a player shot it.
                        var lightning = EntityType.LIGHTNING_BOLT.create(serverLevel, EntitySpawnReason.TRIGGERED);
                        if (lightning != null) {
                            lightning.setPos(target.getX(), target.getY(), target.getZ());
                            if (this.getOwner() instanceof ServerPlayer sp) lightning.setCause(sp);
                            serverLevel.addFreshEntity(lightning);
                        }
                        serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK, tx, ty, tz, 20, 0.5, 0.6, 0.5, 0.2);
                        serverLevel.sendParticles(ParticleTypes.WAX_ON, tx, ty, tz, 10, 0.3, 0.3, 0.3, 0.1);
                        break;
                    case PLASMA:
                        // Amplifier 0 gives Glowing at its base level for 80 ticks.
                        target.addEffect(new MobEffectInstance(MobEffects.GLOWING, 80, 0));
                        serverLevel.sendParticles(ParticleTypes.END_ROD, tx, ty, tz, 25, 0.5, 0.6, 0.5, 0.05);
                        serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, tx, ty, tz, 10, 0.3, 0.4, 0.3, 0.02);
                        serverLevel.playSound(null, tx, ty, tz, SoundEvents.BEACON_POWER_SELECT, SoundSource.PLAYERS, 0.6F, 1.6F);
                        break;
                    case EARTH:
                        // Deals half of finalDamage, headshot bonus included, to every living
                        // entity in the target's box grown by 3 blocks on each side. For example,
                        // 18 damage splashes 9.
                        for (LivingEntity nearby : serverLevel.getEntitiesOfClass(LivingEntity.class, target.getBoundingBox().inflate(3.0))) {
                            // The search box contains the target itself, so it is skipped to avoid
                            // a second hit; the owner is skipped so the shooter is not caught by
                            // the splash.
                            if (nearby == target || (this.getOwner() instanceof LivingEntity owner && nearby == owner)) continue;
                            nearby.hurt(this.damageSources().thrown(this, this.getOwner()), finalDamage * 0.5F);
                            // Knocks each entity away from the target, horizontally at 0.8 plus a
                            // fixed 0.4 upward. The y part of push is ignored, so the lift is the
                            // same for everyone.
                            Vec3 push = nearby.position().subtract(target.position()).normalize().scale(0.8);
                            nearby.push(push.x, 0.4, push.z);
                        }
                        serverLevel.sendParticles(ParticleTypes.EXPLOSION, tx, ty, tz, 1, 0.0, 0.0, 0.0, 0.0);
                        serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, tx, ty, tz, 30, 1.5, 0.5, 1.5, 0.05);
                        serverLevel.sendParticles(ParticleTypes.CLOUD, tx, ty, tz, 25, 1.2, 0.3, 1.2, 0.1);
                        serverLevel.playSound(null, tx, ty, tz, SoundEvents.GENERIC_EXPLODE.value(), SoundSource.PLAYERS, 1.0F, 0.6F);
                        break;
                    default:
                        serverLevel.sendParticles(ParticleTypes.CRIT, tx, ty, tz, 8, 0.3, 0.3, 0.3, 0.1);
                        serverLevel.sendParticles(ParticleTypes.SMOKE, tx, ty, tz, 3, 0.1, 0.1, 0.1, 0.02);
                        break;
                }
            }
            // Reached for any entity hit, living or not, so the bullet never passes through what
            // it struck.
            this.discard();
        }
    }

    /**
     * Shows type particles at the exact impact point, plays a stone-hit sound for every type and
     * removes the bullet. Only the server acts; blocks are not changed.
     */
    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        if (level() instanceof ServerLevel serverLevel) {
            double hx = result.getLocation().x;
            double hy = result.getLocation().y;
            double hz = result.getLocation().z;

            switch (getBulletType()) {
                case FIRE:
                    serverLevel.sendParticles(ParticleTypes.FLAME, hx, hy, hz, 12, 0.3, 0.3, 0.3, 0.05);
                    serverLevel.sendParticles(ParticleTypes.SMOKE, hx, hy + 0.1, hz, 6, 0.2, 0.2, 0.2, 0.02);
                    serverLevel.sendParticles(ParticleTypes.LAVA, hx, hy, hz, 3, 0.2, 0.1, 0.2, 0.0);
                    break;
                case FROST:
                    serverLevel.sendParticles(ParticleTypes.SNOWFLAKE, hx, hy, hz, 15, 0.3, 0.3, 0.3, 0.05);
                    serverLevel.sendParticles(ParticleTypes.ITEM_SNOWBALL, hx, hy, hz, 6, 0.2, 0.2, 0.2, 0.02);
                    break;
                case VOID:
                    serverLevel.sendParticles(ParticleTypes.PORTAL, hx, hy, hz, 20, 0.3, 0.4, 0.3, 0.5);
                    serverLevel.sendParticles(ParticleTypes.REVERSE_PORTAL, hx, hy, hz, 10, 0.2, 0.3, 0.2, 0.1);
                    break;
                case LIGHTNING:
                    serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK, hx, hy, hz, 12, 0.3, 0.3, 0.3, 0.15);
                    serverLevel.sendParticles(ParticleTypes.WAX_ON, hx, hy, hz, 5, 0.2, 0.2, 0.2, 0.05);
                    break;
                case PLASMA:
                    serverLevel.sendParticles(ParticleTypes.END_ROD, hx, hy, hz, 12, 0.3, 0.3, 0.3, 0.05);
                    serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, hx, hy, hz, 6, 0.2, 0.2, 0.2, 0.02);
                    break;
                case EARTH:
                    serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, hx, hy, hz, 15, 0.6, 0.3, 0.6, 0.05);
                    serverLevel.sendParticles(ParticleTypes.CLOUD, hx, hy, hz, 8, 0.4, 0.2, 0.4, 0.1);
                    break;
                default:
                    serverLevel.sendParticles(ParticleTypes.CRIT, hx, hy, hz, 5, 0.15, 0.15, 0.15, 0.1);
                    serverLevel.sendParticles(ParticleTypes.SMOKE, hx, hy, hz, 3, 0.1, 0.1, 0.1, 0.01);
                    break;
            }

            // Same sound for all bullet types, unlike entity hits.
            serverLevel.playSound(null, hx, hy, hz, SoundEvents.STONE_HIT, SoundSource.NEUTRAL, 0.5F, 1.2F);
            this.discard();
        }
    }

    /**
     * After the normal projectile movement, the client draws one trail step per tick at the new
     * position. No trail is drawn until tickCount exceeds 1.
     */
    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide() && tickCount > 1) {
            double x = getX(), y = getY(), z = getZ();
            switch (getBulletType()) {
                case FIRE:
                    level().addParticle(ParticleTypes.FLAME, x, y, z, 0, 0, 0);
                    // tickCount % 2 adds the secondary particle every other tick; FROST uses % 3
                    // for every third tick.
                    if (tickCount % 2 == 0) level().addParticle(ParticleTypes.SMOKE, x, y, z, 0, 0.01, 0);
                    break;
                case FROST:
                    level().addParticle(ParticleTypes.SNOWFLAKE, x, y, z, 0, 0, 0);
                    if (tickCount % 3 == 0) level().addParticle(ParticleTypes.ITEM_SNOWBALL, x, y, z, 0, 0, 0);
                    break;
                case VOID:
                    // Each velocity component is random in [-0.15, 0.15), so portal particles
                    // scatter around the path.
                    level().addParticle(ParticleTypes.PORTAL, x, y, z,
                            (random.nextDouble() - 0.5) * 0.3, (random.nextDouble() - 0.5) * 0.3, (random.nextDouble() - 0.5) * 0.3);
                    level().addParticle(ParticleTypes.REVERSE_PORTAL, x, y, z, 0, 0, 0);
                    break;
                case LIGHTNING:
                    // Same scatter pattern as VOID but narrower, in [-0.2/2, 0.2/2), which is
                    // ±0.1.
                    level().addParticle(ParticleTypes.ELECTRIC_SPARK, x, y, z,
                            (random.nextDouble() - 0.5) * 0.2, (random.nextDouble() - 0.5) * 0.2, (random.nextDouble() - 0.5) * 0.2);
                    if (tickCount % 2 == 0) level().addParticle(ParticleTypes.WAX_ON, x, y, z, 0, 0, 0);
                    break;
                case PLASMA:
                    level().addParticle(ParticleTypes.END_ROD, x, y, z, 0, 0, 0);
                    if (tickCount % 2 == 0) level().addParticle(ParticleTypes.SOUL_FIRE_FLAME, x, y, z, 0, 0, 0);
                    break;
                case EARTH:
                    level().addParticle(ParticleTypes.LARGE_SMOKE, x, y, z, 0, 0, 0);
                    if (tickCount % 2 == 0) level().addParticle(ParticleTypes.CLOUD, x, y, z, 0, 0, 0);
                    break;
                default:
                    if (tickCount % 2 == 0) level().addParticle(ParticleTypes.SMOKE, x, y, z, 0, 0, 0);
                    break;
            }
        }
    }

    /**
     * A small downward pull each tick keeps the path nearly straight with a slight drop over long
     * range.
     */
    @Override
    protected double getDefaultGravity() { return 0.01; }

    /**
     * Reads the synced index on every call, so it gives the same answer on client and server. The
     * int is turned back into a type by BulletType.fromOrdinal.
     */
    public BulletType getBulletType() {
        return BulletType.fromOrdinal(this.entityData.get(BULLET_TYPE_ID));
    }

    /**
     * Gives the ItemSupplier an ammo stack matching the type, so the flying bullet looks like its
     * ammo. A new one-item stack is built each call.
     */
    @Override
    public ItemStack getItem() {
        var type = getBulletType();
        var ammoItem = switch (type) {
            case FIRE -> ModItems.BLAZE_CHARGE_AMMO.get();
            case FROST -> ModItems.FROST_SHARD_AMMO.get();
            case VOID -> ModItems.VOID_PEARL_AMMO.get();
            case LIGHTNING -> ModItems.THUNDER_CRYSTAL_AMMO.get();
            case PLASMA -> ModItems.PLASMA_CELL_AMMO.get();
            case EARTH -> ModItems.GAIA_CORE_AMMO.get();
            default -> ModItems.BULLET_AMMO.get();
        };
        return new ItemStack(ammoItem);
    }

    /**
     * The keys written here must stay identical to the ones read in readAdditionalSaveData, or
     * saved bullets fall back to defaults.
     */
    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putFloat("Damage", damage);
        output.putFloat("HeadshotMult", headshotMultiplier);
        output.putInt("BulletType", this.entityData.get(BULLET_TYPE_ID));
    }

    /**
     * Missing keys fall back to the same defaults as the fields and defineSynchedData. The type
     * goes through entityData, so the loaded value also reaches clients.
     */
    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        this.damage = input.getFloatOr("Damage", 6.0F);
        this.headshotMultiplier = input.getFloatOr("HeadshotMult", 1.5F);
        this.entityData.set(BULLET_TYPE_ID, input.getIntOr("BulletType", 0));
    }
}
