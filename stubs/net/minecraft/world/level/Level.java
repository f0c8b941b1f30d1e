// Stand-in for the game's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    public static final BlockState AIR = new BlockState(new Block(null));
    public final boolean f_46443_;
    public Level client;
    public final List<ItemStack> drops = new ArrayList<>();
    private final HashMap<BlockPos, BlockState> states = new HashMap<>();
    private final HashMap<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, AIR);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        BlockState old = getBlockState(pos);
        states.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (!state.m_60713_(old.m_60734_())) {
            blockEntities.remove(pos);
        }
        if (state.m_60734_() instanceof EntityBlock block && !blockEntities.containsKey(pos)) {
            BlockEntity blockEntity = block.m_142194_(pos, state);
            blockEntity.f_58857_ = this;
            blockEntities.put(pos, blockEntity);
        }
        // Copies each change straight to the client level; the game syncs it over the network.
        if (client != null) {
            client.setBlock(pos, state);
        }
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        // Passes the tag straight to the client entity; the game sends the packet over the
        // network.
        if (client != null && m_7702_(pos).m_58483_() instanceof ClientboundBlockEntityDataPacket packet) {
            client.m_7702_(pos).handleUpdateTag(packet.tag());
        }
    }
}
