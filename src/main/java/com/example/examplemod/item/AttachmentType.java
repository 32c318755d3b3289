/*
 * Acts as a fixed table of attachments. Each constant carries bonuses that are added to 1 to form
 * a multiplier, optional scope and bullet overrides, and a lazy supplier for its registered item.
 * The supplier means ModItems is only touched when getItem is called, not when the enum loads.
 * Constants with the same slot key compete for one slot on a gun. For example, the four scopes all
 * use "scope", so fitting one replaces another.
 */
package com.example.examplemod.item;

import com.example.examplemod.entity.BulletType;
import com.example.examplemod.init.ModItems;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

/**
 * Each constant is a fixed row passed by position, like GunType. GunItem stores the constant's name
 * under its slot key, so renaming one drops it from guns that carry it.
 */
public enum AttachmentType {
    /**
     * Columns: display name, stat description, slot key, damage, magazine, reload and inaccuracy
     * bonuses (added to a multiplier of 1), zoom override (0 for none), scope override, bullet
     * override, item.
     */
    RED_DOT_SCOPE("Red Dot Scope", "-15% spread, 1.25x zoom", "scope", 0.0f, 0.0f, 0.0f, -0.15f, 0.8f, ScopeType.REFLEX, null, () -> ModItems.RED_DOT_SCOPE.get()),
    /**
     * A zoom of 0.5 keeps half the field of view, which the description calls 2x; the red dot's
     * 0.8 gives 1/0.8 = 1.25x. Both use the REFLEX overlay.
     */
    SCOPE_2X("2x Scope", "-20% spread, 2x zoom", "scope", 0.0f, 0.0f, 0.0f, -0.2f, 0.5f, ScopeType.REFLEX, null, () -> ModItems.SCOPE_2X.get()),
    /**
     * From 4x up, scopes switch to the SNIPER overlay.
     */
    SCOPE_4X("4x Scope", "-30% spread, 4x zoom", "scope", 0.0f, 0.0f, 0.0f, -0.3f, 0.25f, ScopeType.SNIPER, null, () -> ModItems.SCOPE_4X.get()),
    SCOPE_8X("8x Scope", "-40% spread, 8x zoom", "scope", 0.0f, 0.0f, 0.0f, -0.4f, 0.125f, ScopeType.SNIPER, null, () -> ModItems.SCOPE_8X.get()),
    /**
     * Magazine 1 + 0.5 = 1.5x, and reload time 1 + 0.15 = 1.15x. Shares the "magazine" key with
     * RAPID_RELOAD, so a gun holds only one of the two.
     */
    EXTENDED_MAG("Extended Mag", "+50% magazine, +15% reload time", "magazine", 0.0f, 0.5f, 0.15f, 0.0f, 0.0f, null, null, () -> ModItems.EXTENDED_MAG.get()),
    /**
     * Damage 1 - 0.1 = 0.9x and inaccuracy 1 - 0.25 = 0.75x. Competes with RECOIL_STABILIZER for
     * the "barrel" slot.
     */
    SUPPRESSOR("Suppressor", "-25% spread, -10% damage", "barrel", -0.1f, 0.0f, 0.0f, -0.25f, 0.0f, null, null, () -> ModItems.SUPPRESSOR.get()),
    /**
     * Reload time 1 - 0.4 = 0.6x.
     */
    RAPID_RELOAD("Rapid Reload", "-40% reload time", "magazine", 0.0f, 0.0f, -0.4f, 0.0f, 0.0f, null, null, () -> ModItems.RAPID_RELOAD.get()),
    RECOIL_STABILIZER("Recoil Stabilizer", "-40% spread", "barrel", 0.0f, 0.0f, 0.0f, -0.4f, 0.0f, null, null, () -> ModItems.RECOIL_STABILIZER.get()),
    /**
     * The only "mod"-slot attachment: damage 1 + 0.25 = 1.25x.
     */
    DAMAGE_BOOST("Damage Boost", "+25% damage", "mod", 0.25f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, () -> ModItems.DAMAGE_BOOST.get()),
    /**
     * Changes no stats, only the bullet type. Shares the "elemental" key with LIGHTNING_MOD.
     */
    FIRE_MOD("Fire Mod", "Fire bullets", "elemental", 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, BulletType.FIRE, () -> ModItems.FIRE_MOD.get()),
    LIGHTNING_MOD("Lightning Mod", "Lightning bullets", "elemental", 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, BulletType.LIGHTNING, () -> ModItems.LIGHTNING_MOD.get());

    private final String displayName;
    private final String statDescription;
    private final String slotKey;
    private final float damageMultBonus;
    private final float magSizeMultBonus;
    private final float reloadMultBonus;
    private final float inaccuracyMultBonus;
    private final float zoomOverride;
    private final ScopeType scopeOverride;
    private final BulletType bulletOverride;
    private final Supplier<Item> item;

    /**
     * Values are stored as given, without checks.
     */
    AttachmentType(String displayName, String statDescription, String slotKey, float damageMultBonus, float magSizeMultBonus, float reloadMultBonus, float inaccuracyMultBonus, float zoomOverride, ScopeType scopeOverride, BulletType bulletOverride, Supplier<Item> item) {
        this.displayName = displayName;
        this.statDescription = statDescription;
        this.slotKey = slotKey;
        this.damageMultBonus = damageMultBonus;
        this.magSizeMultBonus = magSizeMultBonus;
        this.reloadMultBonus = reloadMultBonus;
        this.inaccuracyMultBonus = inaccuracyMultBonus;
        this.zoomOverride = zoomOverride;
        this.scopeOverride = scopeOverride;
        this.bulletOverride = bulletOverride;
        this.item = item;
    }

    public String getDisplayName() { return displayName; }
    public String getStatDescription() { return statDescription; }
    /** One of the five slot keys GunItem reads: scope, magazine, barrel, mod, elemental. */
    public String getSlotKey() { return slotKey; }
    public float getDamageMultBonus() { return damageMultBonus; }
    public float getMagSizeMultBonus() { return magSizeMultBonus; }
    public float getReloadMultBonus() { return reloadMultBonus; }
    public float getInaccuracyMultBonus() { return inaccuracyMultBonus; }
    /**
     * 0 means the attachment leaves zoom alone; every non-scope constant uses 0.
     */
    public float getZoomOverride() { return zoomOverride; }
    /**
     * Null for every attachment that does not set an overlay.
     */
    public ScopeType getScopeOverride() { return scopeOverride; }
    /**
     * Null unless the attachment changes the bullet type, as the two elemental mods do.
     */
    public BulletType getBulletOverride() { return bulletOverride; }
    /**
     * Looks the item up on each call. RegistryObject.get throws if items are not yet registered,
     * so this must not run before item registration.
     */
    public Item getItem() { return item.get(); }
}
