/*
 * Implements a magazine-fed gun whose per-stack state (rounds loaded, reload flag, reload tick
 * counter and attachments) lives in the stack's custom-data component under the guncraft_ keys.
 * use either starts holding the gun or, when sneaking or out of rounds, begins a reload through
 * tryStartReload; inventoryTick on the server then counts ticks until completeReload moves ammo
 * items from the inventory into the magazine. fireGun spends rounds and spawns one bullet entity
 * per pellet on the server, with particles, sound, recoil and durability loss, and applies view
 * kick on the client. Attachments stored per slot key feed the getEffective methods, which adjust
 * the gun type's base stats.
 */
package com.example.examplemod.item;

import com.example.examplemod.Config;
import com.example.examplemod.entity.BulletEntity;
import com.example.examplemod.entity.BulletType;
import com.example.examplemod.init.ModEntities;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class GunItem extends Item {

    /**
     * Base stats and ammo kind; every effective stat starts from these values, and attachments
     * only scale or override them.
     */
    private final GunType gunType;

    /**
     * Keys inside the custom-data tag; renaming one makes stacks saved under the old key read back
     * as their defaults.
     */
    private static final String TAG_MAG_AMMO = "guncraft_mag";
    private static final String TAG_RELOADING = "guncraft_reloading";
    private static final String TAG_RELOAD_TICK = "guncraft_reload_tick";
    private static final String TAG_ATTACHMENTS = "guncraft_attachments";

    /**
     * Slot keys scanned by all stat getters, the tooltip and hasAnyAttachment; a key outside this
     * list can be stored but has no effect. The order decides which attachment wins in the
     * first-match getters for zoom, scope and bullet type.
     */
    private static final String[] ALL_SLOT_KEYS = {"scope", "magazine", "barrel", "mod", "elemental"};

    public GunItem(GunType gunType, Item.Properties properties) {
        // Durability comes from the gun type; each server-side shot in fireGun removes one point.
        super(properties.durability(gunType.getDurability()));
        this.gunType = gunType;
    }

    /**
     * Right-click never fires by itself: it either begins a reload or starts the hold whose length
     * fireGun reads for the scope ramp. A reload in progress rejects the click outright.
     */
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (isReloading(stack)) return InteractionResult.FAIL;

        int magAmmo = getMagazineAmmo(stack);

        // Sneaking always routes to a reload attempt, even with rounds left or infinite ammo on;
        // tryStartReload rejects a full magazine.
        if (player.isShiftKeyDown()) {
            return tryStartReload(level, player, stack, magAmmo);
        }

        // With an empty magazine an automatic reload is tried first; since the effective size is
        // at least 1, the full-magazine check cannot reject it, so failure here means no matching
        // ammo item was found.
        if (magAmmo <= 0 && !Config.infiniteAmmo) {
            var reloadResult = tryStartReload(level, player, stack, magAmmo);
            if (reloadResult == InteractionResult.CONSUME) return reloadResult;
            if (!level.isClientSide()) {
                player.sendOverlayMessage(
                        Component.literal("Magazine empty! Sneak + right-click to reload")
                                .withStyle(ChatFormatting.RED));
            }
            return InteractionResult.FAIL;
        }

        // Begins holding the item for up to getUseDuration ticks.
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    /**
     * Checks run in order: magazine already full, then, outside creative mode, no ammo item in the
     * inventory. Only presence is checked here; items are taken in completeReload, so ammo dropped
     * meanwhile yields a partial or empty refill.
     */
    private InteractionResult tryStartReload(Level level, Player player, ItemStack stack, int magAmmo) {
        if (magAmmo >= getEffectiveMagazineSize(stack)) {
            if (!level.isClientSide()) {
                player.sendOverlayMessage(
                        Component.literal("Magazine full!").withStyle(ChatFormatting.YELLOW));
            }
            return InteractionResult.FAIL;
        }

        if (!player.getAbilities().instabuild) {
            int ammoSlot = findAmmoSlot(player);
            if (ammoSlot == -1) {
                if (!level.isClientSide()) {
                    player.sendOverlayMessage(
                            Component.literal("No ammo! Need: ")
                                    .append(Component.translatable(gunType.getAmmoType().getAmmoItem().getDescriptionId()))
                                    .withStyle(ChatFormatting.RED));
                }
                return InteractionResult.FAIL;
            }
        }

        if (!level.isClientSide()) {
            setReloading(stack, true);
            // Progress restarts at 0 so a leftover counter cannot shorten this reload.
            setReloadProgress(stack, 0);
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.IRON_DOOR_OPEN, SoundSource.PLAYERS, 0.5f, 1.5f);
            player.sendOverlayMessage(
                    Component.literal("Reloading...").withStyle(ChatFormatting.YELLOW));
        }
        // Both sides add a cooldown as long as the effective reload, which also makes fireGun's
        // cooldown check refuse shots during the reload.
        player.getCooldowns().addCooldown(stack, getEffectiveReloadTicks(stack));
        return InteractionResult.CONSUME;
    }

    /**
     * Runs on the server while the stack is in an entity's inventory; only players reload. The
     * threshold is recomputed every tick, so changing attachments mid-reload moves the finish
     * point; with 40 reload ticks the reload completes on the 40th tick after it began.
     */
    @Override
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, @Nullable EquipmentSlot slot) {
        if (!(entity instanceof Player player)) return;
        if (isReloading(stack)) {
            int progress = getReloadProgress(stack) + 1;
            setReloadProgress(stack, progress);
            if (progress >= getEffectiveReloadTicks(stack)) {
                completeReload(player, stack);
            }
        }
    }

    /**
     * Tops the magazine up to the effective size. Example: size 30 with 12 loaded needs 18; with
     * ammo stacks of 10 then 64 in slot order, 10 and then 8 are taken and the magazine reads 30.
     * Too little ammo gives a partial fill; if the size has shrunk below the loaded count, needed
     * is negative, nothing is taken and the count is kept.
     */
    private void completeReload(Player player, ItemStack stack) {
        int currentMag = getMagazineAmmo(stack);
        int effectiveMagSize = getEffectiveMagazineSize(stack);
        int needed = effectiveMagSize - currentMag;

        if (!player.getAbilities().instabuild) {
            int taken = 0;
            // Scans inventory slots in index order, draining several stacks if needed, and stops
            // as soon as taken reaches needed.
            for (int i = 0; i < player.getInventory().getContainerSize() && taken < needed; i++) {
                ItemStack invStack = player.getInventory().getItem(i);
                if (invStack.is(gunType.getAmmoType().getAmmoItem())) {
                    int canTake = Math.min(invStack.getCount(), needed - taken);
                    invStack.shrink(canTake);
                    taken += canTake;
                }
            }
            setMagazineAmmo(stack, currentMag + taken);
        } else {
            // Creative players fill to capacity without consuming items.
            setMagazineAmmo(stack, effectiveMagSize);
        }

        // Clearing the flag here is what lets use and fireGun act again.
        setReloading(stack, false);
        setReloadProgress(stack, 0);
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.IRON_DOOR_CLOSE, SoundSource.PLAYERS, 0.5f, 1.8f);
    }

    /**
     * Nothing happens on release; shots go through fireGun, not through the end of the hold.
     */
    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        return true;
    }

    /**
     * Fires one shot; returns true only when the shot went off and the cooldown started, and false
     * while reloading, cooling down or empty.
     */
    public boolean fireGun(Level level, Player player, ItemStack stack) {
        if (isReloading(stack)) return false;
        if (player.getCooldowns().isOnCooldown(stack)) return false;

        int magAmmo = getMagazineAmmo(stack);

        // An empty magazine triggers a reload attempt on the server only and returns without
        // adding a fire cooldown.
        if (magAmmo <= 0 && !Config.infiniteAmmo) {
            if (!level.isClientSide()) tryStartReload(level, player, stack, magAmmo);
            return false;
        }

        // Creative and infinite-ammo modes skip the deduction. setMagazineAmmo clamps at 0, so a
        // gun spending 3 rounds per shot with 1 left still fires and ends at 0.
        if (!player.getAbilities().instabuild && !Config.infiniteAmmo) {
            setMagazineAmmo(stack, magAmmo - gunType.getAmmoPerShot());
        }

        if (level instanceof ServerLevel serverLevel) {
            // Scope effect: starts weak, ramps to full over ~8 ticks while holding right-click
            float scopeProgress = player.isUsingItem()
                    ? Math.min(player.getTicksUsingItem() / 8.0f, 1.0f)
                    : 0.0f;
            // The hold cuts spread by up to 80%: after 4 ticks scopeProgress is 0.5, the factor is
            // 0.6 and a base inaccuracy of 2.0 becomes 1.2; from 8 ticks on it becomes 0.4.
            float adjustedInaccuracy = getEffectiveInaccuracy(stack)
                    * (1.0f - scopeProgress * 0.8f);

            float effectiveDamage = getEffectiveDamage(stack);
            BulletType effectiveBulletType = getEffectiveBulletType(stack);

            // One entity per pellet, each carrying the full effective damage and its own random
            // spread from shootFromRotation.
            for (int i = 0; i < gunType.getPelletCount(); i++) {
                BulletEntity bullet = new BulletEntity(
                        ModEntities.BULLET.get(), level, player,
                        effectiveDamage, effectiveBulletType,
                        gunType.getHeadshotMultiplier()
                );
                bullet.shootFromRotation(player, player.getXRot(), player.getYRot(),
                        0.0f, gunType.getVelocity(), adjustedInaccuracy);
                level.addFreshEntity(bullet);
            }

            // Sound: slight random pitch variation
            float pitch = 0.95f + level.getRandom().nextFloat() * 0.1f;
            // Pitch lies between 0.95 and 1.05.
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    gunType.getShootSound(), SoundSource.PLAYERS, 1.0f, pitch);

            // Particle effects
            spawnMuzzleFlash(serverLevel, player, effectiveBulletType);
            spawnShellCasing(serverLevel, player);

            // Recoil pushback, scaled by damage
            float recoilStrength = Math.min(effectiveDamage * 0.003f, 0.08f);
            // Recoil strength is 0.003 per point of effective damage, capped at 0.08 from about
            // 26.7 damage up; 10 damage gives 0.03. The push is opposite the horizontal look
            // direction with a small fixed upward lift.
            Vec3 lookDir = player.getLookAngle();
            player.push(-lookDir.x * recoilStrength, 0.005, -lookDir.z * recoilStrength);

            // Durability drops by one per shot, not per pellet, and only on the server.
            stack.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
        }

        // Client-side visual recoil — scaled by gun damage and inaccuracy
        if (level.isClientSide()) {
            // Uses base gun-type stats, so attachments do not change the kick. Example: inaccuracy
            // 1.0 and damage 10 give 0.6 + 0.5 + 0.4 = 1.5 degrees; the damage term stops growing
            // at 1.5 from damage 37.5. Subtracting from the pitch tilts the view upward.
            float kick = 0.6f + gunType.getInaccuracy() * 0.5f + Math.min(gunType.getDamage() * 0.04f, 1.5f);
            player.setXRot(player.getXRot() - kick);
        }

        // The fire-rate cooldown uses the base cooldown ticks on both sides and is not affected by
        // attachments.
        player.getCooldowns().addCooldown(stack, gunType.getCooldownTicks());
        return true;
    }

    /**
     * Places particles 1.5 blocks along the look direction from the eyes, 0.1 lower. At yaw 0 and
     * pitch 0 the direction is (0, 0, 1), so the flash appears 1.5 blocks toward +Z.
     */
    private void spawnMuzzleFlash(ServerLevel serverLevel, Player player, BulletType bulletType) {
        // Calculate muzzle position in front of the player
        double yawRad = Math.toRadians(player.getYRot());
        double pitchRad = Math.toRadians(player.getXRot());
        double dx = -Math.sin(yawRad) * Math.cos(pitchRad);
        double dy = -Math.sin(pitchRad);
        double dz = Math.cos(yawRad) * Math.cos(pitchRad);

        double muzzleX = player.getX() + dx * 1.5;
        double muzzleY = player.getEyeY() + dy * 1.5 - 0.1;
        double muzzleZ = player.getZ() + dz * 1.5;

        // Each case sends a main and a secondary burst; arguments after the position are count,
        // spread per axis and speed. The default branch covers NORMAL and any type without its own
        // case.
        switch (bulletType) {
            case FIRE -> {
                serverLevel.sendParticles(ParticleTypes.FLAME,
                        muzzleX, muzzleY, muzzleZ, 8, 0.1, 0.1, 0.1, 0.08);
                serverLevel.sendParticles(ParticleTypes.SMOKE,
                        muzzleX, muzzleY, muzzleZ, 4, 0.05, 0.05, 0.05, 0.03);
            }
            case FROST -> {
                serverLevel.sendParticles(ParticleTypes.SNOWFLAKE,
                        muzzleX, muzzleY, muzzleZ, 8, 0.1, 0.1, 0.1, 0.06);
                serverLevel.sendParticles(ParticleTypes.ITEM_SNOWBALL,
                        muzzleX, muzzleY, muzzleZ, 4, 0.05, 0.05, 0.05, 0.02);
            }
            case VOID -> {
                serverLevel.sendParticles(ParticleTypes.PORTAL,
                        muzzleX, muzzleY, muzzleZ, 10, 0.1, 0.1, 0.1, 0.5);
                serverLevel.sendParticles(ParticleTypes.REVERSE_PORTAL,
                        muzzleX, muzzleY, muzzleZ, 5, 0.05, 0.05, 0.05, 0.2);
            }
            case LIGHTNING -> {
                serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                        muzzleX, muzzleY, muzzleZ, 8, 0.1, 0.1, 0.1, 0.1);
                serverLevel.sendParticles(ParticleTypes.WAX_ON,
                        muzzleX, muzzleY, muzzleZ, 4, 0.05, 0.05, 0.05, 0.05);
            }
            case PLASMA -> {
                serverLevel.sendParticles(ParticleTypes.END_ROD,
                        muzzleX, muzzleY, muzzleZ, 6, 0.08, 0.08, 0.08, 0.05);
                serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
                        muzzleX, muzzleY, muzzleZ, 4, 0.05, 0.05, 0.05, 0.02);
            }
            case EARTH -> {
                serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE,
                        muzzleX, muzzleY, muzzleZ, 8, 0.15, 0.15, 0.15, 0.04);
                serverLevel.sendParticles(ParticleTypes.CLOUD,
                        muzzleX, muzzleY, muzzleZ, 6, 0.1, 0.1, 0.1, 0.06);
            }
            default -> {
                // NORMAL bullets — small muzzle flash
                serverLevel.sendParticles(ParticleTypes.FLAME,
                        muzzleX, muzzleY, muzzleZ, 4, 0.05, 0.05, 0.05, 0.06);
                serverLevel.sendParticles(ParticleTypes.SMOKE,
                        muzzleX, muzzleY, muzzleZ, 6, 0.08, 0.08, 0.08, 0.02);
            }
        }
    }

    private void spawnShellCasing(ServerLevel serverLevel, Player player) {
        // Spawn shell casing particles to the right of the player
        double yawRad = Math.toRadians(player.getYRot() + 90); // Right side
        // Adding 90 degrees to yaw turns the look direction a quarter turn to the right, giving
        // (-1, 0, 0) at yaw 0; two crit particles appear 0.5 blocks that way and 0.2 below the
        // eyes.
        double rightX = -Math.sin(yawRad);
        double rightZ = Math.cos(yawRad);

        double casingX = player.getX() + rightX * 0.5;
        double casingY = player.getEyeY() - 0.2;
        double casingZ = player.getZ() + rightZ * 0.5;

        serverLevel.sendParticles(ParticleTypes.CRIT,
                casingX, casingY, casingZ, 2,
                rightX * 0.1, 0.15, rightZ * 0.1, 0.1);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 72000 ticks is an hour at 20 ticks per second, so the hold lasts as long as the button
        // is held and getTicksUsingItem keeps counting for the scope ramp.
        return 72000;
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        // Shows the bow-drawing pose while held.
        return ItemUseAnimation.BOW;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay,
                                Consumer<Component> tooltipAdder, TooltipFlag flag) {
        float effDmg = getEffectiveDamage(stack);
        int effMag = getEffectiveMagazineSize(stack);

        // Green only when effective damage exceeds the base value, through attachments or the
        // config multiplier; equal or lower shows red. Fire rate below is shots per second from
        // the base cooldown, so 5 ticks gives 4.0/s.
        tooltipAdder.accept(Component.literal("Damage: " + String.format("%.1f", effDmg))
                .withStyle(effDmg > gunType.getDamage() ? ChatFormatting.GREEN : ChatFormatting.RED));
        tooltipAdder.accept(Component.literal("Magazine: " + getMagazineAmmo(stack) + "/" + effMag)
                .withStyle(ChatFormatting.YELLOW));
        tooltipAdder.accept(Component.literal("Fire Rate: "
                        + String.format("%.1f", 20.0f / gunType.getCooldownTicks()) + "/s")
                .withStyle(ChatFormatting.GREEN));

        if (gunType.getHeadshotMultiplier() > 1.0f) {
            tooltipAdder.accept(Component.literal("Headshot: x" + gunType.getHeadshotMultiplier())
                    .withStyle(ChatFormatting.GOLD));
        }

        // The Attachments header is printed once, before the first filled slot, and skipped when
        // no slot is filled.
        boolean hasAny = false;
        for (String slot : ALL_SLOT_KEYS) {
            AttachmentType att = getAttachment(stack, slot);
            if (att != null) {
                if (!hasAny) {
                    tooltipAdder.accept(Component.literal("Attachments:")
                            .withStyle(ChatFormatting.AQUA));
                    hasAny = true;
                }
                tooltipAdder.accept(Component.literal("  " + att.getDisplayName()
                                + " (" + att.getStatDescription() + ")")
                        .withStyle(ChatFormatting.DARK_AQUA));
            }
        }

        tooltipAdder.accept(Component.literal("Sneak + Right-click to reload")
                .withStyle(ChatFormatting.GRAY));
    }

    /**
     * Returns the first inventory index holding the gun's ammo item, or -1; tryStartReload uses it
     * only as a presence check.
     */
    private int findAmmoSlot(Player player) {
        Item requiredAmmo = gunType.getAmmoType().getAmmoItem();
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack invStack = player.getInventory().getItem(i);
            if (invStack.is(requiredAmmo) && invStack.getCount() > 0) return i;
        }
        return -1;
    }

    public GunType getGunType() { return gunType; }

    // ============ ATTACHMENT NBT ============

    @Nullable
    public static AttachmentType getAttachment(ItemStack stack, String slotKey) {
        // Reads from a copy of the custom data. A missing slot, an empty string or a name not in
        // AttachmentType all read as no attachment.
        var data = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag root = data.copyTag();
        CompoundTag attachments = root.getCompoundOrEmpty(TAG_ATTACHMENTS);
        String name = attachments.getStringOr(slotKey, "");
        if (name.isEmpty()) return null;
        try {
            return AttachmentType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static void setAttachment(ItemStack stack, String slotKey, AttachmentType type) {
        // Copy, change, write back: the attachments compound is created if absent, and an existing
        // attachment in the slot is replaced.
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, existing -> {
            CompoundTag root = existing.copyTag();
            CompoundTag attachments = root.getCompoundOrEmpty(TAG_ATTACHMENTS);
            attachments.putString(slotKey, type.name());
            root.put(TAG_ATTACHMENTS, attachments);
            return CustomData.of(root);
        });
    }

    public static void removeAttachment(ItemStack stack, String slotKey) {
        // Removing a missing key changes nothing but still writes the possibly empty attachments
        // compound back.
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, existing -> {
            CompoundTag root = existing.copyTag();
            CompoundTag attachments = root.getCompoundOrEmpty(TAG_ATTACHMENTS);
            attachments.remove(slotKey);
            root.put(TAG_ATTACHMENTS, attachments);
            return CustomData.of(root);
        });
    }

    public static boolean hasAnyAttachment(ItemStack stack) {
        // Checks only the keys in ALL_SLOT_KEYS.
        for (String slot : ALL_SLOT_KEYS) {
            if (getAttachment(stack, slot) != null) return true;
        }
        return false;
    }

    // ============ STAT MODIFIERS ============

    public float getEffectiveDamage(ItemStack stack) {
        // Bonuses add to one multiplier rather than compounding: base 8 with bonuses 0.25 and 0.1
        // gives 8 × 1.35 = 10.8, then times the config damage multiplier.
        float mult = 1.0f;
        for (String slot : ALL_SLOT_KEYS) {
            AttachmentType att = getAttachment(stack, slot);
            if (att != null) mult += att.getDamageMultBonus();
        }
        return gunType.getDamage() * mult * (float) Config.damageMultiplier;
    }

    public int getEffectiveMagazineSize(ItemStack stack) {
        // Rounded and floored at 1; base 30 with a 0.5 bonus gives 45.
        float mult = 1.0f;
        for (String slot : ALL_SLOT_KEYS) {
            AttachmentType att = getAttachment(stack, slot);
            if (att != null) mult += att.getMagSizeMultBonus();
        }
        return Math.max(1, Math.round(gunType.getMagazineSize() * mult));
    }

    public int getEffectiveReloadTicks(ItemStack stack) {
        // Negative bonuses shorten reloads; the result is rounded with a floor of 5 ticks, so base
        // 40 with -0.3 gives 28.
        float mult = 1.0f;
        for (String slot : ALL_SLOT_KEYS) {
            AttachmentType att = getAttachment(stack, slot);
            if (att != null) mult += att.getReloadMultBonus();
        }
        return Math.max(5, Math.round(gunType.getReloadTicks() * mult));
    }

    public float getEffectiveInaccuracy(ItemStack stack) {
        // Clamped at 0 so large negative bonuses cannot give a negative spread.
        float mult = 1.0f;
        for (String slot : ALL_SLOT_KEYS) {
            AttachmentType att = getAttachment(stack, slot);
            if (att != null) mult += att.getInaccuracyMultBonus();
        }
        return Math.max(0.0f, gunType.getInaccuracy() * mult);
    }

    public float getEffectiveZoom(ItemStack stack) {
        // The first attachment in slot order with a positive zoom override wins; otherwise the gun
        // type's zoom factor applies.
        for (String slot : ALL_SLOT_KEYS) {
            AttachmentType att = getAttachment(stack, slot);
            if (att != null && att.getZoomOverride() > 0.0f) {
                return att.getZoomOverride();
            }
        }
        return gunType.getZoomFactor();
    }

    /**
     * The first non-null scope override in slot order wins; otherwise the gun type's own scope
     * applies.
     */
    public ScopeType getEffectiveScope(ItemStack stack) {
        // Scope slot override
        for (String slot : ALL_SLOT_KEYS) {
            AttachmentType att = getAttachment(stack, slot);
            if (att != null && att.getScopeOverride() != null) {
                return att.getScopeOverride();
            }
        }
        return gunType.getScopeType();
    }

    public BulletType getEffectiveBulletType(ItemStack stack) {
        // Built-in elemental types take precedence
        if (gunType.getBulletType() != BulletType.NORMAL) {
            return gunType.getBulletType();
        }
        // Only guns whose built-in type is NORMAL reach here; the first bullet override in slot
        // order applies.
        for (String slot : ALL_SLOT_KEYS) {
            AttachmentType att = getAttachment(stack, slot);
            if (att != null && att.getBulletOverride() != null) {
                return att.getBulletOverride();
            }
        }
        return BulletType.NORMAL;
    }

    // ============ AMMO NBT ============

    public static int getMagazineAmmo(ItemStack stack) {
        // A missing tag reads as -1, meaning a fresh stack, and returns a full magazine, e.g. 12
        // for a 12-round gun before any write; setMagazineAmmo never stores -1 since it clamps at
        // 0. A non-gun stack reads 0.
        var data = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        return data.copyTag().getIntOr(TAG_MAG_AMMO, -1) == -1
                ? (stack.getItem() instanceof GunItem gun ? gun.gunType.getMagazineSize() : 0)
                : data.copyTag().getIntOr(TAG_MAG_AMMO, 0);
    }

    public static void setMagazineAmmo(ItemStack stack, int ammo) {
        // Keeps the other custom-data keys and clamps negatives to 0.
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, existing -> {
            CompoundTag tag = existing.copyTag();
            tag.putInt(TAG_MAG_AMMO, Math.max(0, ammo));
            return CustomData.of(tag);
        });
    }

    public static boolean isReloading(ItemStack stack) {
        // An absent flag means not reloading.
        var data = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        return data.copyTag().getBooleanOr(TAG_RELOADING, false);
    }

    public static void setReloading(ItemStack stack, boolean reloading) {
        // Stores the flag alongside the other custom-data keys.
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, existing -> {
            CompoundTag tag = existing.copyTag();
            tag.putBoolean(TAG_RELOADING, reloading);
            return CustomData.of(tag);
        });
    }

    public static int getReloadProgress(ItemStack stack) {
        // Ticks elapsed in the current reload; 0 when absent.
        var data = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        return data.copyTag().getIntOr(TAG_RELOAD_TICK, 0);
    }

    public static void setReloadProgress(ItemStack stack, int ticks) {
        // Stored without clamping; written by tryStartReload, inventoryTick and completeReload.
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, existing -> {
            CompoundTag tag = existing.copyTag();
            tag.putInt(TAG_RELOAD_TICK, ticks);
            return CustomData.of(tag);
        });
    }
}
