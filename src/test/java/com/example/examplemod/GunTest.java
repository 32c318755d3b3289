/*
 * Tests gun behaviour through a Session. Each test holds a gun with Play.hold and places zombies
 * with Play.zombie at x, y and z offsets. It then fires with Play.shoot or sneak-uses to reload,
 * ticks the world, and checks health, magazine contents, sounds, overlay messages, the client
 * camera and rendered frames. Ammo and reload state live on the gun stack and are read through
 * GunItem's static accessors. One test loads config from a temporary file and reloads from an
 * empty path in a finally block. last returns the newest overlay message the server sent the
 * player.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.entity.BulletEntity;
import com.example.examplemod.entity.BulletType;
import com.example.examplemod.init.ModEntities;
import com.example.examplemod.init.ModItems;
import com.example.examplemod.item.AttachmentType;
import com.example.examplemod.item.GunItem;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Item.TooltipContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Loader;
import standin.Session;

class GunTest {

    @Test
    void firingTheRevolverHitsTheMobInLine() {
        Session s = Play.session();
        ItemStack gun = Play.hold(s, ModItems.IRON_REVOLVER.get());
        // Five blocks ahead at height offset 0.5, the shot meets the body.
        Zombie zombie = Play.zombie(s, 0, 0.5, 5);

        Play.shoot(s);

        // The revolver holds 6 rounds, so one shot leaves 5.
        assertEquals(5, GunItem.getMagazineAmmo(s.serverPlayer.getMainHandItem()));
        // The revolver deals 12 damage, so 20 - 12 = 8.
        assertEquals(8.0f, zombie.getHealth(), 1.0e-4);
        assertEquals(1, gun.getDamageValue());
        assertTrue(s.serverLevel.sounds.contains(SoundEvents.CROSSBOW_SHOOT));
        // Recoil must reach the client: a negative X rotation means the view tilts up.
        assertTrue(s.player.getXRot() < 0, "the client's view kicks up");
        assertTrue(s.player.getCooldowns().isOnCooldown(s.player.getMainHandItem()));
        // No bullet entity is left within 50 blocks after the hit.
        assertTrue(s.serverLevel.getEntitiesOfClass(BulletEntity.class, new AABB(-50, -50, -50, 50, 50, 50)).isEmpty());
    }

    @Test
    void aHitInTheTopQuarterIsAHeadshot() {
        Session s = Play.session();
        Play.hold(s, ModItems.RAPID_SMG.get());
        // Offset -0.19 puts the hit in the zombie's top quarter.
        Zombie zombie = Play.zombie(s, 0, -0.19, 2);

        Play.shoot(s);

        // The SMG's 5 damage times the 1.8 headshot factor is 9, leaving 20 - 9 = 11.
        assertEquals(20.0f - 5.0f * 1.8f, zombie.getHealth(), 1.0e-4);
        assertTrue(s.serverLevel.sounds.contains(SoundEvents.EXPERIENCE_ORB_PICKUP));
    }

    @Test
    void aBlockStopsTheBullet() {
        Session s = Play.session();
        Play.hold(s, ModItems.IRON_REVOLVER.get());
        // Stone at x = -1 and x = 0 on row z = 3 sits between the player and the zombie at z = 5.
        for (int x = -1; x <= 0; x++) s.serverLevel.setBlock(new BlockPos(x, 1, 3), Blocks.STONE.defaultBlockState(), 3);
        Zombie zombie = Play.zombie(s, 0, 0.5, 5);

        Play.shoot(s);

        assertEquals(20.0f, zombie.getHealth());
        assertTrue(s.serverLevel.sounds.contains(SoundEvents.STONE_HIT));
    }

    /**
     * Per-gun check that the gun's special effect happened. It gets the session, the zombie shot
     * at and the one beside it.
     */
    interface Landed {
        boolean test(Session s, Zombie target, Zombie bystander);
    }

    @Test
    void eachElementalGunLandsItsEffect() {
        record Case(Item gun, Landed landed) {}
        List<Case> cases = List.of(
                new Case(ModItems.DRAGONFYRE_BLASTER.get(), (s, target, by) -> target.getRemainingFireTicks() > 0),
                new Case(ModItems.FROSTBITE_CANNON.get(), (s, target, by) -> target.hasEffect(MobEffects.SLOWNESS)),
                new Case(ModItems.VOID_REAPER.get(), (s, target, by) -> target.hasEffect(MobEffects.WITHER)),
                new Case(ModItems.PLASMA_RIFLE.get(), (s, target, by) -> target.hasEffect(MobEffects.GLOWING)),
                new Case(ModItems.THUNDERLORDS_ARC.get(), (s, target, by) -> s.serverLevel.getEntitiesOfClass(LightningBolt.class,
                        new AABB(-9, -9, -9, 9, 9, 9)).stream().anyMatch(bolt -> bolt.getCause() == s.serverPlayer)),
                new Case(ModItems.EARTHSHAKER_CANNON.get(),
                        (s, target, by) -> by.getDeltaMovement().x > 0));
        for (Case c : cases) {
            Session s = Play.session();
            Play.hold(s, c.gun());
            Zombie target = Play.zombie(s, 0, 0.5, 5);
            // The bystander stands 1.5 blocks to the side of the target at the same distance, so
            // only area effects reach it.
            Zombie bystander = Play.zombie(s, 1.5, 0.5, 5);
            Play.shoot(s);
            assertTrue(target.getHealth() < 20.0f && c.landed().test(s, target, bystander), c.gun().getDescriptionId());
            // Only the Earthshaker hurts the bystander, leaving about 5 health; every other gun
            // leaves it at 20, within 0.5.
            assertEquals(c.gun() == ModItems.EARTHSHAKER_CANNON.get() ? 5.0f : 20.0f, bystander.getHealth(), 0.5f);
        }
    }

    @Test
    void reloadMovesAmmoFromTheInventoryIntoTheMagazine() {
        Session s = Play.session();
        ItemStack gun = Play.hold(s, ModItems.IRON_REVOLVER.get());
        // An empty magazine with 10 bullets in inventory slot 1. A sneaking use starts a reload
        // instead of firing.
        GunItem.setMagazineAmmo(gun, 0);
        s.give(new ItemStack(ModItems.BULLET_AMMO.get(), 10));
        s.setSneaking(true);

        assertEquals(InteractionResult.CONSUME, s.use());
        // The reload takes 28 ticks: after 27 the magazine is still empty, and the next tick fills
        // it.
        s.tick(27);
        assertEquals(0, GunItem.getMagazineAmmo(gun));
        s.tick(1);

        assertEquals(6, GunItem.getMagazineAmmo(gun));
        assertFalse(GunItem.isReloading(gun));
        // Filling 6 rounds leaves 10 - 6 = 4 bullets.
        assertEquals(4, s.serverPlayer.getInventory().getItem(1).getCount());
        assertEquals(InteractionResult.FAIL, s.use());
        assertEquals("Magazine full!", last(s));
    }

    @Test
    void anEmptyMagazineReloadsWhenFiredAndNeedsAmmoUnlessCreative() {
        Session s = Play.session();
        ItemStack gun = Play.hold(s, ModItems.IRON_REVOLVER.get());
        GunItem.setMagazineAmmo(gun, 0);
        s.sync();

        // With an empty magazine and no ammo, firing only reports the ammo it needs.
        Play.shoot(s);
        assertEquals("No ammo! Need: Bullet Ammo", last(s));

        // With 2 bullets, firing the empty gun starts a reload that loads just those 2.
        s.give(new ItemStack(ModItems.BULLET_AMMO.get(), 2));
        Play.shoot(s);
        assertTrue(GunItem.isReloading(gun));
        s.tick(28);
        assertEquals(2, GunItem.getMagazineAmmo(gun));

        // In creative mode a reload fills all 6 rounds, though the inventory holds no bullets.
        s.serverPlayer.getAbilities().instabuild = true;
        GunItem.setMagazineAmmo(gun, 0);
        s.setSneaking(true);
        s.use();
        s.tick(28);
        assertEquals(6, GunItem.getMagazineAmmo(gun));
    }

    private static String last(Session s) {
        // Expects at least one overlay message; with none, the index is -1 and get throws.
        return s.serverPlayer.overlayMessages.get(s.serverPlayer.overlayMessages.size() - 1).getString();
    }

    @Test
    void aimingZoomsAndDrawsTheScope() {
        // zoom is the field-of-view factor while aiming. centre and corner are the expected
        // colours at the middle (213, 120) and corner (2, 2) of the 427 x 240 frame.
        record Case(Item gun, AttachmentType scope, float zoom, int centre, int corner) {}
        for (Case c : List.of(
                new Case(ModItems.IRON_REVOLVER.get(), null, 0.9f, 0, 0),
                new Case(ModItems.BOLT_ACTION_SNIPER.get(), null, 0.15f, 0xFF000000, 0xFF000000),
                new Case(ModItems.PLASMA_RIFLE.get(), null, 0.8f, 0xFFFF2020, 0),
                new Case(ModItems.IRON_REVOLVER.get(), AttachmentType.SCOPE_4X, 0.25f, 0xFF000000, 0xFF000000))) {
            Session s = Play.session();
            ItemStack gun = Play.hold(s, c.gun());
            if (c.scope() != null) GunItem.setAttachment(gun, "scope", c.scope());
            s.sync();
            // Before aiming, the field of view is unchanged.
            assertEquals(1.0f, s.player.getFieldOfViewModifier());

            // Using the gun aims it, and the frame is painted with the mouse at 0,0.
            s.use();
            BufferedImage frame = s.paint(0, 0);

            assertEquals(c.zoom(), s.player.getFieldOfViewModifier(), 1.0e-6);
            assertEquals(c.centre(), frame.getRGB(213, 120), c.gun().getDescriptionId());
            assertEquals(c.corner(), frame.getRGB(2, 2));
        }
    }

    @Test
    void tooltipListsStatsAndAttachments() {
        ItemStack gun = new ItemStack(ModItems.IRON_REVOLVER.get());
        Play.session();
        // The magazine line reads 6/9: 6 loaded of an effective 6 × 1.5 = 9 with the Extended Mag.
        GunItem.setAttachment(gun, "magazine", AttachmentType.EXTENDED_MAG);

        assertEquals(List.of("Iron Revolver", "Damage: 12.0", "Magazine: 6/9", "Fire Rate: 1.7/s", "Headshot: x2.0",
                        "Attachments:", "  Extended Mag (+50% magazine, +15% reload time)", "Sneak + Right-click to reload"),
                Play.strings(gun.getTooltipLines(TooltipContext.EMPTY, null, TooltipFlag.NORMAL)));
    }

    @Test
    void gunKillsBuildAStreakThatDeathResets() {
        Session s = Play.session();
        Play.hold(s, ModItems.BOLT_ACTION_SNIPER.get());
        int messages = 0;
        for (int kill = 1; kill <= 5; kill++) {
            // Before the fourth kill, 100 explosion damage kills the player and health is
            // restored. The streak must start over from there.
            if (kill == 4) {
                s.serverPlayer.hurt(s.serverLevel.damageSources().explosion(null, null), 100.0f);
                s.serverPlayer.setHealth(20.0f);
            }
            Zombie zombie = Play.zombie(s, 0, 0.5, 5);
            Play.shoot(s);
            // 45 ticks pass between shots before checking the kill.
            s.tick(45);
            assertFalse(zombie.isAlive());
            if (kill == 3) {
                assertTrue(s.serverPlayer.hasEffect(MobEffects.SPEED));
                assertEquals("3x KILL STREAK — Speed I", last(s));
                // Counts overlay messages after the third-kill message, so any later streak
                // message would change the count.
                messages = s.serverPlayer.overlayMessages.size();
            }
        }
        // After the reset, kills 4 and 5 make a streak of only 2, which sends no message.
        assertEquals(messages, s.serverPlayer.overlayMessages.size(), "kills 4 and 5 start a new streak");
        assertFalse(s.serverPlayer.hasEffect(MobEffects.STRENGTH));
    }

    @Test
    void settingsChangeAmmoUseAndDamage(@TempDir Path gameDir) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/guncraft-common.toml"),
                "infiniteAmmo = true\ndamageMultiplier = 0.5\nheadshotMultiplier = 3.0\n");
        Session s = Play.session();
        try {
            // Reads the file written above: infinite ammo, half damage and a 3.0 headshot factor.
            Loader.loadConfig(gameDir);
            ItemStack gun = Play.hold(s, ModItems.RAPID_SMG.get());
            // Even with an empty magazine the gun fires under infinite ammo, and the magazine
            // stays at 0.
            GunItem.setMagazineAmmo(gun, 0);
            Zombie zombie = Play.zombie(s, 0, -0.19, 2);

            Play.shoot(s);

            assertEquals(0, GunItem.getMagazineAmmo(gun));
            // 5 × 0.5 × 1.8 × 3.0 = 13.5 damage, so 20 - 13.5 = 6.5. The config headshot factor
            // multiplies on top of the gun's own.
            assertEquals(20.0f - 5.0f * 0.5f * 1.8f * 3.0f, zombie.getHealth(), 1.0e-4);
        } finally {
            // Reloads config from a directory without the file; finally runs this even when an
            // assertion fails.
            Loader.loadConfig(gameDir.resolve("none"));
        }
    }

    @Test
    void aSavedBulletLoadsWithItsDamageHeadshotAndType() {
        Session s = Play.session();
        // Damage 4, frost type and a 2.5 headshot factor are saved, then loaded into a fresh
        // entity.
        BulletEntity saved = new BulletEntity(ModEntities.BULLET.get(), s.serverLevel, s.serverPlayer, 4.0f, BulletType.FROST, 2.5f);
        TagValueOutput output = TagValueOutput.createWithoutContext();
        saved.saveWithoutId(output);

        BulletEntity loaded = new BulletEntity(ModEntities.BULLET.get(), s.serverLevel);
        loaded.load(TagValueInput.create(output.buildResult()));
        // The loaded bullet starts at z = 1 and is fired along +z at speed 3 with no spread.
        loaded.setPos(0, 1.5, 1);
        loaded.shoot(0, 0, 1, 3.0f, 0.0f);
        s.serverLevel.addFreshEntity(loaded);
        Zombie zombie = Play.zombie(s, 0, -0.19, 2);
        s.tick(3);

        assertSame(BulletType.FROST, loaded.getBulletType());
        // A headshot with the loaded values does 4 × 2.5 = 10, leaving 10 health, and frost slows
        // the zombie.
        assertEquals(20.0f - 4.0f * 2.5f, zombie.getHealth(), 1.0e-4);
        assertTrue(zombie.hasEffect(MobEffects.SLOWNESS));
        assertNotEquals(saved, loaded);
    }
}
