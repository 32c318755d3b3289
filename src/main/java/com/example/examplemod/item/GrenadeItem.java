/*
 * Throws a grenade entity, frag or smoke according to the item's flag, from the player's eyes
 * along their view. One item is used up on both sides.
 */
package com.example.examplemod.item;

import com.example.examplemod.entity.GrenadeEntity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Thrown on use. The frag grenade explodes where it lands; the smoke grenade blinds those in its
 * smoke.
 */
public class GrenadeItem extends Item {

    /**
     * Passed through to GrenadeEntity, where it becomes the synced SMOKE flag.
     */
    private final boolean smoke;

    public GrenadeItem(boolean smoke, Item.Properties properties) {
        super(properties);
        this.smoke = smoke;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the server creates the entity; clients learn of it through entity tracking.
        if (!level.isClientSide()) {
            GrenadeEntity grenade = new GrenadeEntity(level, player, smoke);
            // Aims along pitch and yaw with no extra pitch offset, at speed 1.2 and inaccuracy
            // 1.0.
            grenade.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0f, 1.2f, 1.0f);
            level.addFreshEntity(grenade);
            // A null player sends the sound to every nearby player, the thrower included.
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.SNOWBALL_THROW, SoundSource.PLAYERS, 0.5f, 0.6f);
        }
        // Runs on both sides so the client's stack shrinks at once; consume leaves it alone in
        // creative mode.
        stack.consume(1, player);
        return InteractionResult.SUCCESS;
    }
}
