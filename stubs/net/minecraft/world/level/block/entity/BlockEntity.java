// Stand-in for the game's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    public Level f_58857_;
    protected final BlockPos f_58858_;
    private final BlockState state;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.f_58858_ = pos;
        this.state = state;
    }

    public BlockState m_58900_() {
        return state;
    }

    /**
     * Does nothing here; in the game it marks the chunk as needing a save.
     */
    public void m_6596_() {
    }

    public void m_142466_(CompoundTag tag) {
    }

    public void m_183515_(CompoundTag tag) {
    }

    public CompoundTag m_5995_() {
        return new CompoundTag();
    }

    public void handleUpdateTag(CompoundTag tag) {
        m_142466_(tag);
    }

    public Packet<ClientGamePacketListener> m_58483_() {
        return null;
    }
}
