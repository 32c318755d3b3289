// Stand-in for Minecraft 26.1 (stubs/, not the game's code): draws an entity; no rendering happens here.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {}
}
