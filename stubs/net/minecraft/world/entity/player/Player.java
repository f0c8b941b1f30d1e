// Stand-in for the game's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Player {
    public boolean creative;
    public boolean sneaking;
    public Component message;
    public final ItemStack[] inventory = new ItemStack[36];
    public final ItemStack[] hands = {new ItemStack(Items.AIR, 0), new ItemStack(Items.AIR, 0)};

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void m_5661_(Component message, boolean actionBar) {
        this.message = message;
    }

    public boolean m_7500_() {
        return creative;
    }

    public boolean m_6144_() {
        return sneaking;
    }

    public boolean m_36356_(ItemStack stack) {
        for (int i = 0; i < inventory.length && !stack.m_41619_(); i++) {
            if (inventory[i] == null || inventory[i].m_41619_()) {
                inventory[i] = new ItemStack(stack.m_41720_(), 0);
            }
            if (inventory[i].m_41720_() == stack.m_41720_()) {
                // Every item stacks to 64 here, where the game uses each item's own maximum stack
                // size.
                int moved = Math.min(64 - inventory[i].count, stack.count);
                inventory[i].count += moved;
                stack.count -= moved;
            }
        }
        return stack.m_41619_();
    }
}
