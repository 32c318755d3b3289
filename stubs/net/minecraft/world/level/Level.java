// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a level that holds blocks and entities and ticks them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
    private final boolean clientSide;
    private final RandomSource random = RandomSource.create();
    private final DamageSources damageSources = new DamageSources();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    /** What was played and shown here, for a host to read. */
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final Map<ParticleOptions, Integer> particles = new HashMap<>();

    protected Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }
    public RandomSource getRandom() { return random; }
    public DamageSources damageSources() { return damageSources; }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        // Dead entities are left out here; the game's plain lookup leaves out only spectators.
        return entities.stream().filter(e -> e.isAlive() && type.isInstance(e) && area.intersects(e.getBoundingBox().inflate(1.0E-4)))
                .map(type::cast).toList();
    }

    public void playSound(Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.merge(particle, 1, Integer::sum);
    }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and nothing around the block is updated; the game uses them to choose
        // neighbour and client updates.
        blocks.put(pos, state);
        return true;
    }

    /** Hurts the living entities within twice the radius, more the closer they stand. */
    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Vec3 center = new Vec3(x, y, z);
        double reach = radius * 2.0;
        Entity owner = source instanceof Projectile projectile ? projectile.getOwner() : source;
        // The interaction is ignored and no blocks break; the game also knocks entities back and
        // weighs the damage by how exposed each one is to the blast.
        for (LivingEntity living : getEntitiesOfClass(LivingEntity.class, new AABB(x, y, z, x, y, z).inflate(reach))) {
            double closeness = 1.0 - living.position().distanceTo(center) / reach;
            if (closeness > 0) living.hurt(damageSources.explosion(source, owner), (float) (closeness * reach * 4.0));
        }
        sounds.add(SoundEvents.GENERIC_EXPLODE.value());
        particles.merge(ParticleTypes.EXPLOSION, 1, Integer::sum);
    }

    /** The first non-air block on the segment, found in steps of 1/20 block, or a miss at its end. */
    public BlockHitResult clipBlocks(Vec3 from, Vec3 to) {
        double length = to.distanceTo(from);
        for (int step = 0; step <= Math.ceil(length * 20); step++) {
            Vec3 at = from.add(to.subtract(from).scale(length == 0 ? 0 : Math.min(1.0, step / (length * 20))));
            BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
            if (!getBlockState(pos).isAir()) return new BlockHitResult(at, pos);
        }
        return BlockHitResult.miss(to);
    }

    public void tickEntities() {
        for (Entity entity : List.copyOf(entities)) if (!entity.isRemoved()) entity.tick();
        entities.removeIf(Entity::isRemoved);
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
