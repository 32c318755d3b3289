/*
 * Creates every item of the mod as a lazily built entry in one Forge deferred register, each tied
 * to a registry name and a matching Item.Properties id. Guns, crates, grenades, medical items,
 * attachments, the blueprint, the knife and the grappling hook use their own Item subclasses, set
 * up through enum constants, a flag or properties. Ammo, crafting materials and the four armour
 * pieces are plain Item instances shaped only by their properties. The knife's durability(350)
 * also caps its stack at one, since Item.Properties.durability sets both the maximum damage and
 * the stack size. The fields are read by the creative tab and yield their items only after ITEMS
 * is registered on the mod event bus and the item registry event has fired.
 */
package com.example.examplemod.init;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.item.AmmoCrateItem;
import com.example.examplemod.item.AmmoType;
import com.example.examplemod.item.AttachmentItem;
import com.example.examplemod.item.AttachmentType;
import com.example.examplemod.item.BandageItem;
import com.example.examplemod.item.BlueprintItem;
import com.example.examplemod.item.CombatArmor;
import com.example.examplemod.item.GrapplingHookItem;
import com.example.examplemod.item.GrenadeItem;
import com.example.examplemod.item.GunItem;
import com.example.examplemod.item.GunType;
import com.example.examplemod.item.MedkitItem;
import com.example.examplemod.item.TacticalKnifeItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers all items for the mod.
 */
public class ModItems {

