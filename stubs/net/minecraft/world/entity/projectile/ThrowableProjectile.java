// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a projectile that flies by its velocity and gravity
// and hits the nearest entity box or solid block on its way.
package net.minecraft.world.entity.projectile;

import java.util.Optional;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The owner is always skipped here, whereas the game lets a throwable hit its owner once it has
 * flown clear of the owner's box.
 */
public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    protected double getDefaultGravity() { return 0.03; }

    @Override
    public void tick() {
        super.tick();
        Vec3 from = position();
        Vec3 to = from.add(getDeltaMovement());
        HitResult hit = level().clipBlocks(from, to);
        if (hit.getType() != HitResult.Type.MISS) to = hit.getLocation();
        AABB path = new AABB(Math.min(from.x, to.x), Math.min(from.y, to.y), Math.min(from.z, to.z),
                Math.max(from.x, to.x), Math.max(from.y, to.y), Math.max(from.z, to.z)).inflate(1.0);
        for (Entity entity : level().getEntitiesOfClass(Entity.class, path)) {
            if (entity == this || entity == getOwner() || entity instanceof Projectile) continue;
            Optional<Vec3> entry = entity.getBoundingBox().clip(from, to);
            if (entry.isPresent() && (hit.getType() == HitResult.Type.MISS || entry.get().distanceTo(from) < hit.getLocation().distanceTo(from))) {
                hit = new EntityHitResult(entity, entry.get());
            }
        }
        if (hit.getType() != HitResult.Type.MISS) onHit(hit);
        if (!isRemoved()) {
            setPos(to.x, to.y, to.z);
            // Drag is always 0.99 here; the game slows a throwable more in water.
            setDeltaMovement(getDeltaMovement().scale(0.99).add(0, -getDefaultGravity(), 0));
        }
    }
}
