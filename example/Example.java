// Plays the game's part through the stand-in in stubs/ and prints what the mod computes.
import com.evrenor.decorative_core.DecorativeCore;
import com.evrenor.decorative_core.block.ModBlocks;
import com.evrenor.decorative_core.block.entity.AbstractStorageBlockEntity;
import com.evrenor.decorative_core.block.entity.StorageBlockEntity;
import com.evrenor.decorative_core.item.ModItems;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Example {
    public static void main(String[] args) throws Exception {
        // Loaded first, since the ModBlocks and ModItems get() calls below read entries that the
        // load registers.
        FMLJavaModLoadingContext.load(DecorativeCore.class);
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        BlockPos pos = new BlockPos(0, 64, 0);
        // The server level builds the block entity through StorageBlock's factory, set to store
        // minecraft:diamond, and mirrors the block to the client level.
        mc.server.setBlock(pos, new BlockState(ModBlocks.DIAMOND_STORAGE.get()));
        AbstractStorageBlockEntity storage = (AbstractStorageBlockEntity) mc.server.m_7702_(pos);

        player.hands[0] = new ItemStack(Items.DIAMOND, 70);
        // All 70 fit under the starting capacity of 256, so the hand stack is used up and the next
        // clicks are empty-handed.
        mc.useItemOn(pos);
        System.out.println("insert 70 diamonds: stored " + storage.getItemCount());
        mc.useItemOn(pos);
        player.sneaking = true;
        // The plain click took 1 and this sneaking click takes 64, leaving 70 - 1 - 64 = 5; slot 0
        // goes from 1 to 64 and the last item lands in slot 1.
        mc.useItemOn(pos);
        System.out.println("take one, then sneak-take: stored " + storage.getItemCount() + ", inventory " + player.inventory[0] + ", " + player.inventory[1]);
        player.hands[0] = new ItemStack(ModItems.IRON_UPGRADE.get());
        // The upgrade sets the capacity to 512, so the message should read Capacity set to 512.
        mc.useItemOn(pos);
        System.out.println("iron upgrade: " + player.message.getString());

        GuiGraphics graphics = new GuiGraphics();
        // The last click left a BLOCK hit on the storage block, which the overlay needs before it
        // draws stored over capacity.
        mc.renderGui(graphics);
        List<Component> tooltip = new ArrayList<>();
        ModItems.IRON_UPGRADE.get().m_7373_(null, null, tooltip, null);
        System.out.println("overlay: " + graphics.drawn + ", tooltip: " + tooltip.get(0).getString());

        CompoundTag tag = new CompoundTag();
        storage.m_183515_(tag);
        StorageBlockEntity loaded = new StorageBlockEntity(pos, storage.m_58900_());
        loaded.m_142466_(tag);
        System.out.println("saved, loaded into a new block entity: " + loaded.getItemCount() + " " + loaded.getStoredItem() + " of " + loaded.getMaxCapacity());
        // Expected drops are the 5 diamonds and then the iron upgrade.
        mc.destroy(pos);
        System.out.println("break drops: " + mc.server.drops);
    }
}