        /**
         * Must stay the first static field. Java runs static initialisers in declaration order,
         * and every field below calls ITEMS.register, which would hit a null ITEMS if this were
         * declared later. register rejects a name already used in this register, so each string
         * must be unique.
         */
        public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS,
                        ExampleMod.MODID);

        // Guns
        public static final RegistryObject<Item> IRON_REVOLVER = ITEMS.register("iron_revolver",
                        () -> new GunItem(GunType.IRON_REVOLVER,
                                        new Item.Properties().setId(ITEMS
                                                        .key("iron_revolver"))));

        /**
         * The string passed to register and to ITEMS.key must be the same. The key becomes the
         * Properties id, which the Item constructor needs, and a different string would give the
         * item an id other than the entry it is stored under.
         */
        public static final RegistryObject<Item> COMBAT_SHOTGUN = ITEMS.register("combat_shotgun",
                        () -> new GunItem(GunType.COMBAT_SHOTGUN,
                                        new Item.Properties().setId(ITEMS
                                                        .key("combat_shotgun"))));

        /**
         * Gun properties set no stacksTo, so the stack limit is the Properties default unless
         * GunItem changes it.
         */
        public static final RegistryObject<Item> BOLT_ACTION_SNIPER = ITEMS.register("bolt_action_sniper",
                        () -> new GunItem(GunType.BOLT_ACTION_SNIPER,
                                        new Item.Properties().setId(ITEMS
                                                        .key("bolt_action_sniper"))));

        /**
         * All gun entries share GunItem and otherwise identical properties, so the GunType
         * constant is the only thing that tells one gun from another at this level.
         */
        public static final RegistryObject<Item> RAPID_SMG = ITEMS.register("rapid_smg",
                        () -> new GunItem(GunType.RAPID_SMG,
                                        new Item.Properties().setId(ITEMS
                                                        .key("rapid_smg"))));

        /**
         * The supplier lambda runs only when the item registry fires, so no GunItem is constructed
         * when this class loads; GunType must be usable by then.
         */
        public static final RegistryObject<Item> DRAGONFYRE_BLASTER = ITEMS.register("dragonfyre_blaster",
                        () -> new GunItem(GunType.DRAGONFYRE_BLASTER,
                                        new Item.Properties()
                                                        .setId(ITEMS.key("dragonfyre_blaster"))));

        /**
         * Same pattern as the guns above: a new gun needs a GunType constant, a register name and
         * a matching key.
         */
        public static final RegistryObject<Item> FROSTBITE_CANNON = ITEMS.register("frostbite_cannon",
                        () -> new GunItem(GunType.FROSTBITE_CANNON,
                                        new Item.Properties()
                                                        .setId(ITEMS.key("frostbite_cannon"))));

        /**
         * Wrapping the key call inside the lambda keeps ITEMS.key evaluated at registration time,
         * alongside the item itself.
         */
        public static final RegistryObject<Item> VOID_REAPER = ITEMS.register("void_reaper",
                        () -> new GunItem(GunType.VOID_REAPER,
                                        new Item.Properties().setId(ITEMS
                                                        .key("void_reaper"))));

        /**
         * This is the last gun in this block; four more guns are registered further down under the
         * same register.
         */
        public static final RegistryObject<Item> THUNDERLORDS_ARC = ITEMS.register("thunderlords_arc",
                        () -> new GunItem(GunType.THUNDERLORDS_ARC,
                                        new Item.Properties()
                                                        .setId(ITEMS.key("thunderlords_arc"))));

        // Ammo items
        public static final RegistryObject<Item> BULLET_AMMO = ITEMS.register("bullet_ammo",
                        () -> new Item(new Item.Properties().setId(ITEMS.key("bullet_ammo"))
                                        .stacksTo(64)));

        /**
         * Ammo items are plain Items that differ only in name and stack limit: 64 for bullets, 32
         * here.
         */
        public static final RegistryObject<Item> SHELL_AMMO = ITEMS.register("shell_ammo",
                        () -> new Item(new Item.Properties().setId(ITEMS.key("shell_ammo"))
                                        .stacksTo(32)));

        /**
         * Stacks to 32, like shells; nothing on the item links it to AmmoType, which only the
         * crates receive.
         */
        public static final RegistryObject<Item> BLAZE_CHARGE_AMMO = ITEMS.register("blaze_charge_ammo",
                        () -> new Item(new Item.Properties()
                                        .setId(ITEMS.key("blaze_charge_ammo")).stacksTo(32)));

        /**
         * Also 32 per stack.
         */
        public static final RegistryObject<Item> FROST_SHARD_AMMO = ITEMS.register("frost_shard_ammo",
                        () -> new Item(new Item.Properties()
                                        .setId(ITEMS.key("frost_shard_ammo")).stacksTo(32)));

        /**
         * Stack limit drops to 16 for this and the thunder crystal ammo.
         */
        public static final RegistryObject<Item> VOID_PEARL_AMMO = ITEMS.register("void_pearl_ammo",
                        () -> new Item(new Item.Properties()
                                        .setId(ITEMS.key("void_pearl_ammo")).stacksTo(16)));

        /**
         * 16 per stack, half the shell limit.
         */
        public static final RegistryObject<Item> THUNDER_CRYSTAL_AMMO = ITEMS.register("thunder_crystal_ammo",
                        () -> new Item(new Item.Properties()
                                        .setId(ITEMS.key("thunder_crystal_ammo")).stacksTo(16)));

        // Ammo crates
        public static final RegistryObject<Item> BULLET_CRATE = ITEMS.register("bullet_crate",
                        () -> new AmmoCrateItem(AmmoType.BULLET, 32,
                                        new Item.Properties()
                                                        .setId(ITEMS.key("bullet_crate")).stacksTo(16)));

        /**
         * Each crate gets an AmmoType constant, an int and a stack limit of 16. It receives the
         * enum rather than the ammo RegistryObject above, so renaming an ammo field does not touch
         * the crates. The int is 32 for bullets, 16 here, 8 for void and thunder, and 4 for gaia
         * core.
         */
        public static final RegistryObject<Item> SHELL_CRATE = ITEMS.register("shell_crate",
                        () -> new AmmoCrateItem(AmmoType.SHELL, 16,
                                        new Item.Properties()
                                                        .setId(ITEMS.key("shell_crate")).stacksTo(16)));

        /**
         * Same int of 16 as the shell crate.
         */
        public static final RegistryObject<Item> BLAZE_CHARGE_CRATE = ITEMS.register("blaze_charge_crate",
                        () -> new AmmoCrateItem(AmmoType.BLAZE_CHARGE, 16,
                                        new Item.Properties()
                                                        .setId(ITEMS.key("blaze_charge_crate")).stacksTo(16)));

        /**
         * Also 16, with the crate itself capped at 16 per stack.
         */
        public static final RegistryObject<Item> FROST_SHARD_CRATE = ITEMS.register("frost_shard_crate",
                        () -> new AmmoCrateItem(AmmoType.FROST_SHARD, 16,
                                        new Item.Properties()
                                                        .setId(ITEMS.key("frost_shard_crate")).stacksTo(16)));

        /**
         * The int drops to 8, matching the lower ammo stack limit of 16 for this type.
         */
        public static final RegistryObject<Item> VOID_PEARL_CRATE = ITEMS.register("void_pearl_crate",
                        () -> new AmmoCrateItem(AmmoType.VOID_PEARL, 8,
                                        new Item.Properties()
                                                        .setId(ITEMS.key("void_pearl_crate")).stacksTo(16)));

        /**
         * 8 as well, paired with THUNDER_CRYSTAL in the enum.
         */
        public static final RegistryObject<Item> THUNDER_CRYSTAL_CRATE = ITEMS.register("thunder_crystal_crate",
                        () -> new AmmoCrateItem(AmmoType.THUNDER_CRYSTAL, 8,
                                        new Item.Properties()
                                                        .setId(ITEMS.key("thunder_crystal_crate")).stacksTo(16)));

        // Grenades
        public static final RegistryObject<Item> GRENADE = ITEMS.register("grenade",
                        () -> new GrenadeItem(false, new Item.Properties()
                                        .setId(ITEMS.key("grenade")).stacksTo(16)));

        /**
         * Only this entry passes true to GrenadeItem, and the plain grenade above passes false, so
         * the boolean alone separates the two. Both stack to 16.
         */
        public static final RegistryObject<Item> SMOKE_GRENADE = ITEMS.register("smoke_grenade",
                        () -> new GrenadeItem(true, new Item.Properties()
                                        .setId(ITEMS.key("smoke_grenade")).stacksTo(16)));

        // Medical items
        public static final RegistryObject<Item> MEDKIT = ITEMS.register("medkit",
                        () -> new MedkitItem(new Item.Properties().setId(ITEMS.key("medkit"))
                                        .stacksTo(8)));

        /**
         * Bandage and medkit use separate item classes. The bandage stacks to 16, twice the
         * medkit's limit of 8.
         */
        public static final RegistryObject<Item> BANDAGE = ITEMS.register("bandage",
                        () -> new BandageItem(new Item.Properties().setId(ITEMS.key("bandage"))
                                        .stacksTo(16)));

        // Melee weapons
        public static final RegistryObject<Item> TACTICAL_KNIFE = ITEMS.register("tactical_knife",
                        () -> new TacticalKnifeItem(new Item.Properties().setId(ITEMS.key("tactical_knife"))
                                        .durability(350)
                                        .attributes(TacticalKnifeItem.createKnifeAttributes())));

        // Crafting materials
        public static final RegistryObject<Item> METAL_PARTS = ITEMS.register("metal_parts",
                        () -> new Item(new Item.Properties()
                                        .setId(ITEMS.key("metal_parts")).stacksTo(64)));

        /**
         * Crafting materials are plain Items with default behaviour, stacking to 64 like bullet
         * ammo.
         */
        public static final RegistryObject<Item> ENERGY_CORE = ITEMS.register("energy_core",
                        () -> new Item(new Item.Properties()
                                        .setId(ITEMS.key("energy_core")).stacksTo(64)));

        // Blueprint items
        public static final RegistryObject<Item> WEAPON_BLUEPRINT = ITEMS.register("weapon_blueprint",
                        () -> new BlueprintItem(new Item.Properties()
                                        .setId(ITEMS.key("weapon_blueprint")).stacksTo(1)));

        // Attachment items
        public static final RegistryObject<Item> RED_DOT_SCOPE = ITEMS.register("red_dot_scope",
                        () -> new AttachmentItem(AttachmentType.RED_DOT_SCOPE,
                                        new Item.Properties()
                                                        .setId(ITEMS.key("red_dot_scope")).stacksTo(1)));

        /**
         * Attachments share AttachmentItem and stack to one, so every copy is its own ItemStack.
         * The AttachmentType constant is the only difference between entries.
         */
        public static final RegistryObject<Item> SCOPE_2X = ITEMS.register("scope_2x",
                        () -> new AttachmentItem(AttachmentType.SCOPE_2X,
                                        new Item.Properties().setId(ITEMS.key("scope_2x"))
                                                        .stacksTo(1)));

        /**
         * Identical to SCOPE_2X apart from the constant.
         */
        public static final RegistryObject<Item> SCOPE_4X = ITEMS.register("scope_4x",
                        () -> new AttachmentItem(AttachmentType.SCOPE_4X,
                                        new Item.Properties().setId(ITEMS.key("scope_4x"))
                                                        .stacksTo(1)));

        /**
         * The three numbered scopes differ only in their AttachmentType constant.
         */
        public static final RegistryObject<Item> SCOPE_8X = ITEMS.register("scope_8x",
                        () -> new AttachmentItem(AttachmentType.SCOPE_8X,
                                        new Item.Properties().setId(ITEMS.key("scope_8x"))
                                                        .stacksTo(1)));

        /**
         * Stack limit is one, as for every attachment in this block.
         */
        public static final RegistryObject<Item> EXTENDED_MAG = ITEMS.register("extended_mag",
                        () -> new AttachmentItem(AttachmentType.EXTENDED_MAG,
                                        new Item.Properties().setId(ITEMS.key("extended_mag"))
                                                        .stacksTo(1)));

        /**
         * Same construction as the scopes; only the constant changes.
         */
        public static final RegistryObject<Item> SUPPRESSOR = ITEMS.register("suppressor",
                        () -> new AttachmentItem(AttachmentType.SUPPRESSOR,
                                        new Item.Properties().setId(ITEMS.key("suppressor"))
                                                        .stacksTo(1)));

        /**
         * Each attachment's constant has the same name as its field, which keeps the register
         * name, key and enum in step.
         */
        public static final RegistryObject<Item> RAPID_RELOAD = ITEMS.register("rapid_reload",
                        () -> new AttachmentItem(AttachmentType.RAPID_RELOAD,
                                        new Item.Properties()
                                                        .setId(ITEMS.key("rapid_reload")).stacksTo(1)));

        /**
         * Follows the same one-per-stack attachment pattern.
         */
        public static final RegistryObject<Item> RECOIL_STABILIZER = ITEMS.register("recoil_stabilizer",
                        () -> new AttachmentItem(AttachmentType.RECOIL_STABILIZER,
                                        new Item.Properties()
                                                        .setId(ITEMS.key("recoil_stabilizer")).stacksTo(1)));

        /**
         * Another AttachmentType-only variant.
         */
        public static final RegistryObject<Item> DAMAGE_BOOST = ITEMS.register("damage_boost",
                        () -> new AttachmentItem(AttachmentType.DAMAGE_BOOST,
                                        new Item.Properties()
                                                        .setId(ITEMS.key("damage_boost")).stacksTo(1)));

        /**
         * Same attachment pattern; only its AttachmentType constant sets it apart.
         */
        public static final RegistryObject<Item> FIRE_MOD = ITEMS.register("fire_mod",
                        () -> new AttachmentItem(AttachmentType.FIRE_MOD,
                                        new Item.Properties()
                                                        .setId(ITEMS.key("fire_mod")).stacksTo(1)));

        /**
         * Last attachment; the creative tab lists it last as well.
         */
        public static final RegistryObject<Item> LIGHTNING_MOD = ITEMS.register("lightning_mod",
                        () -> new AttachmentItem(AttachmentType.LIGHTNING_MOD,
                                        new Item.Properties()
                                                        .setId(ITEMS.key("lightning_mod")).stacksTo(1)));

        // ===================================================================
        // MORE GUN ITEMS
        // ===================================================================

        public static final RegistryObject<Item> ASSAULT_RIFLE = ITEMS.register("assault_rifle",
                        () -> new GunItem(GunType.ASSAULT_RIFLE,
                                        new Item.Properties()
                                                        .setId(ITEMS.key("assault_rifle"))));

        /**
         * These guns are declared after the attachments, but field order here does not decide
         * where items appear in the creative tab. That order comes only from the accept calls in
         * ModCreativeTabs.
         */
        public static final RegistryObject<Item> DUAL_PISTOLS = ITEMS.register("dual_pistols",
                        () -> new GunItem(GunType.DUAL_PISTOLS,
                                        new Item.Properties().setId(ITEMS
                                                        .key("dual_pistols"))));

        /**
         * Same GunItem pattern as the first eight guns, with no stack limit set.
         */
        public static final RegistryObject<Item> PLASMA_RIFLE = ITEMS.register("plasma_rifle",
                        () -> new GunItem(GunType.PLASMA_RIFLE,
                                        new Item.Properties().setId(ITEMS
                                                        .key("plasma_rifle"))));

        /**
         * Last GunItem registered. Adding a gun after it still needs a matching accept call for it
         * to appear in the tab.
         */
        public static final RegistryObject<Item> EARTHSHAKER_CANNON = ITEMS.register("earthshaker_cannon",
                        () -> new GunItem(GunType.EARTHSHAKER_CANNON,
                                        new Item.Properties().setId(ITEMS
                                                        .key("earthshaker_cannon"))));

        // ===================================================================
        // MORE AMMO & CRATE ITEMS
        // ===================================================================

        public static final RegistryObject<Item> PLASMA_CELL_AMMO = ITEMS.register("plasma_cell_ammo",
                        () -> new Item(
                                        new Item.Properties().setId(ITEMS.key("plasma_cell_ammo"))
                                                        .stacksTo(32)));

        /**
         * Gaia core ammo has the lowest stack limit of any ammo item: 8.
         */
        public static final RegistryObject<Item> GAIA_CORE_AMMO = ITEMS.register("gaia_core_ammo",
                        () -> new Item(
                                        new Item.Properties().setId(ITEMS.key("gaia_core_ammo"))
                                                        .stacksTo(8)));

        /**
         * Plasma crate uses the int 16 and stacks to 16, like the shell crate.
         */
        public static final RegistryObject<Item> PLASMA_CELL_CRATE = ITEMS.register("plasma_cell_crate",
                        () -> new AmmoCrateItem(AmmoType.PLASMA_CELL, 16,
                                        new Item.Properties()
                                                        .setId(ITEMS.key("plasma_cell_crate"))
                                                        .stacksTo(16)));

        /**
         * Gaia core crate passes 4, the smallest int of any crate, while still stacking to 16 like
         * the others.
         */
        public static final RegistryObject<Item> GAIA_CORE_CRATE = ITEMS.register("gaia_core_crate",
                        () -> new AmmoCrateItem(AmmoType.GAIA_CORE, 4,
                                        new Item.Properties()
                                                        .setId(ITEMS.key("gaia_core_crate"))
                                                        .stacksTo(16)));

        // ===================================================================
        // COMBAT ARMOR — 4-piece set.
        // ===================================================================

        public static final RegistryObject<Item> COMBAT_HELMET = ITEMS.register("combat_helmet",
                        () -> new Item(new Item.Properties().setId(ITEMS.key("combat_helmet"))
                                        .humanoidArmor(CombatArmor.COMBAT, ArmorType.HELMET)));

        /**
         * Like the helmet above, a plain Item whose armour behaviour comes entirely from
         * humanoidArmor, given the CombatArmor.COMBAT material and the ArmorType for its slot. No
         * stacksTo is set here.
         */
        public static final RegistryObject<Item> TACTICAL_VEST = ITEMS.register("tactical_vest",
                        () -> new Item(new Item.Properties().setId(ITEMS.key("tactical_vest"))
                                        .humanoidArmor(CombatArmor.COMBAT, ArmorType.CHESTPLATE)));

        /**
         * All four pieces pass the same CombatArmor.COMBAT, so changing that material changes the
         * whole set at once.
         */
        public static final RegistryObject<Item> COMBAT_PANTS = ITEMS.register("combat_pants",
                        () -> new Item(new Item.Properties().setId(ITEMS.key("combat_pants"))
                                        .humanoidArmor(CombatArmor.COMBAT, ArmorType.LEGGINGS)));

        /**
         * BOOTS completes the four ArmorType slots, so each armour slot has exactly one piece in
         * this set.
         */
        public static final RegistryObject<Item> COMBAT_BOOTS = ITEMS.register("combat_boots",
                        () -> new Item(new Item.Properties().setId(ITEMS.key("combat_boots"))
                                        .humanoidArmor(CombatArmor.COMBAT, ArmorType.BOOTS)));

        // ===================================================================
        // GRAPPLING HOOK
        // ===================================================================

        public static final RegistryObject<Item> GRAPPLING_HOOK = ITEMS.register("grappling_hook",
                        () -> new GrapplingHookItem(new Item.Properties()
                                        .setId(ITEMS.key("grappling_hook")).stacksTo(1)));

}
