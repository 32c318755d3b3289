/*
 * Holds the deferred register for entity types and its two entries: bullet and grenade. Each entry
 * has a 0.25 by 0.25 hitbox in the MISC category, and is keyed with the same name it is registered
 * under.
 */
package com.example.examplemod.init;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.entity.BulletEntity;
import com.example.examplemod.entity.GrenadeEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the mod's entity types. Both are small projectiles drawn as their item.
 */
public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
            ExampleMod.MODID);

    /**
     * BulletEntity::new must fit the (EntityType, Level) factory shape the builder takes. The
     * string passed to key must match the registered name "bullet".
     */
    public static final RegistryObject<EntityType<BulletEntity>> BULLET = ENTITY_TYPES.register("bullet",
            () -> EntityType.Builder.<BulletEntity>of(BulletEntity::new, MobCategory.MISC)
                    .sized(0.25f, 0.25f)
                    .build(ENTITY_TYPES.key("bullet")));

    /**
     * GrenadeEntity::new resolves to its (EntityType, Level) constructor, which leaves the smoke
     * flag false until loaded or synced.
     */
    public static final RegistryObject<EntityType<GrenadeEntity>> GRENADE = ENTITY_TYPES.register("grenade",
            () -> EntityType.Builder.<GrenadeEntity>of(GrenadeEntity::new, MobCategory.MISC)
                    .sized(0.25f, 0.25f)
                    .build(ENTITY_TYPES.key("grenade")));
}
