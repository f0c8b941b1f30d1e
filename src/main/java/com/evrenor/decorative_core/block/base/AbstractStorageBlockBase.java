package com.evrenor.decorative_core.block.base;

import com.mojang.logging.LogUtils;
import com.evrenor.decorative_core.block.entity.AbstractStorageBlockEntity;
import com.evrenor.decorative_core.item.CapacityUpgradeItem;
import com.evrenor.decorative_core.item.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/**
 * Common behavior for storage blocks:
 * - Right-click with an item: inserts item if it matches stored type and space available
 * - Right-click empty-handed: extracts 1 item (sneak = up to 64)
 * - Right-click with CapacityUpgradeItem: sets capacity and consumes one upgrade
 * - Synchronizes block entity to client
 * - Supply VoxelShape per block
 */
@SuppressWarnings("deprecation")
public abstract class AbstractStorageBlockBase<T extends AbstractStorageBlockEntity> extends Block implements EntityBlock {

    private static final Logger LOGGER = LogUtils.getLogger();
    private final String storedItemId;
    private final VoxelShape shape;

    public AbstractStorageBlockBase(BlockBehaviour.Properties properties, String storedItemId, VoxelShape shape) {
        super(properties);
        this.storedItemId = storedItemId;
        this.shape = shape;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.shape;
    }

    @SuppressWarnings("unchecked")
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Without a storage block entity the click passes, leaving it to other handlers.
        BlockEntity be = level.m_7702_(pos);
        if (!(be instanceof AbstractStorageBlockEntity storage)) return InteractionResult.PASS;

        ItemStack held = player.m_21120_(hand);

        // If held item is a capacity upgrade -> apply upgrade and consume one item when applied
        if (held.m_41720_() instanceof CapacityUpgradeItem upgrade) {
            int target = upgrade.getTargetCapacity();
            int currentCapacity = storage.getMaxCapacity();
            int currentCount = storage.getItemCount();

            // With an equal capacity the upgrade is not consumed and nothing is synced.
            if (target == currentCapacity) {
                // same capacity -> inform player and do nothing (client feedback)
                if (level.f_46443_) {
                    player.m_5661_(Component.m_237110_("gui.decorative_core.capacity_same", target), true);
                }
                return InteractionResult.SUCCESS;
            }

            if (currentCount > target) {
                // too many items to downgrade
                if (level.f_46443_) {
                    // For example, 700 stored with a target of 512 reports 188 over.
                    int over = currentCount - target;
                    player.m_5661_(Component.m_237110_("gui.decorative_core.capacity_too_many_items", over), true);
                }
                return InteractionResult.SUCCESS;
            }

            // Server-side: apply upgrade and consume item (if not creative)
            if (!level.f_46443_) {
                // When downgrading to a smaller capacity, drop the previous upgrade item
                if (target < currentCapacity) {
                    // Gives back the upgrade the old capacity came from, e.g. going from 2048 down
                    // to 512 drops the diamond upgrade.
                    Item prevUpgrade = upgradeItemForCapacity(currentCapacity);
                    if (prevUpgrade != null) {
                        Block.m_49840_(level, pos, new ItemStack(prevUpgrade));
                    }
                }

                // Apply the new capacity on the block entity
                // The upgrade is used up and synced only when trySetCapacity accepted the value.
                if (storage.trySetCapacity(target)) {
                    if (!player.m_7500_()) {
                        held.m_41774_(1);
                    }
                    sync(level, pos, state, storage);
                    player.m_5661_(Component.m_237110_("gui.decorative_core.capacity_set", target), true);
                }
            }

            return InteractionResult.SUCCESS;
        }

