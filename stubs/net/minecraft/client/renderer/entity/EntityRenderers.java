// Stand-in for Minecraft 26.1 (stubs/, not the game's code): which renderer draws which entity type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public final class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    private EntityRenderers() {}

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static EntityRenderer<?> create(EntityType<?> type) {
        EntityRendererProvider<?> provider = PROVIDERS.get(type);
        // Builds a fresh renderer on each call; the game builds every renderer once per resource
        // reload.
        return provider == null ? null : provider.create(new EntityRendererProvider.Context());
    }
}
