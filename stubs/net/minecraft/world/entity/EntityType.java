// Stand-in for the game: see README.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {}
