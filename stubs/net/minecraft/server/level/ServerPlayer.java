// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(Level level) { super(level); }
    /**
     * Prints the message instead of sending it to a client.
     */
    public void m_213846_(Component message) { show(message.getString()); }
}
