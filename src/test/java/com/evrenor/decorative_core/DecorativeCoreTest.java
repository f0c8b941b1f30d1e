/*
 * JUnit tests that drive the mod through the stub client and compare results as strings. The mod
 * is loaded once; before each test, place() gives the shared Minecraft fresh server and client
 * levels and a new player, then puts a diamond storage block on the server, which mirrors it to
 * the client. click() puts a stack in the main hand and uses it, store() forces count and capacity
 * and pushes them to the client, and state() joins the server entity's count and capacity, the
 * hand size and the server drops.
 */
package com.evrenor.decorative_core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evrenor.decorative_core.block.ModBlocks;
import com.evrenor.decorative_core.block.entity.AbstractStorageBlockEntity;
import com.evrenor.decorative_core.item.CapacityUpgradeItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DecorativeCoreTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * Tier order matters: index i expects capacity 512 << i, so iron 512, gold 1024, diamond 2048
     * and netherite 4096.
     */
    private static final List<String> TIERS = List.of("iron", "gold", "diamond", "netherite");
    private final Minecraft mc = Minecraft.m_91087_();
    private Player player;
    private AbstractStorageBlockEntity storage;

    @BeforeAll
    static void load() throws Exception {
        FMLJavaModLoadingContext.load(DecorativeCore.class);
    }

    @BeforeEach
    void place() {
        // Minecraft is one shared instance, so its levels and player are replaced here to keep one
        // test's blocks, drops and messages out of the next.
        mc.server = new Level(false);
        // Linking the client level to the server makes every server setBlock reach the client as
        // well.
        mc.f_91073_ = mc.server.client = new Level(true);
        mc.f_91074_ = player = new Player();
        mc.server.setBlock(POS, new BlockState(ModBlocks.DIAMOND_STORAGE.get()));
        // This is the server-side entity; the client level holds its own copy.
        storage = (AbstractStorageBlockEntity) mc.server.m_7702_(POS);
    }

    private static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("decorative_core", name));
    }

    private void click(Item held, int count) {
        player.hands[0] = new ItemStack(held, count);
        mc.useItemOn(POS);
    }

    /**
     * Capacity is set before the count, so the count meets the new capacity rather than the old
     * one; the block update then sends the server entity's update packet to the client copy.
     */
    private void store(int count, int capacity) {
        storage.trySetCapacity(capacity);
        storage.setItemCount(count);
        mc.server.m_7260_(POS, null, null, 3);
    }

    /**
     * For example 250/256 hand 5 drops []: stored over capacity, main-hand count, then the server
     * level's drops.
     */
    private String state() {
        return storage.getItemCount() + "/" + storage.getMaxCapacity() + " hand " + player.hands[0].count + " drops " + mc.server.drops;
    }

    @Test
    void loadRegistersUpgradesBlockAndBlockEntityType() {
        for (int i = 0; i < 4; i++) {
            CapacityUpgradeItem upgrade = (CapacityUpgradeItem) item(TIERS.get(i) + "_capacity_upgrade");
            // For i = 3 this expects [4096, true]: only the netherite upgrade is fire resistant.
            assertEquals(List.of(512 << i, i == 3), List.of(upgrade.getTargetCapacity(), upgrade.fireResistant));
        }
        ResourceLocation id = new ResourceLocation("decorative_core:diamond_storage");
        assertTrue(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id).validBlocks().contains(ForgeRegistries.BLOCKS.getValue(id)));
        assertTrue(item("diamond_storage") != Items.AIR);
    }

    @Test
    void insertTakesWhatFitsOfTheStoredItemOnly() {
        store(250, 256);
        // The storage block's own item is not the stored item, so nothing moves.
        click(item("diamond_storage"), 5);
        assertEquals("250/256 hand 5 drops []", state());
        // With 250 of 256 stored, 6 of the 64 diamonds go in and 58 stay in hand; the next click
        // with those 58 finds the storage full.
        click(Items.DIAMOND, 64);
        mc.useItemOn(POS);
        assertEquals("256/256 hand 58 drops []", state());
        assertEquals("Storage is full", player.message.getString());
    }

    @Test
    void extractGivesOneOrSneaking64AndDropsWhatDoesNotFit() {
        // An empty storage clicked with an empty hand gives nothing.
        mc.useItemOn(POS);
        assertEquals(null, player.inventory[0]);
        store(100, 256);
        mc.useItemOn(POS);
        player.sneaking = true;
        mc.useItemOn(POS);
        assertEquals("64 diamond, 1 diamond", player.inventory[0] + ", " + player.inventory[1]);
        // Every slot now holds another item, so the sneaking click cannot place the remaining 100
        // - 1 - 64 = 35 diamonds and they are dropped instead.
        Arrays.fill(player.inventory, new ItemStack(ModBlocks.DIAMOND_STORAGE_ITEM.get(), 1));
        mc.useItemOn(POS);
        assertEquals("0/256 hand 0 drops [35 diamond]", state());
    }

    @Test
    void upgradeUsesOneExceptInCreativeAndRefusesTheSameCapacity() {
        // With two upgrades held, applying one leaves 1, and the repeat click at the same 512 is
        // refused without using it.
        click(item("iron_capacity_upgrade"), 2);
        assertEquals("Capacity set to 512", player.message.getString());
        mc.useItemOn(POS);
        assertEquals("Capacity is already 512", player.message.getString());
        assertEquals("0/512 hand 1 drops []", state());
        player.creative = true;
        // In creative mode the gold upgrade sets 1024 and the hand count stays 1.
        click(item("gold_capacity_upgrade"), 1);
        assertEquals("0/1024 hand 1 drops []", state());
    }

    @Test
    void downgradeIsRefusedBelowTheCountElseGivesBackThePreviousUpgrade() {
        store(700, 2048);
        // Going down to 512 with 700 stored needs 700 - 512 = 188 items removed first.
        click(item("iron_capacity_upgrade"), 1);
        assertEquals("Too many items: remove 188 first", player.message.getString());
        store(10, 2048);
        // The refused iron upgrade is still in hand; with 10 stored it applies, and the diamond
        // upgrade that gave 2048 is dropped.
        mc.useItemOn(POS);
        assertEquals("10/512 hand 0 drops [1 diamond_capacity_upgrade]", state());
    }

    @Test
    void breakDropsStacksOf64AndTheUpgradeAlsoInCreative() {
        for (boolean creative : new boolean[] {false, true}) {
            place();
            player.creative = creative;
            // Checked outside and inside creative mode: 150 at 1024 drops as 64 + 64 + 22 diamonds
            // plus the gold upgrade.
            store(150, 1024);
            mc.destroy(POS);
            assertEquals("0/1024 hand 0 drops [64 diamond, 64 diamond, 22 diamond, 1 gold_capacity_upgrade]", state());
        }
    }

    @Test
    void changesReachTheClientAndTheSavedTagLoadsBackClamped() {
        click(Items.DIAMOND, 40);
        click(item("iron_capacity_upgrade"), 1);
        CompoundTag tag = new CompoundTag();
        storage.m_183515_(tag);
        // From here state() reads the client entity, so 40/512 shows both clicks reached the
        // client.
        storage = (AbstractStorageBlockEntity) mc.f_91073_.m_7702_(POS);
        assertEquals("40/512 hand 0 drops []", state());
        place();
        // Clearing the stored item shows that loading the tag restores minecraft:diamond.
        storage.setStoredItem(null);
        storage.m_142466_(tag);
        assertEquals("40/512 minecraft:diamond", storage.getItemCount() + "/" + storage.getMaxCapacity() + " " + storage.getStoredItem());
        tag = new CompoundTag();
        // Only ItemCount 300 is set: although the entity held 512, the load ends at 256/256, so
        // the missing capacity falls back to 256 and the count is cut to it.
        tag.m_128405_("ItemCount", 300);
        storage.m_142466_(tag);
        assertEquals("256/256 hand 0 drops []", state());
        // A negative MaxCapacity also ends at 256.
        tag.m_128405_("MaxCapacity", -1);
        storage.m_142466_(tag);
        assertEquals("256/256 hand 0 drops []", state());
    }

    @Test
    void overlayDrawsStoredOverCapacityOnlyOnAStorageBlock() {
        click(Items.DIAMOND, 70);
        GuiGraphics graphics = new GuiGraphics();
        mc.renderGui(graphics);
        // A MISS result, even at the block's position, and a BLOCK hit where no storage block
        // stands must both draw nothing.
        mc.f_91077_ = new BlockHitResult(HitResult.Type.MISS, POS);
        mc.renderGui(graphics);
        mc.f_91077_ = new BlockHitResult(HitResult.Type.BLOCK, new BlockPos(1, 64, 0));
        mc.renderGui(graphics);
        // Only the first render draws; 112 is (320 - 96) / 2, the 16-character text being 96
        // pixels wide at the stub font's 6 per character on the stub's 320-wide window.
        assertEquals(List.of("Stored: 70 / 256 at 112,185"), graphics.drawn);
    }

    @Test
    void eachUpgradeHasItsOwnTooltip() {
        for (String tier : TIERS) {
            List<Component> tooltip = new ArrayList<>();
            item(tier + "_capacity_upgrade").m_7373_(null, null, tooltip, null);
            // The first tooltip line must equal the language entry for that tier's tooltip key.
            assertEquals(Component.LANG.get("item.decorative_core." + tier + "_capacity_upgrade.tooltip"), tooltip.get(0).getString());
        }
    }
}