        // If player holds a non-upgrade stored item -> insert into storage (works whether empty or not)
        if (!held.m_41619_()) {
            // Matches against this block's constructor id, not the block entity's stored id.
            String heldItemId = ForgeRegistries.ITEMS.getKey(held.m_41720_()).toString();

            if (heldItemId.equals(storedItemId)) {
                int currentCount = storage.getItemCount();
                int capacity = storage.getMaxCapacity();

                if (currentCount < capacity) {
                    int freeSpace = capacity - currentCount;
                    // Inserts at most the free space: capacity 256, 250 stored and 64 held adds 6
                    // and leaves 58 in hand.
                    int toAdd = Math.min(held.m_41613_(), freeSpace);

                    // The count and the held stack change in the same branch, so they stay in
                    // step.
                    if (toAdd > 0 && !level.f_46443_) {
                        storage.setItemCount(currentCount + toAdd);
                        held.m_41774_(toAdd);
                        sync(level, pos, state, storage);
                    }
                } else if (level.f_46443_) {
                    player.m_5661_(Component.m_237115_("gui.decorative_core.full_message"), true);
                }

                // A matching item always returns SUCCESS, even when the storage is full or nothing
                // was added.
                return InteractionResult.SUCCESS;
            }
        }

        // If player's hand is empty -> extract items
        if (player.m_21120_(hand).m_41619_()) {
            int amountToTake = player.m_6144_() ? 64 : 1;
            int currentCount = storage.getItemCount();
            // Capped by what is stored: asking for 64 with 10 stored takes 10.
            int actuallyTaken = Math.min(amountToTake, currentCount);

            if (actuallyTaken > 0 && !level.f_46443_) {
                // The item type comes from the block entity's stored id, unlike insertion above.
                ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(storage.getStoredItem()), actuallyTaken);
                // Whatever does not fit in the inventory is dropped at the block so it is not
                // lost.
                if (!player.m_36356_(stack)) {
                    Block.m_49840_(level, pos, stack);
                }

                // The count drops by the full amount taken, whether it went to the inventory or
                // the ground.
                storage.setItemCount(currentCount - actuallyTaken);
                sync(level, pos, state, storage);
            }

            return InteractionResult.SUCCESS;
        }

        // fallback: if hand holds something else, do nothing
        return InteractionResult.SUCCESS;
    }

    /**
     * Map capacity -> corresponding upgrade item (returned when downgrading or breaking the block).
     * Default mapping: 512 -> IRON_UPGRADE, 1024 -> GOLD_UPGRADE, 2048 -> DIAMOND_UPGRADE, 4096 -> NETHERITE_UPGRADE.
     * Returns null if none.
     */
    @Nullable
    protected Item upgradeItemForCapacity(int capacity) {
        // Capacities outside this table, such as the 256 default, have no upgrade and return null.
        return switch (capacity) {
            case 512 -> ModItems.IRON_UPGRADE.get();
            case 1024 -> ModItems.GOLD_UPGRADE.get();
            case 2048 -> ModItems.DIAMOND_UPGRADE.get();
            case 4096 -> ModItems.NETHERITE_UPGRADE.get();
            default -> null;
        };
    }

    /**
     * Force block entity change + resend update packet to client
     */
    protected static void sync(Level level, BlockPos pos, BlockState state, AbstractStorageBlockEntity be) {
        be.m_6596_();
        // Both state arguments are the same block state, because only the block entity data
        // changed.
        level.m_7260_(pos, state, state, 3);
    }

    public String getStoredItemId() {
        return storedItemId;
    }

    @Override
    public abstract @Nullable BlockEntity m_142194_(BlockPos pos, BlockState state);

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the replacing state belongs to another block, so a state change within
        // this block keeps the contents.
        if (!state.m_60713_(newState.m_60734_()) && !level.f_46443_) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof AbstractStorageBlockEntity storage) {
                // Stored items are dropped first, then one upgrade matching the current capacity.
                storage.dropAllStoredItems();
                // Also drop the upgrade item that matches the current capacity (if any)
                Item upgrade = upgradeItemForCapacity(storage.getMaxCapacity());
                if (upgrade != null) {
                    Block.m_49840_(level, pos, new ItemStack(upgrade));
                }
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.f_46443_) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof AbstractStorageBlockEntity storage) {
                if (player.m_7500_()) { // Creative
                    storage.dropAllStoredItems();
                }
            }
        }
        super.m_5707_(level, pos, state, player);
    }
}
