// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public int selected;

    public Inventory() { Arrays.fill(items, ItemStack.f_41583_); }

    /**
     * Fills only an empty slot, never merging with matching stacks as the game does.
     */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].m_41619_()) { items[i] = stack; return true; }
        }
        return false;
    }
}
