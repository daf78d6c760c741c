// Stand-in for Minecraft.
package net.minecraft.tags;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike the game's TagKey, this one lists its members itself.
 */
public class TagKey<T> {
    private final Set<String> members;

    TagKey(String... members) {
        this.members = Stream.of(members).map(m -> "minecraft:" + m).collect(Collectors.toSet());
    }
    public boolean contains(ResourceLocation id) { return members.contains(id.toString()); }
}
