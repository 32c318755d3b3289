/*
 * A plain block that opens the bench menu on an empty-handed use. The menu's access is bound to
 * the clicked level and position, so the menu can later check that the block is still there and
 * the player is still near it.
 */
package com.example.examplemod.block;

import com.example.examplemod.menu.GunCraftingBenchMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Opens the Gun Crafting Bench menu when used.
 */
public class GunCraftingBenchBlock extends Block {

    public GunCraftingBenchBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Only the server opens the menu; the client builds its own copy through the menu type.
        // The client still returns SUCCESS so the use counts as handled there too.
        if (!level.isClientSide()) {
            // The factory ignores its player argument and works only from the inventory it is
            // given.
            player.openMenu(new SimpleMenuProvider(
                    (id, inventory, p) -> new GunCraftingBenchMenu(id, inventory, ContainerLevelAccess.create(level, pos)),
                    Component.translatable(getDescriptionId())));
        }
        return InteractionResult.SUCCESS;
    }
}
