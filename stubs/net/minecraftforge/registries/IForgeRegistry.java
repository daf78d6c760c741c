// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new HashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();
    private final Supplier<V> factory;

    IForgeRegistry(Supplier<V> factory) { this.factory = factory; }

    /**
     * Creates and keeps a new value for any unknown key, whereas Forge's registries don't add
     * entries on lookup.
     */
    public V getValue(ResourceLocation key) {
        return values.computeIfAbsent(key, k -> { V value = factory.get(); keys.put(value, k); return value; });
    }
    public ResourceLocation getKey(V value) { return keys.get(value); }
}
