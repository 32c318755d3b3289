/*
 * A throwable projectile whose single synced boolean chooses between frag and smoke behaviour. The
 * flag is set when the grenade is thrown, synced to clients so getItem can show the right item,
 * and saved under "Smoke". On the first hit, the server either spawns smoke particles and blinds
 * living entities in an enlarged box, or makes an explosion that leaves blocks alone. Either way
 * it then discards the entity; on clients only the inherited hit handling runs.
 */
package com.example.examplemod.entity;

import com.example.examplemod.init.ModEntities;
import com.example.examplemod.init.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.HitResult;

/**
 * A thrown grenade. On its first hit the frag grenade explodes; the smoke grenade releases smoke
 * that blinds every living entity within SMOKE_RADIUS.
 */
public class GrenadeEntity extends ThrowableProjectile implements ItemSupplier {
    /**
     * Must be defined in defineSynchedData before either constructor or the save reader calls set
     * on it.
     */
    private static final EntityDataAccessor<Boolean> SMOKE =
            SynchedEntityData.defineId(GrenadeEntity.class, EntityDataSerializers.BOOLEAN);

    private static final float EXPLOSION_RADIUS = 3.0F;
    /**
     * Applied through AABB.inflate, so the area is a box rather than a sphere: the 0.25-wide
     * hitbox grows to 8.25 blocks across, and its corners reach further than 4 blocks.
     */
    private static final double SMOKE_RADIUS = 4.0;
    /**
     * 100 ticks is 5 seconds at 20 ticks a second.
     */
    private static final int BLINDNESS_TICKS = 100;

    /**
     * The constructor the entity type uses when it loads or spawns a grenade. SMOKE keeps its
     * default of false until readAdditionalSaveData or synced data sets it.
     */
    public GrenadeEntity(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    /** Thrown from the thrower's eyes; velocity is not set here. */
    public GrenadeEntity(Level level, LivingEntity thrower, boolean smoke) {
        super(ModEntities.GRENADE.get(), level);
        this.setOwner(thrower);
        // Starts 0.1 below eye height.
        this.setPos(thrower.getX(), thrower.getEyeY() - 0.1, thrower.getZ());
        // This works because super() has already run defineSynchedData, so the accessor exists.
        this.entityData.set(SMOKE, smoke);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // A grenade with no saved or synced flag behaves as a frag grenade.
        builder.define(SMOKE, false);
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        // Effects happen only on the server; the discard there also removes the grenade from
        // clients tracking it.
        if (level() instanceof ServerLevel serverLevel) {
            if (this.entityData.get(SMOKE)) {
                // 80 particles, spread by 2, 1 and 2 blocks on x, y and z, at speed 0.01.
                serverLevel.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE, getX(), getY(), getZ(), 80, 2.0, 1.0, 2.0, 0.01);
                // Everything living in the box is blinded, including the thrower or other players
                // if they are inside it.
                for (LivingEntity inSmoke : serverLevel.getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(SMOKE_RADIUS))) {
                    inSmoke.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, BLINDNESS_TICKS, 0));
                }
            } else {
                // ExplosionInteraction.NONE means the explosion harms entities but breaks no
                // blocks. The grenade itself is passed as the source.
                serverLevel.explode(this, getX(), getY(), getZ(), EXPLOSION_RADIUS, Level.ExplosionInteraction.NONE);
            }
            // Discarding after either effect makes the first hit the only one.
            this.discard();
        }
    }

    @Override
    public ItemStack getItem() {
        // A new stack is built on each call from the synced flag, so the client draws the right
        // grenade.
        return new ItemStack(this.entityData.get(SMOKE) ? ModItems.SMOKE_GRENADE.get() : ModItems.GRENADE.get());
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("Smoke", this.entityData.get(SMOKE));
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // If the "Smoke" key is missing, the grenade loads as a frag grenade.
        this.entityData.set(SMOKE, input.getBooleanOr("Smoke", false));
    }
}
