// Stand-in for Minecraft 26.1 (stubs/, not the game's code): the item tags the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class ItemTags {
    private ItemTags() {}
    public static final TagKey<Item> REPAIRS_IRON_ARMOR = new TagKey<>(Registries.ITEM, Identifier.withDefaultNamespace("repairs_iron_armor"));
}
