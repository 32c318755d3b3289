// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a kind of block.
package net.minecraft.world.level.block;

import java.util.Objects;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    private final ResourceKey<Block> id;
    /**
     * One state per block here; the game makes one per property combination.
     */
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) {
        this.id = Objects.requireNonNull(properties.id(), "Block id not set");
    }

    public BlockState defaultBlockState() { return defaultState; }

    public String getDescriptionId() { return "block." + id.identifier().getNamespace() + "." + id.identifier().getPath(); }
}
