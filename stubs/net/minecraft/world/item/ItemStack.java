// Stand-in for the game's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    private final Item item;
    /**
     * Public here; the game keeps the count private behind getters and setters.
     */
    public int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return item == Items.AIR || count <= 0;
    }

    public int m_41613_() {
        return count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    @Override
    public String toString() {
        return count + " " + ForgeRegistries.ITEMS.getKey(item).m_135815_();
    }
}
