/*
 * Holds one ammo type and a count; on the server, a use hands out that much ammo and takes one
 * crate from the stack.
 */
package com.example.examplemod.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * A crate of one ammo type. Using it opens one crate into its count of that ammo.
 */
public class AmmoCrateItem extends Item {

    private final AmmoType ammoType;
    private final int ammoCount;

    public AmmoCrateItem(AmmoType ammoType, int ammoCount, Item.Properties properties) {
        super(properties);
        this.ammoType = ammoType;
        this.ammoCount = ammoCount;
    }

    /**
     * Still returns SUCCESS on the client with nothing changed there; the server's changes reach
     * the client through inventory sync.
     */
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack crate = player.getItemInHand(hand);
        if (level instanceof ServerLevel) {
            // placeItemBackInInventory drops at the player whatever does not fit into the
            // inventory.
            player.getInventory().placeItemBackInInventory(new ItemStack(ammoType.getAmmoItem(), ammoCount));
            // consume leaves the stack alone for players with infinite materials, such as in
            // creative mode.
            crate.consume(1, player);
        }
        return InteractionResult.SUCCESS;
    }
}
