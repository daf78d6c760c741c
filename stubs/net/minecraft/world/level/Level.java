// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean f_46443_;
    public final List<Player> players = new ArrayList<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    /**
     * Reaches every other player regardless of distance, unlike the game.
     */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        for (Player player : players) {
            if (player != except) player.show("[sound] " + sound.id());
        }
    }
}
