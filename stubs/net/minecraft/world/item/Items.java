// Stand-in for Minecraft 26.1 (stubs/, not the game's code): the vanilla items the mod's recipes name.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class Items {
    private Items() {}
    public static final Item AIR = of("air", 64);
    public static final Item IRON_INGOT = of("iron_ingot", 64);
    public static final Item IRON_NUGGET = of("iron_nugget", 64);
    public static final Item GOLD_INGOT = of("gold_ingot", 64);
    public static final Item GOLD_NUGGET = of("gold_nugget", 64);
    public static final Item COPPER_INGOT = of("copper_ingot", 64);
    public static final Item DIAMOND = of("diamond", 64);
    public static final Item COAL = of("coal", 64);
    public static final Item REDSTONE = of("redstone", 64);
    public static final Item GLOWSTONE = of("glowstone", 64);
    public static final Item GLOWSTONE_DUST = of("glowstone_dust", 64);
    public static final Item GLASS = of("glass", 64);
    public static final Item OBSIDIAN = of("obsidian", 64);
    public static final Item PACKED_ICE = of("packed_ice", 64);
    public static final Item WHITE_WOOL = of("white_wool", 64);
    public static final Item OAK_PLANKS = of("oak_planks", 64);
    public static final Item SOUL_SAND = of("soul_sand", 64);
    public static final Item DIRT = of("dirt", 64);
    public static final Item COBBLESTONE = of("cobblestone", 64);
    public static final Item STICK = of("stick", 64);
    public static final Item STRING = of("string", 64);
    public static final Item TRIPWIRE_HOOK = of("tripwire_hook", 64);
    public static final Item PAPER = of("paper", 64);
    public static final Item GUNPOWDER = of("gunpowder", 64);
    public static final Item BLAZE_ROD = of("blaze_rod", 64);
    public static final Item BLAZE_POWDER = of("blaze_powder", 64);
    public static final Item ENDER_PEARL = of("ender_pearl", 16);
    public static final Item SNOWBALL = of("snowball", 16);
    public static final Item PRISMARINE_SHARD = of("prismarine_shard", 64);
    public static final Item POPPED_CHORUS_FRUIT = of("popped_chorus_fruit", 64);
    public static final Item GLISTERING_MELON_SLICE = of("glistering_melon_slice", 64);
    public static final Item GOLDEN_APPLE = of("golden_apple", 64);

    /**
     * Each entry is a plain Item with only a stack size, so blocks such as glass, dirt and
     * obsidian get an item. description id where the game's block items use block., and none
     * carries the food or other components the game gives them.
     */
    private static Item of(String name, int stackSize) {
        Identifier id = Identifier.withDefaultNamespace(name);
        Item item = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id)).stacksTo(stackSize));
        ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(id, item);
        return item;
    }
}
