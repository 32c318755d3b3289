/*
 * Exercises the mod's non-gun items, each on a fresh Session. An item is put in the main hand with
 * Play.hold, then used or swung through the session, and the world is ticked where the effect is
 * delayed. The stack, the player and nearby zombies are checked afterwards. Loops run one scenario
 * for paired items, making a new session each time so nothing carries over between them.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.init.ModItems;
import com.example.examplemod.item.CombatArmor;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Session;

class GearTest {

    @Test
    void anAmmoCrateOpensIntoItsAmmo() {
        Session s = Play.session();
        ItemStack crate = Play.hold(s, ModItems.SHELL_CRATE.get());
        // With two crates, opening one shows as a count of 1 rather than an empty hand.
        crate.setCount(2);

        s.use();

        assertEquals(1, crate.getCount());
        // The ammo lands in slot 1 because slot 0 still holds the remaining crate. One crate gives
        // 16 shells.
        ItemStack ammo = s.serverPlayer.getInventory().getItem(1);
        assertSame(ModItems.SHELL_AMMO.get(), ammo.getItem());
        assertEquals(16, ammo.getCount());
    }

    @Test
    void theFragGrenadeExplodesAndTheSmokeGrenadeBlinds() {
        // Runs the frag grenade (false) and then the smoke grenade (true) through the same throw.
        for (boolean smoke : new boolean[]{false, true}) {
            Session s = Play.session();
            ItemStack grenades = Play.hold(s, smoke ? ModItems.SMOKE_GRENADE.get() : ModItems.GRENADE.get());
            grenades.setCount(3);
            Zombie zombie = Play.zombie(s, 0, 0, 3);

            assertEquals(InteractionResult.SUCCESS, s.use());
            // Five ticks let the thrown grenade reach the zombie three blocks ahead and go off.
            s.tick(5);

            assertEquals(2, grenades.getCount());
            assertEquals(smoke, zombie.hasEffect(MobEffects.BLINDNESS));
            // Only the frag grenade hurts: the smoke grenade leaves the zombie at its full 20
            // health and blinded.
            assertEquals(smoke, zombie.getHealth() == 20.0f);
            assertEquals(smoke, !s.serverLevel.particles.containsKey(ParticleTypes.EXPLOSION));
        }
    }

    @Test
    void medkitAndBandageHealAndAreUsedUpButNotAtFullHealth() {
        // Each item maps to the health it restores. From 5 health, the medkit must reach 15 and
        // the bandage 9.
        for (Map.Entry<Item, Float> heal : Map.of(ModItems.MEDKIT.get(), 10.0f, ModItems.BANDAGE.get(), 4.0f).entrySet()) {
            Session s = Play.session();
            ItemStack stack = Play.hold(s, heal.getKey());
            stack.setCount(2);
            s.serverPlayer.setHealth(5.0f);

            assertEquals(InteractionResult.SUCCESS, s.use());
            assertEquals(5.0f + heal.getValue(), s.serverPlayer.getHealth());
            assertEquals(1, stack.getCount());

            s.serverPlayer.setHealth(20.0f);
            // At full health the use fails and consumes nothing.
            assertEquals(InteractionResult.FAIL, s.use());
            assertEquals(1, stack.getCount());
        }
    }

    @Test
    void theKnifeHitsWithItsAttributesAndWears() {
        Session s = Play.session();
        ItemStack knife = Play.hold(s, ModItems.TACTICAL_KNIFE.get());
        // 1.5 blocks ahead keeps the zombie within melee reach.
        Zombie zombie = Play.zombie(s, 0, 0, 1.5);

        s.attack();

        // One hit takes 6 of the zombie's 20 health.
        assertEquals(20.0f - 6.0f, zombie.getHealth());
        // The held knife sets the player's attack speed to 2.4.
        assertEquals(2.4, s.serverPlayer.getAttributeValue(Attributes.ATTACK_SPEED), 1.0e-9);
        assertEquals(1, knife.getDamageValue());
    }

    @Test
    void theGrapplingHookPullsTowardTheBlockInReach() {
        Session s = Play.session();
        Play.hold(s, ModItems.GRAPPLING_HOOK.get());
        // With no block in reach the hook fails.
        assertEquals(InteractionResult.FAIL, s.use());

        // A stone block 20 blocks straight ahead gives the hook a target.
        s.serverLevel.setBlock(new BlockPos(0, 1, 20), Blocks.STONE.defaultBlockState(), 3);
        assertEquals(InteractionResult.SUCCESS, s.use());
        s.tick(1);

        // After one tick the player moves along +z toward the block, with no sideways x movement.
        assertTrue(s.serverPlayer.getDeltaMovement().z > 0);
        assertTrue(s.serverPlayer.getZ() > 1.0);
        assertFalse(s.serverPlayer.getDeltaMovement().x != 0);
    }

    @Test
    void combatArmourIsWornInItsSlotsWithTheCombatMaterial() {
        Session s = Play.session();
        // The two lists are paired by index: piece i must equip into slot i.
        List<Item> pieces = List.of(ModItems.COMBAT_HELMET.get(), ModItems.TACTICAL_VEST.get(), ModItems.COMBAT_PANTS.get(), ModItems.COMBAT_BOOTS.get());
        List<EquipmentSlot> slots = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);
        for (int i = 0; i < 4; i++) {
            ItemStack piece = new ItemStack(pieces.get(i));
            var equippable = piece.get(DataComponents.EQUIPPABLE);
            assertSame(slots.get(i), equippable.slot());
            assertSame(CombatArmor.COMBAT.assetId(), equippable.assetId());
            s.serverPlayer.setItemSlot(equippable.slot(), piece);
        }
        // The four pieces give 3 + 8 + 6 + 3 = 20 armour points in total.
        assertEquals(3 + 8 + 6 + 3, s.serverPlayer.getAttributeValue(Attributes.ARMOR));
    }
}
