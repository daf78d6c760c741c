// Stand-in for Minecraft.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_144243_ = new SoundEvent("minecraft:block.amethyst_block.chime");
    public static final SoundEvent f_12275_ = new SoundEvent("minecraft:entity.player.levelup");
    public static final SoundEvent f_11713_ = new SoundEvent("minecraft:item.book.page_turn");
}
