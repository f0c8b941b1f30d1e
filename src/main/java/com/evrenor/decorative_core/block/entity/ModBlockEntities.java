/*
 * Registers the storage block-entity type under decorative_core:diamond_storage, built with
 * StorageBlockEntity's constructor and valid only for the diamond storage block.
 */
package com.evrenor.decorative_core.block.entity;

import com.evrenor.decorative_core.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {
    private ModBlockEntities() {
    }

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "decorative_core");

    /**
     * The supplier reads DIAMOND_STORAGE.get(), which works because blocks register before
     * block-entity types; the null passed to build is the data-fixer type.
     */
    public static final RegistryObject<BlockEntityType<StorageBlockEntity>> STORAGE =
            BLOCK_ENTITIES.register("diamond_storage", () -> BlockEntityType.Builder.m_155273_(StorageBlockEntity::new, ModBlocks.DIAMOND_STORAGE.get()).m_58966_(null));

    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITIES.register(modEventBus);
    }
}
