// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a projectile with an owner, shot along a rotation.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void setOwner(Entity owner) { this.owner = owner; }
    public Entity getOwner() { return owner; }

    /** Velocity along the direction, spread at random by inaccuracy. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double spread = 0.01 * inaccuracy;
        setDeltaMovement(new Vec3(x, y, z).normalize()
                .add(random.nextGaussian() * spread, random.nextGaussian() * spread, random.nextGaussian() * spread)
                .scale(velocity));
    }

    /**
     * The shooter and zRot are ignored here; the game adds zRot to the pitch it aims along and
     * adds the shooter's own movement to the velocity.
     */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        Vec3 direction = calculateViewVector(xRot, yRot);
        shoot(direction.x, direction.y, direction.z, velocity, inaccuracy);
    }

    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult entityHit) onHitEntity(entityHit);
        else if (result instanceof BlockHitResult blockHit) onHitBlock(blockHit);
    }

    protected void onHitEntity(EntityHitResult result) {}
    protected void onHitBlock(BlockHitResult result) {}
    @Override protected void readAdditionalSaveData(ValueInput input) {}
    @Override protected void addAdditionalSaveData(ValueOutput output) {}
}
