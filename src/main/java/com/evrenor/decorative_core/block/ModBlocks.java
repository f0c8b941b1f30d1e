/*
 * Declares the diamond storage block and its block item; the item goes into ModItems.ITEMS, so
 * register() attaches only the block register to the bus.
 */
package com.evrenor.decorative_core.block;

import com.evrenor.decorative_core.item.ModItems;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    private ModBlocks() {
    }

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "decorative_core");

    /**
     * Block.m_49796_ takes corners in pixels and divides by 16, so 0 to 16 on each axis is a full
     * one-block cube.
     */
    public static final RegistryObject<Block> DIAMOND_STORAGE =
            BLOCKS.register("diamond_storage", () -> new StorageBlock(BlockBehaviour.Properties.m_284310_(), "minecraft:diamond", Block.m_49796_(0, 0, 0, 16, 16, 16)));
    /**
     * The item's supplier calls DIAMOND_STORAGE.get(), which works because Forge registers blocks
     * before items.
     */
    public static final RegistryObject<Item> DIAMOND_STORAGE_ITEM =
            ModItems.ITEMS.register("diamond_storage", () -> new BlockItem(DIAMOND_STORAGE.get(), new Item.Properties()));

    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
