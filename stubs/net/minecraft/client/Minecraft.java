// Stand-in for the game's client and the player's actions.
package net.minecraft.client;

import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player f_91074_ = new Player();
    public Level f_91073_ = new Level(true);
    public Level server = new Level(false);
    public HitResult f_91077_;
    public final Font f_91062_ = new Font();

    private Minecraft() {
        server.client = f_91073_;
    }

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /**
     * Always a fixed 320 by 240 scaled window, unlike the game, which reports the real window's
     * scaled size.
     */
    public Window m_91268_() {
        return new Window(320, 240);
    }

    public void useItemOn(BlockPos pos) {
        BlockHitResult hit = new BlockHitResult(HitResult.Type.BLOCK, pos);
        f_91077_ = hit;
        for (Level level : List.of(f_91073_, server)) {
            BlockState state = level.getBlockState(pos);
            state.m_60734_().m_6227_(state, level, pos, f_91074_, InteractionHand.MAIN_HAND, hit);
        }
    }

    public void destroy(BlockPos pos) {
        BlockState state = server.getBlockState(pos);
        state.m_60734_().m_5707_(server, pos, state, f_91074_);
        server.setBlock(pos, Level.AIR);
    }

    public void renderGui(GuiGraphics graphics) {
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
    }

    public record Window(int m_85445_, int m_85446_) {
    }
}
