// Stand-in for Minecraft 26.1 (stubs/, not the game's code): air, and one solid block for a host to build with.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    private Blocks() {}
    public static final Block AIR = of("air");
    public static final Block STONE = of("stone");

    private static Block of(String name) {
        return new Block(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name))));
    }
}
