/*
 * Block entity bound to the registered STORAGE type, so none can be built before registration; all
 * its behaviour comes from AbstractStorageBlockEntity.
 */
package com.evrenor.decorative_core.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class StorageBlockEntity extends AbstractStorageBlockEntity {
    public StorageBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.STORAGE.get(), pos, state);
    }
}
