// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    /**
     * Only a higher amplifier replaces an existing effect here; the game also lets a longer
     * duration extend it.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.effect());
        if (old != null && old.amplifier() >= effect.amplifier()) return false;
        effects.put(effect.effect(), effect);
        show("[effect] " + effect.effect().id() + " " + (effect.amplifier() + 1));
        return true;
    }
}
