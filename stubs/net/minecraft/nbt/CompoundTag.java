// Stand-in for the game's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;

/**
 * Holds raw Java values rather than Tag objects, and supports only int and string entries.
 */
public class CompoundTag {
    private final HashMap<String, Object> values = new HashMap<>();

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }
}
