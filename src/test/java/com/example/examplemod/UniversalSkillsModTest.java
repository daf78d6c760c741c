/*
 * Tests the skills mod by building players on the stub classes and posting Forge events on the
 * shared static bus. Each test then reads the XP, level and stat numbers the mod writes into the
 * player's persistent data, and the lines shown to that player. XP checks accept any of several
 * totals, since a lucky break can give five times the XP.
 */
package com.example.examplemod;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/**
 * The static block constructs the mod once when the class loads, and the tests count on that to
 * put its handlers on EVENT_BUS. Because the bus and the registries are static, every test shares
 * them.
 */
class UniversalSkillsModTest {
    static { new UniversalSkillsMod(); }

    /**
     * Registry keys carry the namespace, so tag and registry lookups only match ids built here
     * with the minecraft: prefix.
     */
    static ResourceLocation id(String path) { return new ResourceLocation("minecraft:" + path); }
    static ItemStack stack(String item, int count) { return new ItemStack(ForgeRegistries.ITEMS.getValue(id(item)), count); }

    /**
     * Slot 0 is the selected slot of a new inventory, so the held item is what the player has in
     * hand, and null leaves the hand empty. A new Level per player keeps other players' sounds out
     * of this player's shown list.
     */
    static ServerPlayer player(String held) {
        ServerPlayer player = new ServerPlayer(new Level(false));
        if (held != null) player.m_150109_().items[0] = stack(held, 1);
        return player;
    }

    static ServerPlayer breakBlocks(ServerPlayer player, String... blocks) {
        for (String block : blocks) EVENT_BUS.post(new BlockEvent.BreakEvent(new BlockState(ForgeRegistries.BLOCKS.getValue(id(block))), player));
        return player;
    }

    /**
     * Passes if the stored <skill>_xp equals any listed total exactly; a key that was never
     * written reads 0.
     */
    static void assertXp(ServerPlayer player, String skill, double... sums) {
        double xp = player.getPersistentData().m_128459_(skill + "_xp");
        assertTrue(Arrays.stream(sums).anyMatch(sum -> sum == xp), skill + " xp " + xp);
    }

    static int stat(ServerPlayer player, String key) { return player.getPersistentData().m_128451_(key); }

    @Test
    void breakingBlocksGivesTheSkillOfTheBlock() {
        ServerPlayer miner = breakBlocks(player("iron_pickaxe"), "stone", "deepslate_iron_ore");
        // Stone gives 1 and deepslate iron ore gives 5, so the total is 6. A lucky break on either
        // block multiplies that block's share by five, giving 10, 26 or 30.
        assertXp(miner, "miner", 6, 10, 26, 30);
        ServerPlayer respawned = player(null);
        // The respawned player starts with empty data, so the count of 2 can only arrive through
        // the Clone handler copying it.
        EVENT_BUS.post(new PlayerEvent.Clone(respawned, miner));
        assertEquals(2, stat(respawned, "stat_blocks_mined"));
        ServerPlayer digger = breakBlocks(player("iron_shovel"), "dirt", "gravel");
        // With a shovel, dirt gives 1 and gravel gives 2, so the total is 3, or 7, 11 or 15 with
        // one or both lucky.
        assertXp(digger, "excavation", 3, 7, 11, 15);
        assertEquals(2, stat(digger, "stat_blocks_dug"));
        // Logs and crops give 5, or 25 when lucky, even bare-handed.
        assertXp(breakBlocks(player(null), "cherry_log"), "lumberjack", 5, 25);
        assertXp(breakBlocks(player(null), "wheat"), "farming", 5, 25);
        // Dirt counts only with a shovel and glass belongs to no skill, so both breaks leave the
        // player with no output at all.
        assertTrue(breakBlocks(player(null), "dirt").shown.isEmpty());
        assertTrue(breakBlocks(player("iron_shovel"), "glass").shown.isEmpty());
    }

    @Test
    void killsCatchesAndSmeltingGiveCombatFishingAndCooking() {
        ServerPlayer player = player(null), victim = player(null);
        for (String mob : List.of("creeper", "pig")) {
            EVENT_BUS.post(new LivingDeathEvent(new LivingEntity(ForgeRegistries.ENTITY_TYPES.getValue(id(mob)), null), new DamageSource(player)));
        }
        // A death caused by a non-player entity shows the victim nothing.
        EVENT_BUS.post(new LivingDeathEvent(victim, new DamageSource(new Entity(null, null))));
        assertTrue(victim.shown.isEmpty());
        assertXp(player, "combat", 25, 35, 15, 75);
        assertEquals(2, stat(player, "stat_mobs_killed"));
        // One catch with two drops counts as a single fish caught.
        EVENT_BUS.post(new ItemFishedEvent(player, List.of(stack("cod", 1), stack("cod", 1))));
        assertXp(player, "fishing", 40, 70, 50);
        assertEquals(1, stat(player, "stat_fish_caught"));
        EVENT_BUS.post(new PlayerEvent.ItemSmeltedEvent(player, stack("gold_ingot", 3)));
        assertXp(player, "cooking", 12, 10);
    }

