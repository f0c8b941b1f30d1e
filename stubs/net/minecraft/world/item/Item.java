// Stand-in for the game's Item.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public final boolean fireResistant;

    public Item(Properties properties) {
        this.fireResistant = properties.fireResistant;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.m_135827_() + "." + id.m_135815_();
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    /**
     * Only fire resistance is modelled; the game's Properties also set stack size, durability and
     * more.
     */
    public static class Properties {
        private boolean fireResistant;

        public Properties m_41486_() {
            fireResistant = true;
            return this;
        }
    }
}
