/*
 * Keeps a count of one item type, named by a registry id string, and a capacity for a storage
 * block, and exposes both to the overlay through DisplayableStorage. Setters clamp their input and
 * mark the entity changed, and the capacity getter never reports less than DEFAULT_CAPACITY. The
 * same three tag keys are written for saving and for the client update tag. The load method and
 * handleUpdateTag read them back with the same repairs. dropAllStoredItems empties the count on
 * the server in stacks of at most 64.
 */
package com.evrenor.decorative_core.block.entity;

import com.evrenor.decorative_core.OverlayRenderer;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class AbstractStorageBlockEntity extends BlockEntity implements OverlayRenderer.DisplayableStorage {
    public static final int DEFAULT_CAPACITY = 256;

    // NBT-backed fields
    protected int itemCount = 0;
    /**
     * An empty string means no item; getStoredItem reports that case as minecraft:air.
     */
    protected String storedItemId = ""; // e.g., "minecraft:diamond"
    /**
     * Raw value; callers read it through getMaxCapacity, which lifts anything below
     * DEFAULT_CAPACITY up to it.
     */
    protected int maxCapacity = DEFAULT_CAPACITY;

    public AbstractStorageBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int count) {
        // Clamps into 0..capacity: with capacity 256, -5 becomes 0 and 300 becomes 256.
        this.itemCount = Math.max(0, Math.min(getMaxCapacity(), count));
        this.m_6596_();
    }

    public void setStoredItem(ResourceLocation itemId) {
        this.storedItemId = itemId == null ? "" : itemId.toString();
        this.m_6596_();
    }

    public ResourceLocation getStoredItem() {
        return storedItemId.isEmpty() ? new ResourceLocation("minecraft", "air") : new ResourceLocation(storedItemId);
    }

    public int getMaxCapacity() {
        return Math.max(DEFAULT_CAPACITY, maxCapacity);
    }

    @Override
    public int getMaxCount() {
        return getMaxCapacity();
    }

    @Override
    public Component getDisplayName() {
        return m_58900_().m_60734_().m_49954_();
    }

    /**
     * Try to set capacity. Returns true if success, false otherwise.
     * Capacity can only be set to values >= current item count.
     */
    public boolean trySetCapacity(int newCapacity) {
        // Requests below the default are raised to it, so 100 becomes 256; a count above the
        // clamped value returns false and leaves the capacity unchanged.
        int clamped = Math.max(DEFAULT_CAPACITY, newCapacity);
        if (itemCount > clamped) return false;
        this.maxCapacity = clamped;
        this.m_6596_();
        return true;
    }

    /**
     * Drop all stored items when block is broken
     */
    public void dropAllStoredItems() {
        // Does nothing without a level or on the client side.
        if (f_58857_ == null || f_58857_.f_46443_) return;

        Item storedItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation(storedItemId));
        if (storedItem != null && itemCount > 0) {
            while (itemCount > 0) {
                // A count of 150 drops stacks of 64, 64 and 22, leaving itemCount at 0.
                int dropAmount = Math.min(64, itemCount); // stack limit
                ItemStack stack = new ItemStack(storedItem, dropAmount);
                itemCount -= dropAmount;
                Block.m_49840_(f_58857_, f_58858_, stack);
            }
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        itemCount = tag.m_128451_("ItemCount");
        // An absent key leaves the current storedItemId unchanged.
        if (tag.m_128441_("StoredItem")) {
            storedItemId = tag.m_128461_("StoredItem");
        }
        maxCapacity = tag.m_128441_("MaxCapacity") ? tag.m_128451_("MaxCapacity") : DEFAULT_CAPACITY;
        // Non-positive values fall back to the default. The count clamp that follows uses this raw
        // field, so a stored 100 cuts a count of 200 to 100 even though getMaxCapacity reports
        // 256.
        if (maxCapacity <= 0) maxCapacity = DEFAULT_CAPACITY;
        // Safety: clamp itemCount to capacity
        if (itemCount > maxCapacity) itemCount = maxCapacity;
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("ItemCount", itemCount);
        tag.m_128359_("StoredItem", storedItemId);
        // Writes the lifted value, so a raw capacity below the default is saved as the default.
        tag.m_128405_("MaxCapacity", getMaxCapacity());
    }

    @Override
    public CompoundTag m_5995_() {
        // Carries the same three keys as the save path, so handleUpdateTag can read them on the
        // receiving side.
        CompoundTag tag = super.m_5995_();
        tag.m_128405_("ItemCount", itemCount);
        tag.m_128359_("StoredItem", storedItemId);
        tag.m_128405_("MaxCapacity", getMaxCapacity());
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // Repeats the load method's repairs on the received tag.
        itemCount = tag.m_128451_("ItemCount");
        if (tag.m_128441_("StoredItem")) {
            storedItemId = tag.m_128461_("StoredItem");
        }
        maxCapacity = tag.m_128441_("MaxCapacity") ? tag.m_128451_("MaxCapacity") : DEFAULT_CAPACITY;
        if (maxCapacity <= 0) maxCapacity = DEFAULT_CAPACITY;
        if (itemCount > maxCapacity) itemCount = maxCapacity;
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return getUpdatePacket();
    }
}
