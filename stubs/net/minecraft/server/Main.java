// Stand-in for the Minecraft server: a console that loads a mod.
package net.minecraft.server;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static net.minecraftforge.registries.ForgeRegistries.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Unlike the game's server entry point, this main loads the mod class named by its first argument
 * and drives one player with console commands. Each command posts the matching Forge event, and a
 * missing word or a bad number prints the usage line.
 */
public class Main {
    private static final String USAGE = "actions: hold [item] | sneak | break <block> | kill <entity> | fish <item>... | smelt <item> [count] | use | chat <text> | tick [n] | respawn";

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Class<?> mod = Class.forName(args[0]);
        mod.getConstructor().newInstance();
        System.out.println("Loaded mod " + mod.getAnnotation(Mod.class).value() + ". " + USAGE);
        Level level = new Level(false);
        ServerPlayer player = new ServerPlayer(level);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "hold" -> player.m_150109_().items[player.m_150109_().selected] = words.length > 1 ? stack(words[1], 1) : ItemStack.f_41583_;
                    case "sneak" -> player.shiftKeyDown = !player.shiftKeyDown;
                    case "break" -> EVENT_BUS.post(new BlockEvent.BreakEvent(new BlockState(BLOCKS.getValue(new ResourceLocation(words[1]))), player));
                    case "kill" -> EVENT_BUS.post(new LivingDeathEvent(new LivingEntity(ENTITY_TYPES.getValue(new ResourceLocation(words[1])), level), new DamageSource(player)));
                    case "fish" -> EVENT_BUS.post(new ItemFishedEvent(player, Arrays.stream(words).skip(1).map(id -> stack(id, 1)).toList()));
                    case "smelt" -> EVENT_BUS.post(new PlayerEvent.ItemSmeltedEvent(player, stack(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1)));
                    case "use" -> EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player));
                    case "chat" -> {
                        String text = line.trim().substring(4).trim();
                        if (!EVENT_BUS.post(new ServerChatEvent(player, Component.m_237113_(text)))) player.show("<Player> " + text);
                    }
                    case "tick" -> {
                        for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                            player.f_19797_++;
                            EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                            EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
                        }
                    }
                    case "respawn" -> {
                        ServerPlayer dead = player;
                        level.players.remove(dead);
                        EVENT_BUS.post(new PlayerEvent.Clone(player = new ServerPlayer(level), dead));
                    }
                    default -> System.out.println(USAGE);
                }
            } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                System.out.println(USAGE);
            }
        }
    }

    private static ItemStack stack(String id, int count) { return new ItemStack(ITEMS.getValue(new ResourceLocation(id)), count); }
}
