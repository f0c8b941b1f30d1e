/*
 * Holds the deferred item register for namespace "decorative_core" with four capacity upgrades,
 * 512, 1024, 2048 and 4096, each tier doubling the last. Each item is built by its supplier only
 * when the register runs, so register must be given the mod event bus during setup.
 */
package com.evrenor.decorative_core.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "decorative_core", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModItems {
    private ModItems() {
    }

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "decorative_core");

    /**
     * Typed as Item, so callers need a cast to CapacityUpgradeItem to reach getTargetCapacity.
     */
    public static final RegistryObject<Item> IRON_UPGRADE =
            ITEMS.register("iron_capacity_upgrade", () -> new CapacityUpgradeItem(new Item.Properties(), 512));
    public static final RegistryObject<Item> GOLD_UPGRADE =
            ITEMS.register("gold_capacity_upgrade", () -> new CapacityUpgradeItem(new Item.Properties(), 1024));
    public static final RegistryObject<Item> DIAMOND_UPGRADE =
            ITEMS.register("diamond_capacity_upgrade", () -> new CapacityUpgradeItem(new Item.Properties(), 2048));
    /**
     * Only this tier adds m_41486_() to its properties.
     */
    public static final RegistryObject<Item> NETHERITE_UPGRADE =
            ITEMS.register("netherite_capacity_upgrade", () -> new CapacityUpgradeItem(new Item.Properties().m_41486_(), 4096));

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
