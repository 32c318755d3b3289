/*
 * Heals a fixed amount on the server and uses up one item on both sides, refusing the use at full
 * health. Subclasses can set a different amount through the protected constructor.
 */
package com.example.examplemod.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Restores health on use and is used up. Does nothing at full health.
 */
public class MedkitItem extends Item {

    /**
     * In health points: 10 is five hearts.
     */
    private final float healAmount;

    public MedkitItem(Item.Properties properties) {
        this(10.0f, properties);
    }

    protected MedkitItem(float healAmount, Item.Properties properties) {
        super(properties);
        this.healAmount = healAmount;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Checked on both sides, so neither side uses up an item at full health. A player at 19 of
        // 20 still uses one up, and heal raises health only as far as the maximum.
        if (player.getHealth() >= player.getMaxHealth()) return InteractionResult.FAIL;
        // Only the server changes health; the new value syncs to the client.
        if (!level.isClientSide()) player.heal(healAmount);
        player.getItemInHand(hand).consume(1, player);
        return InteractionResult.SUCCESS;
    }
}
