/*
 * Draws one line of text near the bottom of the screen after each GUI overlay render, showing the
 * stored and maximum counts of the block entity under the client's current block hit.
 * onRenderOverlay returns early unless the client fields it reads are set and the hit is a block
 * hit. It then looks up the block entity at the hit position, and only one implementing
 * DisplayableStorage gets a translated component, which drawOverlay centers and renders. Block
 * entities take part by implementing DisplayableStorage.
 */
package com.evrenor.decorative_core;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class OverlayRenderer {

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Only client side
        Minecraft mc = Minecraft.m_91087_();
        // Bail out when any of these three is null, because the code below reads the hit result
        // and looks up a block entity through the second field.
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91077_ == null) return;

        // Check block under cursor
        if (!(mc.f_91077_ instanceof BlockHitResult blockHit) || blockHit.m_6662_() != HitResult.Type.BLOCK) return;
        BlockPos pos = blockHit.m_82425_();
        // The result may be null or of any block entity type, and the instanceof check below
        // rejects both.
        BlockEntity be = mc.f_91073_.m_7702_(pos);

        if (be instanceof DisplayableStorage display) {
            // Build text
            Component text = Component.m_237110_("gui.decorative_core.stored", display.getItemCount(), display.getMaxCount());
            drawOverlay(event.getGuiGraphics(), text);
        }
    }

    private static void drawOverlay(GuiGraphics guiGraphics, Component text) {
        Minecraft mc = Minecraft.m_91087_();
        Font font = mc.f_91062_;
        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();

        // Subtracts half of font.m_92852_(text) from half the screen width; a width of 400 and a
        // measured 60 give x = 200 - 30 = 170.
        int x = (screenWidth / 2) - (font.m_92852_(text) / 2);
        // Uses a fixed offset from the bottom edge, so the text keeps the same distance from the
        // bottom at any screen height.
        int y = screenHeight - 55; // a bit higher above hotbar

        guiGraphics.m_280614_(font, text, x, y, 0xFFFFFF, true);
    }

    // Implemented by block entities that show this overlay
    public interface DisplayableStorage {
        int getItemCount();
        int getMaxCount();
        Component getDisplayName();
    }
}
