// Stand-in for Forge's registries.
package net.minecraftforge.registries;

import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final Registry<Block> BLOCKS = new Registry<>();
    public static final Registry<Item> ITEMS = new Registry<>();
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new Registry<>();

    static {
        // Only air and diamond are present, unlike Forge, whose item registry holds every vanilla
        // item.
        ITEMS.values.put(new ResourceLocation("air"), Items.AIR);
        ITEMS.values.put(new ResourceLocation("diamond"), Items.DIAMOND);
    }

    public static class Registry<T> {
        final HashMap<ResourceLocation, T> values = new HashMap<>();

        public T getValue(ResourceLocation id) {
            return values.getOrDefault(id, values.get(new ResourceLocation("air")));
        }

        public ResourceLocation getKey(T value) {
            return values.keySet().stream().filter(id -> values.get(id) == value).findFirst().orElse(null);
        }
    }
}
