/*
 * An item holding a fixed target capacity, read through getTargetCapacity, that adds one tooltip
 * line built from the string m_5524_() returns.
 */
package com.evrenor.decorative_core.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class CapacityUpgradeItem extends Item {

    /**
     * Set once in the constructor; nothing in this class reads it except the getter.
     */
    private final int targetCapacity;

    public CapacityUpgradeItem(Properties properties, int targetCapacity) {
        super(properties);
        this.targetCapacity = targetCapacity;
    }

    public int getTargetCapacity() {
        return targetCapacity;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Added before the super call, so this line comes ahead of any lines the superclass adds;
        // if m_5524_() returned "x", the string passed would be "x.tooltip".
        tooltip.add(Component.m_237115_(this.m_5524_() + ".tooltip"));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
