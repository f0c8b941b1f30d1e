/*
 * Mod entry point: the constructor hands the mod event bus to the item, block and block-entity
 * registers, which then add their entries when Forge fires its registry events.
 */
package com.evrenor.decorative_core;

import com.evrenor.decorative_core.block.ModBlocks;
import com.evrenor.decorative_core.block.entity.ModBlockEntities;
import com.evrenor.decorative_core.item.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("decorative_core")
public class DecorativeCore {
    public DecorativeCore() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
    }
}
