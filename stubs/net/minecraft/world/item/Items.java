// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42383_ = byId("iron_sword"), f_42385_ = byId("iron_pickaxe"), f_42386_ = byId("iron_axe"), f_42387_ = byId("iron_hoe");
    public static final Item f_42388_ = byId("diamond_sword"), f_42390_ = byId("diamond_pickaxe"), f_42391_ = byId("diamond_axe"), f_42392_ = byId("diamond_hoe");
    public static final Item f_42395_ = byId("netherite_pickaxe"), f_42415_ = byId("diamond"), f_42418_ = byId("netherite_ingot"), f_42436_ = byId("golden_apple");
    public static final Item f_42437_ = byId("enchanted_golden_apple"), f_42499_ = byId("bone_meal"), f_42517_ = byId("book"), f_42523_ = byId("fishing_rod");

    private static Item byId(String path) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:" + path)); }
}
