// Stand-in for Minecraft 26.1 (stubs/, not the game's code): what a block does when used, and its properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        ResourceKey<Block> id;
        float strength;

        public static Properties of() { return new Properties(); }

        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }

        /**
         * Only stored here; the game sets both destroy time and explosion resistance from it.
         */
        public Properties strength(float strength) {
            this.strength = strength;
            return this;
        }

        public ResourceKey<Block> id() { return id; }
    }
}
