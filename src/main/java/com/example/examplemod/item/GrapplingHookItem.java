package com.example.examplemod.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Pulls the player toward the block they look at, within RANGE blocks.
 */
public class GrapplingHookItem extends Item {

    private static final double RANGE = 32.0;
    private static final double PULL_SPEED = 2.0;

    public GrapplingHookItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        HitResult hit = player.pick(RANGE, 0.0f, false);
        if (hit.getType() != HitResult.Type.BLOCK) return InteractionResult.FAIL;
        // Faster for far blocks, up to PULL_SPEED blocks a tick.
        Vec3 toHit = hit.getLocation().subtract(player.getEyePosition());
        player.setDeltaMovement(toHit.normalize().scale(Math.min(PULL_SPEED, toHit.length() * 0.2)));
        player.hurtMarked = true;
        return InteractionResult.SUCCESS;
    }
}
