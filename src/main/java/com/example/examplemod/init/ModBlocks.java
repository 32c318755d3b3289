/*
 * Creates the bench block on the mod's block register, and its block item on ModItems.ITEMS rather
 * than on a register of its own. The item therefore only exists because ExampleMod also registers
 * ModItems.ITEMS on the mod bus.
 */
package com.example.examplemod.init;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.block.GunCraftingBenchBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the Gun Crafting Bench block, and its item on ModItems.ITEMS.
 */
public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ExampleMod.MODID);

    /**
     * setId gives the properties the block's registry key before construction. Strength 2.5 sets
     * both hardness and blast resistance.
     */
    public static final RegistryObject<Block> GUN_CRAFTING_BENCH = BLOCKS.register("gun_crafting_bench",
            () -> new GunCraftingBenchBlock(BlockBehaviour.Properties.of()
                    .setId(BLOCKS.key("gun_crafting_bench")).strength(2.5f)));

    /**
     * The supplier calls GUN_CRAFTING_BENCH.get(), which works because blocks are registered
     * before items. useBlockDescriptionPrefix names the item with the block's translation key.
     */
    public static final RegistryObject<Item> GUN_CRAFTING_BENCH_ITEM = ModItems.ITEMS.register("gun_crafting_bench",
            () -> new BlockItem(GUN_CRAFTING_BENCH.get(), new Item.Properties()
                    .setId(ModItems.ITEMS.key("gun_crafting_bench")).useBlockDescriptionPrefix()));
}
