// Stand-in for Minecraft.
package net.minecraft.resources;

/**
 * Unlike Minecraft, no default minecraft namespace is added to a bare path.
 */
public record ResourceLocation(String id) {
    public String toString() { return id; }
}