    @Test
    void levelUpGivesTheRewardOrDropsItWhenTheInventoryIsFull() {
        for (boolean full : new boolean[] {false, true}) {
            ServerPlayer player = player(null);
            // At level 9 with 449.5 XP, the stone's 1 or 5 XP must bring the miner to level 10,
            // whose reward is an iron pickaxe.
            player.getPersistentData().m_128405_("miner_level", 9);
            player.getPersistentData().m_128347_("miner_xp", 449.5);
            // Filling all 36 slots leaves no room, so the reward must be dropped rather than
            // added.
            if (full) Arrays.fill(player.m_150109_().items, stack("stone", 1));
            breakBlocks(player, "stone");
            assertEquals(10, stat(player, "miner_level"));
            assertTrue(player.shown.contains("[Miner] Level Up! You are now Level 10"));
            assertEquals(!full, Arrays.stream(player.m_150109_().items).anyMatch(stack -> stack.m_150930_(Items.f_42385_)));
            assertEquals(full, player.shown.contains("[dropped] 1 Iron Pickaxe"));
        }
    }

    @Test
    void perksApplyAtTheEndOfEveryHundredthTick() {
        ServerPlayer player = player(null);
        player.getPersistentData().m_128405_("miner_level", 80);
        player.getPersistentData().m_128405_("combat_level", 19);
        player.getPersistentData().m_128405_("fishing_level", 10);
        // Tick 101 runs first, so any perk applied there would still be in the map when tick 100
        // is checked. Effects appear only after the END phase of tick 100. Levels 80, 19 and 10 in
        // miner, combat and fishing yield night vision and water breathing at amplifier 0, and
        // haste at amplifier 1.
        for (int tick : new int[] {101, 100}) {
            player.f_19797_ = tick;
            for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
                assertEquals(phase == TickEvent.Phase.END && tick == 100 ? Map.of(MobEffects.f_19611_, 0, MobEffects.f_19598_, 1, MobEffects.f_19608_, 0) : Map.of(),
                        player.effects.values().stream().collect(Collectors.toMap(MobEffectInstance::effect, MobEffectInstance::amplifier)));
            }
        }
    }

    /**
     * True when the dashboard's stat line appears; Entity.show has already stripped the color
     * codes.
     */
    static boolean rightClickShowsDashboard(String held, boolean sneaking) {
        ServerPlayer player = player(held);
        player.shiftKeyDown = sneaking;
        EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player));
        return player.shown.contains(" Blocks Mined: 0   Blocks Dug: 0");
    }

    @Test
    void dashboardOpensOnSkillsChatABookOrSneakingWithAnEmptyHand() {
        ServerPlayer player = breakBlocks(player(null), "stone");
        // post returns whether a handler canceled the event, so true means the command was taken.
        // Leading and trailing spaces and letter case are ignored, but text before the command is
        // not.
        assertTrue(EVENT_BUS.post(new ServerChatEvent(player, Component.m_237113_("  !SKILLS "))));
        assertTrue(player.shown.contains(" Blocks Mined: 1   Blocks Dug: 0"));
        assertFalse(EVENT_BUS.post(new ServerChatEvent(player(null), Component.m_237113_("hello !skills"))));
        // Right-clicking with a book opens the dashboard, and so does sneaking with an empty hand;
        // a held stone does neither, sneaking or not.
        assertTrue(rightClickShowsDashboard("book", false));
        assertTrue(rightClickShowsDashboard(null, true));
        assertFalse(rightClickShowsDashboard("stone", false));
        assertFalse(rightClickShowsDashboard("stone", true));
    }

    @Test
    void luckyBreakGivesFiveTimesTheXpWithItsMessage() {
        boolean lucky = false;
        // Each try uses a fresh player and one stone, and the test fails only if all 500 tries
        // miss the lucky break.
        for (int i = 0; i < 500 && !lucky; i++) {
            ServerPlayer player = breakBlocks(player(null), "stone");
            assertXp(player, "miner", 1, 5);
            lucky = player.getPersistentData().m_128459_("miner_xp") == 5;
            // The action-bar message must appear exactly when the XP is 5, five times the normal
            // 1.
            assertEquals(lucky, player.shown.contains("[action bar] ✨ LUCKY BREAK! 5x XP! ✨"));
        }
        assertTrue(lucky);
    }
}
