// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

/**
 * Members are fixed here, while the game fills tags from data packs.
 */
public class BlockTags {
    public static final TagKey<Block> f_13073_ = new TagKey<>("wheat", "carrots", "potatoes", "beetroots", "melon_stem", "pumpkin_stem", "torchflower_crop", "pitcher_crop");
    public static final TagKey<Block> f_13106_ = new TagKey<>("oak_log", "spruce_log", "birch_log", "jungle_log", "acacia_log", "dark_oak_log", "mangrove_log", "cherry_log", "crimson_stem", "warped_stem");
    public static final TagKey<Block> f_13035_ = new TagKey<>("oak_leaves", "spruce_leaves", "birch_leaves", "jungle_leaves", "acacia_leaves", "dark_oak_leaves", "mangrove_leaves", "cherry_leaves", "azalea_leaves", "flowering_azalea_leaves");
    public static final TagKey<Block> f_144274_ = new TagKey<>("dirt", "grass_block", "podzol", "coarse_dirt", "mycelium", "rooted_dirt", "moss_block", "mud", "muddy_mangrove_roots");
    public static final TagKey<Block> f_13029_ = new TagKey<>("sand", "red_sand", "suspicious_sand");
    public static final TagKey<Block> f_13061_ = new TagKey<>("stone", "granite", "diorite", "andesite", "tuff", "deepslate");
}
