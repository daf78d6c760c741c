// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class Entity {
    private final CompoundTag persistentData = new CompoundTag();
    private final EntityType<?> type;
    private final Level level;
    public final List<String> shown = new ArrayList<>();
    public boolean shiftKeyDown;
    public int f_19797_;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public CompoundTag getPersistentData() { return persistentData; }
    public Level m_9236_() { return level; }
    /**
     * Every entity reports the same position here, unlike the game, where the position follows the
     * entity.
     */
    public BlockPos m_20183_() { return new BlockPos(0, 64, 0); }
    public EntityType<?> m_6095_() { return type; }
    public boolean m_6144_() { return shiftKeyDown; }

    public void show(String line) {
        line = line.replaceAll("§.", "");
        shown.add(line);
        System.out.println(line);
    }
}
