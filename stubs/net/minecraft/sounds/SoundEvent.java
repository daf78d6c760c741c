// Stand-in for the game: see README.
package net.minecraft.sounds;

public record SoundEvent(String id) {}
