// Stand-in for the game: see README.
package net.minecraft.sounds;

public enum SoundSource { PLAYERS }
