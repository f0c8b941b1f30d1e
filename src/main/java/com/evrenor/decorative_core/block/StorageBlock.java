/*
 * Storage block whose base class keeps the stored item's id and the shape; its block-entity
 * factory hands each new StorageBlockEntity that id as a ResourceLocation.
 */
package com.evrenor.decorative_core.block;

import com.evrenor.decorative_core.block.base.AbstractStorageBlockBase;
import com.evrenor.decorative_core.block.entity.StorageBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class StorageBlock extends AbstractStorageBlockBase<StorageBlockEntity> {

    public StorageBlock(BlockBehaviour.Properties properties, String storedItemId, VoxelShape shape) {
        super(properties, storedItemId, shape);
    }

    @Override
    public StorageBlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The block entity stores the item this block was made for.
        StorageBlockEntity storage = new StorageBlockEntity(pos, state);
        // "minecraft:diamond" parses to namespace minecraft and path diamond; an id without a
        // colon also lands in minecraft.
        storage.setStoredItem(new ResourceLocation(getStoredItemId()));
        return storage;
    }
}
