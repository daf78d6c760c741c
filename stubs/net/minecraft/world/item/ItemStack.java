// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.regex.Pattern;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:air")), 0);
    private final Item item;
    private final int count;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean m_41619_() { return count <= 0 || item == f_41583_.item; }
    public Item m_41720_() { return item; }
    public int m_41613_() { return count; }
    public boolean m_150930_(Item other) { return item == other; }
    public boolean m_204117_(TagKey<Item> tag) { return tag.contains(ForgeRegistries.ITEMS.getKey(item)); }

    /**
     * Builds the name from the item id in title case, not from the game's translated name.
     */
    public Component m_41786_() {
        String name = ForgeRegistries.ITEMS.getKey(item).id().replaceFirst(".*:", "").replace('_', ' ');
        return Component.m_237113_(Pattern.compile("\\b.").matcher(name).replaceAll(m -> m.group().toUpperCase()));
    }
}
