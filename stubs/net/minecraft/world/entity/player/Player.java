// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();

    public Player(Level level) {
        super(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("minecraft:player")), level);
        level.players.add(this);
    }
    public Inventory m_150109_() { return inventory; }
    public ItemStack m_21205_() { return inventory.items[inventory.selected]; }
    public void m_5661_(Component message, boolean actionBar) { show((actionBar ? "[action bar] " : "") + message.getString()); }
    /**
     * Only prints the stack; no item entity is spawned in the world as the game would do.
     */
    public void m_36176_(ItemStack stack, boolean includeThrowerName) { show("[dropped] " + stack.m_41613_() + " " + stack.m_41786_().getString()); }
}
