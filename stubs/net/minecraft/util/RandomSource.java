// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a source of random numbers.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {
    private final Random random;

    private RandomSource(long seed) { this.random = new Random(seed); }

    public static RandomSource create() { return new RandomSource(new Random().nextLong()); }

    public float nextFloat() { return random.nextFloat(); }
    public double nextDouble() { return random.nextDouble(); }
    public double nextGaussian() { return random.nextGaussian(); }
}
