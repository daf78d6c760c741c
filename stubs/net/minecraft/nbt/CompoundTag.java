// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores numbers only, unlike Minecraft's CompoundTag, which holds any tag type.
 */
public class CompoundTag {
    private final Map<String, Number> tags = new HashMap<>();

    public double m_128459_(String key) { return tags.getOrDefault(key, 0).doubleValue(); }
    public int m_128451_(String key) { return tags.getOrDefault(key, 0).intValue(); }
    public void m_128347_(String key, double value) { tags.put(key, value); }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public CompoundTag m_128391_(CompoundTag other) { tags.putAll(other.tags); return this; }
}
