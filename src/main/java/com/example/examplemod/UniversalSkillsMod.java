/*
 * Tracks seven per-player skills by turning server-side gameplay events into skill XP. Block
 * breaks, mob kills, fishing and smelting look up the namespaced id of what was involved in a
 * per-skill table, or use a fixed default, and pass the amount to giveSkillXp. giveSkillXp stores
 * each skill's XP and level in the player's persistent NBT under "<skill>_xp" and "<skill>_level",
 * and handles level-ups, rewards and a random 5x bonus, while "stat_*" keys count actions.
 * checkPerks turns stored levels into timed effects after each level-up and every 100 ticks, and
 * onClone hands the tag to the replacement player entity so progress survives. A chat command or a
 * right-click prints a dashboard read from the same keys.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("universalskills")
public class UniversalSkillsMod {

    // --- SETTINGS ---
    private static final int XP_MULTIPLIER = 50; // XP needed per level = level * XP_MULTIPLIER
    /**
     * Rolled once per giveSkillXp call, so about one rewarded action in twenty has its amount
     * multiplied by five.
     */
    private static final double LUCKY_EVENT_CHANCE = 0.05; // 5% Chance for 5x XP
    private static final Random RANDOM = new Random();

    // --- XP MAPS ---
    private static final Map<String, Double> MINE_XP = new HashMap<>();
    /**
     * Every table is keyed by the full "namespace:path" string that getRegistryName returns; a key
     * that is absent sends the handler on to a default value or to the next check.
     */
    private static final Map<String, Double> FARM_XP = new HashMap<>();
    private static final Map<String, Double> WOOD_XP = new HashMap<>();
    private static final Map<String, Double> DIG_XP = new HashMap<>();
    private static final Map<String, Double> MOB_XP = new HashMap<>();
    private static final Map<String, Double> COOK_XP = new HashMap<>();
    private static final Map<String, Double> FISH_XP = new HashMap<>();
    /**
     * Every skillName passed to giveSkillXp must be a key here, because the looked-up SkillInfo is
     * dereferenced without a null check when messages are built.
     */
    private static final Map<String, SkillInfo> SKILLS = new HashMap<>();

    static {
        SKILLS.put("miner", new SkillInfo("§6[Miner] ", "§a", "§b"));
        SKILLS.put("lumberjack", new SkillInfo("§6[Lumberjack] ", "§2", "§a"));
        SKILLS.put("farming", new SkillInfo("§6[Farming] ", "§e", "§6"));
        SKILLS.put("fishing", new SkillInfo("§6[Fishing] ", "§b", "§3"));
        SKILLS.put("cooking", new SkillInfo("§6[Cooking] ", "§c", "§6"));
        SKILLS.put("combat", new SkillInfo("§6[Combat] ", "§4", "§c"));
        SKILLS.put("excavation", new SkillInfo("§6[Excavation] ", "§6", "§e"));

        // --- XP TABLES ---
        MINE_XP.put("minecraft:stone", 1.0); MINE_XP.put("minecraft:deepslate", 1.0); MINE_XP.put("minecraft:netherrack", 0.5);
        MINE_XP.put("minecraft:obsidian", 20.0); MINE_XP.put("minecraft:coal_ore", 5.0); MINE_XP.put("minecraft:iron_ore", 8.0);
        MINE_XP.put("minecraft:gold_ore", 12.0); MINE_XP.put("minecraft:diamond_ore", 50.0); MINE_XP.put("minecraft:emerald_ore", 75.0);
        MINE_XP.put("minecraft:ancient_debris", 150.0);
        WOOD_XP.put("minecraft:oak_log", 5.0); WOOD_XP.put("minecraft:spruce_log", 5.0); WOOD_XP.put("minecraft:birch_log", 5.0);
        WOOD_XP.put("minecraft:jungle_log", 6.0); WOOD_XP.put("minecraft:acacia_log", 6.0); WOOD_XP.put("minecraft:dark_oak_log", 7.0);
        WOOD_XP.put("minecraft:crimson_stem", 8.0); WOOD_XP.put("minecraft:warped_stem", 8.0);
        FARM_XP.put("minecraft:wheat", 5.0); FARM_XP.put("minecraft:carrots", 5.0); FARM_XP.put("minecraft:potatoes", 5.0);
        FARM_XP.put("minecraft:beetroots", 6.0); FARM_XP.put("minecraft:pumpkin", 10.0); FARM_XP.put("minecraft:melon", 10.0);
        FARM_XP.put("minecraft:sugar_cane", 2.0);
        DIG_XP.put("minecraft:gravel", 2.0); DIG_XP.put("minecraft:clay", 5.0); DIG_XP.put("minecraft:soul_sand", 3.0);
        DIG_XP.put("minecraft:soul_soil", 3.0);
        MOB_XP.put("minecraft:zombie", 10.0); MOB_XP.put("minecraft:skeleton", 10.0); MOB_XP.put("minecraft:creeper", 15.0);
        MOB_XP.put("minecraft:spider", 10.0); MOB_XP.put("minecraft:enderman", 40.0); MOB_XP.put("minecraft:blaze", 25.0);
        MOB_XP.put("minecraft:ghast", 50.0); MOB_XP.put("minecraft:wither", 1000.0); MOB_XP.put("minecraft:ender_dragon", 2000.0);
        FISH_XP.put("minecraft:cod", 20.0); FISH_XP.put("minecraft:salmon", 25.0); FISH_XP.put("minecraft:pufferfish", 40.0);
        FISH_XP.put("minecraft:tropical_fish", 50.0);
        COOK_XP.put("minecraft:cooked_beef", 5.0); COOK_XP.put("minecraft:cooked_porkchop", 5.0); COOK_XP.put("minecraft:cooked_mutton", 5.0);
        COOK_XP.put("minecraft:cooked_chicken", 5.0); COOK_XP.put("minecraft:iron_ingot", 2.0); COOK_XP.put("minecraft:gold_ingot", 4.0);
        COOK_XP.put("minecraft:netherite_scrap", 50.0);
    }

    public UniversalSkillsMod() { MinecraftForge.EVENT_BUS.register(this); }

    // --- CORE LOGIC ---
    private void giveSkillXp(ServerPlayer player, String skillName, double amount) {
        // Zero or negative amounts are dropped before anything is read or written, e.g. a smelted
        // stack whose count is 0 gives 2.0 × 0 = 0 and is ignored.
        if (amount <= 0) return;

        SkillInfo info = SKILLS.get(skillName);
        CompoundTag data = player.getPersistentData();
        String xpKey = skillName + "_xp";
        String lvlKey = skillName + "_level";

        // Lucky Event
        boolean isLucky = RANDOM.nextDouble() < LUCKY_EVENT_CHANCE;
        // The multiplied amount is what gets added and shown, e.g. 50 XP for a diamond ore becomes
        // 250 on a lucky roll.
        if (isLucky) {
            amount *= 5;
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 1.0f, 1.5f);
            player.m_5661_(Component.m_237113_("§d§l✨ LUCKY BREAK! 5x XP! ✨"), true);
        }

        double currentXp = data.m_128459_(xpKey);
        int currentLevel = data.m_128451_(lvlKey);
        // The level key is only written on a level-up, so a player who never levelled reads 0
        // here; treating that as 1 makes the first level-up store 2.
        if (currentLevel == 0) currentLevel = 1;

        currentXp += amount;
        // Each level needs level × 50 XP: at level 1 with 45 XP, an iron ore (8) gives 53 ≥ 50, so
        // the player reaches level 2 with 3 XP left.
        int req = currentLevel * XP_MULTIPLIER;

        // Level Up
        if (currentXp >= req) {
            // At most one level is gained per call; the surplus is kept, e.g. a lucky ancient
            // debris (750) at level 1 leaves level 2 with 700 XP, which later calls keep consuming
            // one level at a time.
            currentXp -= req;
            currentLevel++;
            data.m_128405_(lvlKey, currentLevel);
            player.m_213846_(Component.m_237113_(info.prefix + "§rLevel Up! You are now §eLevel " + currentLevel));
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 1.0f, 1.0f);
            // Rewards are handed out before perks are checked, and checkPerks reads the level just
            // written above, so a threshold reached now takes effect immediately.
            giveLevelUpRewards(player, skillName, currentLevel);
            checkPerks(player);
        }

        // XP is written on every call, after any level-up subtraction, so the stored value is the
        // progress toward the current level.
        data.m_128347_(xpKey, currentXp);

        // The progress message is sent only on calls that were not lucky, so a lucky call shows
        // just the lucky notice sent through the same call.
        if (!isLucky) {
            String msg = info.prefix + "Lvl " + info.colorLvl + currentLevel + " §7| XP: " + info.colorXp + String.format("%.1f", currentXp) + "/" + req + " §a(+" + amount + ")";
            player.m_5661_(Component.m_237113_(msg), true);
        }
    }

    /**
     * Rewards exist only for exact level numbers, so a level skipped over gives nothing; cooking
     * and excavation have no case and never give a reward.
     */
    private void giveLevelUpRewards(ServerPlayer player, String skill, int level) {
        ItemStack reward = ItemStack.f_41583_;
        switch (skill) {
            case "miner":
                if (level == 10) reward = new ItemStack(Items.f_42385_);
                if (level == 25) reward = new ItemStack(Items.f_42415_, 3);
                if (level == 50) reward = new ItemStack(Items.f_42390_);
                if (level == 75) reward = new ItemStack(Items.f_42418_);
                if (level == 100) reward = new ItemStack(Items.f_42395_);
                break;
            case "combat":
                if (level == 10) reward = new ItemStack(Items.f_42383_);
                if (level == 30) reward = new ItemStack(Items.f_42436_, 5);
                if (level == 50) reward = new ItemStack(Items.f_42388_);
                if (level == 100) reward = new ItemStack(Items.f_42437_);
                break;
            case "farming":
                if (level == 10) reward = new ItemStack(Items.f_42387_);
                if (level == 25) reward = new ItemStack(Items.f_42499_, 32);
                if (level == 50) reward = new ItemStack(Items.f_42392_);
                break;
            case "lumberjack":
                if (level == 10) reward = new ItemStack(Items.f_42386_);
                if (level == 50) reward = new ItemStack(Items.f_42391_);
                break;
            case "fishing":
                if (level == 15) reward = new ItemStack(Items.f_42523_);
                if (level == 50) reward = new ItemStack(Items.f_42415_, 5);
                break;
        }

        // The reward stack keeps its initial value unless a case above matched, and this check is
        // what stops delivery and the chat notice in that case.
        if (!reward.m_41619_()) {
            if (!player.m_150109_().m_36054_(reward)) {
                player.m_36176_(reward, false);
            }
            player.m_213846_(Component.m_237113_("§6§l[REWARD] §r§eYou received: §f" + reward.m_41786_().getString()));
        }
    }

    /**
     * Levels are read raw, so a missing key counts as 0 and grants nothing; each effect lasts 400
     * ticks, longer than the 100-tick refresh in onTick, so perks stay active without gaps.
     */
    private void checkPerks(Player player) {
        CompoundTag data = player.getPersistentData();

        int minerLvl = data.m_128451_("miner_level");
        if (minerLvl >= 20) player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 400, 0, true, false));
        if (minerLvl >= 40) player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 400, 0, true, false));
        // For the same effect the amplifier 1 instance is applied after the amplifier 0 one, so a
        // level-80 miner ends up with the stronger one; combat 90 and excavation 60 follow the
        // same pattern.
        if (minerLvl >= 80) player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 400, 1, true, false));

        int combatLvl = data.m_128451_("combat_level");
        if (combatLvl >= 20) player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 400, 0, true, false));
        if (combatLvl >= 50) player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 400, 0, true, false));
        if (combatLvl >= 90) player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 400, 1, true, false));

        int digLvl = data.m_128451_("excavation_level");
        if (digLvl >= 10) player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400, 0, true, false));
        if (digLvl >= 60) player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400, 1, true, false));

        int farmLvl = data.m_128451_("farming_level");
        int cookLvl = data.m_128451_("cooking_level");
        if (farmLvl >= 30) player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 400, 0, true, false));
        if (cookLvl >= 50) player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 400, 0, true, false));

        int fishLvl = data.m_128451_("fishing_level");
        if (fishLvl >= 10) player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 400, 0, true, false));
        if (fishLvl >= 40) player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 400, 0, true, false));
    }

    // --- EVENTS ---
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // Checks run in a fixed order and the first match wins: farming table and tag, then wood
        // table and two tags, then excavation, then miner.
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        BlockState state = event.getState();
        String id = getRegistryName(state.m_60734_());

        // Check specific crops first
        if (FARM_XP.containsKey(id)) { giveSkillXp(player, "farming", FARM_XP.get(id)); return; }
        // Crop blocks not listed in FARM_XP still give a flat 5 farming XP through the block tag.
        if (state.m_204336_(BlockTags.f_13073_)) { giveSkillXp(player, "farming", 5); return; }

        // Logs and leaves
        if (WOOD_XP.containsKey(id)) { giveSkillXp(player, "lumberjack", WOOD_XP.get(id)); return; }
        if (state.m_204336_(BlockTags.f_13106_)) { giveSkillXp(player, "lumberjack", 5); return; }
        // Blocks matching this tag give only 0.1 XP, so it takes 500 of them to fill level 1.
        if (state.m_204336_(BlockTags.f_13035_)) { giveSkillXp(player, "lumberjack", 0.1); return; }

        // Excavation vs Miner (depends on the main-hand tool's tag)
        if (player.m_21205_().m_204117_(ItemTags.f_271138_)) {
            // Excavation is only reachable with a main-hand tool in that item tag; with any other
            // tool the same block falls through to the miner checks, which may award nothing.
            if (DIG_XP.containsKey(id)) { giveSkillXp(player, "excavation", DIG_XP.get(id)); incrementStat(player, "stat_blocks_dug"); return; }
            if (state.m_204336_(BlockTags.f_144274_) || state.m_204336_(BlockTags.f_13029_)) { giveSkillXp(player, "excavation", 1); incrementStat(player, "stat_blocks_dug"); return; }
        }

        // An id missing from MINE_XP but containing the substring "ore" gets a flat 5 XP; only the
        // miner and excavation branches update a stat counter.
        if (MINE_XP.containsKey(id)) { giveSkillXp(player, "miner", MINE_XP.get(id)); incrementStat(player, "stat_blocks_mined"); }
        else if (id.contains("ore")) { giveSkillXp(player, "miner", 5); incrementStat(player, "stat_blocks_mined"); }
        else if (state.m_204336_(BlockTags.f_13061_)) { giveSkillXp(player, "miner", 1); incrementStat(player, "stat_blocks_mined"); }
    }

    @SubscribeEvent
    public void onMobKill(LivingDeathEvent event) {
        // Only deaths whose damage source's m_7639_ is a ServerPlayer count; other deaths are
        // ignored.
        if (!(event.getSource().m_7639_() instanceof ServerPlayer player)) return;
        LivingEntity victim = event.getEntity();
        String id = getRegistryName(victim.m_6095_());

        // Mobs missing from the table, and entity types with no registry key (id ""), give the
        // default 10 combat XP.
        double xp = MOB_XP.getOrDefault(id, 10.0);
        giveSkillXp(player, "combat", xp);
        incrementStat(player, "stat_mobs_killed");
    }

    @SubscribeEvent
    public void onFish(ItemFishedEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Each dropped stack is scored separately and may roll its own lucky bonus, while the
            // fish counter goes up once per event whatever the number of drops.
            for (ItemStack stack : event.getDrops()) {
                String id = getRegistryName(stack.m_41720_());
                double xp = FISH_XP.getOrDefault(id, 15.0);
                giveSkillXp(player, "fishing", xp);
            }
            incrementStat(player, "stat_fish_caught");
        }
    }

    @SubscribeEvent
    public void onSmelt(PlayerEvent.ItemSmeltedEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ItemStack stack = event.getSmelting();
            String id = getRegistryName(stack.m_41720_());
            double xpBase = COOK_XP.getOrDefault(id, 2.0);
            // The per-item value is multiplied by m_41613_ of the smelted stack, e.g. iron ingot
            // 2.0 × 8 gives 16 XP in one call.
            giveSkillXp(player, "cooking", xpBase * stack.m_41613_());
        }
    }

    @SubscribeEvent
    public void onClone(PlayerEvent.Clone event) {
        // PlayerEvent.Clone fires when a new player entity replaces the old one, such as on
        // respawn; the old entity's persistent tag, holding every skill, XP and stat key, is
        // passed to the new one's.
        event.getEntity().getPersistentData().m_128391_(event.getOriginal().getPersistentData());
    }

    // --- COMMANDS & DASHBOARD ---
    @SubscribeEvent
    public void onTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is used and only when the level's f_46443_ flag is false, so
        // checkPerks runs once per qualifying tick on that side.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_) {
            // f_19797_ % 100 == 0 limits perk refreshes to one tick in every 100 for each player.
            if (event.player.f_19797_ % 100 == 0) checkPerks(event.player);
        }
    }

    @SubscribeEvent
    public void onChat(ServerChatEvent event) {
        // Matching trims surrounding spaces and ignores case, so " !SKILLS " works; cancelling the
        // event keeps the command from being sent on as a normal chat message.
        if (event.getMessage().getString().trim().equalsIgnoreCase("!skills")) {
            event.setCanceled(true);
            showStats(event.getPlayer());
        }
    }

    @SubscribeEvent
    public void onInteract(PlayerInteractEvent.RightClickItem event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Opens the dashboard either when m_6144_ is true and the main hand is empty, or when the
        // main-hand item is Items.f_42517_.
        if ((player.m_6144_() && player.m_21205_().m_41619_()) || player.m_21205_().m_150930_(Items.f_42517_)) {
            showStats(player);
        }
    }

    private void showStats(ServerPlayer player) {
        // FORCE CLEAR SCREEN (100 Lines)
        for (int i = 0; i < 100; i++) player.m_213846_(Component.m_237113_(" "));

        player.m_213846_(Component.m_237113_("§8§m+----------------------------------+"));
        player.m_213846_(Component.m_237113_(" §6§l⚔ RPG SKILLS DASHBOARD ⚔"));
        player.m_213846_(Component.m_237113_("§8§m+----------------------------------+"));
        player.m_213846_(Component.m_237113_(" "));

        CompoundTag data = player.getPersistentData();
        // order and icons are parallel arrays read by the same index, so adding a skill means
        // adding it to both, in the same position, and to SKILLS.
        String[] order = {"miner", "lumberjack", "combat", "farming", "excavation", "fishing", "cooking"};
        String[] icons = {"⛏", "🪓", "⚔", "🌾", "🥄", "🎣", "🍳"};

        for (int i = 0; i < order.length; i++) {
            String skill = order[i];
            SkillInfo info = SKILLS.get(skill);
            int lvl = data.m_128451_(skill + "_level"); if (lvl == 0) lvl = 1;
            double xp = data.m_128459_(skill + "_xp");
            int req = lvl * XP_MULTIPLIER;
            String name = skill.substring(0, 1).toUpperCase() + skill.substring(1);

            // Progress Bar
            float percent = (float)xp / req;
            if (percent > 1.0f) percent = 1.0f;
            // Segments round down: level 3 with 70 XP needs 150, giving 0.466, so 4 filled
            // segments and 46% shown.
            int filled = (int)(percent * 10);
            String bar = "§a" + "|".repeat(filled) + "§8" + "|".repeat(10 - filled);

            player.m_213846_(Component.m_237113_(" " + icons[i] + " §e" + name + " §7Lvl §f" + lvl + " §8[" + bar + "§8] §b" + (int)(percent*100) + "%"));
        }

        player.m_213846_(Component.m_237113_(" "));
        player.m_213846_(Component.m_237113_("§8§m+---------- §bGLOBAL STATS §8----------+"));

        int mined = data.m_128451_("stat_blocks_mined");
        int dug = data.m_128451_("stat_blocks_dug");
        int fished = data.m_128451_("stat_fish_caught");
        int killed = data.m_128451_("stat_mobs_killed");

        player.m_213846_(Component.m_237113_(" §7Blocks Mined: §f" + mined + "   §7Blocks Dug: §f" + dug));
        player.m_213846_(Component.m_237113_(" §7Killed: §c" + killed + "   §7Fished: §b" + fished));

        player.m_213846_(Component.m_237113_("§8§m+----------------------------------+"));
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11713_, SoundSource.PLAYERS, 1.0f, 1.0f);
    }

    private void incrementStat(Player player, String stat) {
        CompoundTag data = player.getPersistentData();
        // Reads the counter and writes it back plus one; a missing counter reads 0, so the first
        // increment stores 1.
        data.m_128405_(stat, data.m_128451_(stat) + 1);
    }

    private String getRegistryName(Object obj) {
        ResourceLocation rl = null;
        if (obj instanceof Block) rl = ForgeRegistries.BLOCKS.getKey((Block) obj);
        else if (obj instanceof Item) rl = ForgeRegistries.ITEMS.getKey((Item) obj);
        else if (obj instanceof EntityType) rl = ForgeRegistries.ENTITY_TYPES.getKey((EntityType<?>) obj);
        // A value of an unhandled type or without a registry key returns "", which matches no
        // table key and so leads to each handler's default or fall-through.
        return rl != null ? rl.toString() : "";
    }

    /**
     * Holds the chat prefix and the two formatting codes that giveSkillXp uses to color the level
     * and XP parts of its progress message.
     */
    private static class SkillInfo {
        String prefix, colorLvl, colorXp;
        public SkillInfo(String prefix, String colorLvl, String colorXp) { this.prefix = prefix; this.colorLvl = colorLvl; this.colorXp = colorXp; }
    }
}
