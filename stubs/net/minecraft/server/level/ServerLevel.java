// Stand-in for Minecraft 26.1 (stubs/, not the game's code): the server's level; particles it sends are counted.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
                                                         double dx, double dy, double dz, double speed) {
        particles.merge(particle, count, Integer::sum);
        return count;
    }
}
