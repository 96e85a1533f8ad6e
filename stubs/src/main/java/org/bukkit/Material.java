// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit;

import java.util.Locale;

/** The materials the plug-in, its library stand-in and their files use (true = a block). */
public enum Material {
    AIR(true), CAVE_AIR(true), VOID_AIR(true),
    STONE(true), GRASS_BLOCK(true), DIRT(true), COBBLESTONE(true), BEDROCK(true), SAND(true), GRAVEL(true),
    OAK_LOG(true), OAK_PLANKS(true), OAK_SLAB(true), OAK_STAIRS(true), OAK_FENCE(true), OAK_DOOR(true), OAK_SIGN(true),
    GLASS(true), BRICKS(true), WHITE_WOOL(true), RED_WOOL(true), TNT(true), CRAFTING_TABLE(true), FURNACE(true),
    CHEST(true), BARREL(true), HOPPER(true), ANVIL(true), BEACON(true), BARRIER(true), LIGHT(true), STRUCTURE_VOID(true),
    GLOWSTONE(true), GOLD_BLOCK(true), IRON_BLOCK(true), DIAMOND_BLOCK(true), EMERALD_BLOCK(true),
    COMMAND_BLOCK(true), LEVER(true), REPEATER(true), COMPARATOR(true), TORCH(true), WALL_TORCH(true), LANTERN(true),
    LADDER(true), GLASS_PANE(true), IRON_BARS(true), CAULDRON(true), JUKEBOX(true), NOTE_BLOCK(true), ENDER_CHEST(true),
    ENCHANTING_TABLE(true), OBSIDIAN(true), REDSTONE_BLOCK(true), REDSTONE_TORCH(true), STONE_BUTTON(true), OAK_BUTTON(true),
    TRIPWIRE_HOOK(true), SPAWNER(true), SUNFLOWER(true), FLOWER_POT(true), RED_BED(true), PLAYER_HEAD(true), WATER(true), LAVA(true),
    WHITE_STAINED_GLASS_PANE(true), ORANGE_STAINED_GLASS_PANE(true), LIGHT_BLUE_STAINED_GLASS_PANE(true),
    YELLOW_STAINED_GLASS_PANE(true), LIME_STAINED_GLASS_PANE(true), GRAY_STAINED_GLASS_PANE(true),
    BLUE_STAINED_GLASS_PANE(true), PURPLE_STAINED_GLASS_PANE(true), GREEN_STAINED_GLASS_PANE(true),
    RED_STAINED_GLASS_PANE(true), BLACK_STAINED_GLASS_PANE(true),
    PAPER(false), ARMOR_STAND(false), ITEM_FRAME(false), PAINTING(false), COMPASS(false), BOOK(false), WRITABLE_BOOK(false),
    KNOWLEDGE_BOOK(false), NAME_TAG(false), CLOCK(false), ENDER_PEARL(false), DIAMOND(false), GOLD_INGOT(false),
    IRON_INGOT(false), EMERALD(false), REDSTONE(false), GLOWSTONE_DUST(false), SLIME_BALL(false), SHULKER_SHELL(false),
    MAP(false), FILLED_MAP(false), FEATHER(false), SPYGLASS(false), BLAZE_ROD(false), STICK(false), BONE(false),
    ARROW(false), BOW(false), BUCKET(false), LAVA_BUCKET(false), WATER_BUCKET(false), NETHER_STAR(false),
    MINECART(false), CHEST_MINECART(false), SADDLE(false), LEAD(false), EXPERIENCE_BOTTLE(false), POTION(false),
    GOLDEN_APPLE(false), FIREWORK_ROCKET(false), TOTEM_OF_UNDYING(false), APPLE(false), BREAD(false), WOODEN_AXE(false), IRON_SWORD(false), DIAMOND_SWORD(false), LEATHER_HORSE_ARMOR(false),
    WHITE_DYE(false), ORANGE_DYE(false), YELLOW_DYE(false), LIME_DYE(false), GREEN_DYE(false), LIGHT_BLUE_DYE(false),
    BLUE_DYE(false), PURPLE_DYE(false), RED_DYE(false), GRAY_DYE(false), BLACK_DYE(false);

    private final boolean block;

    Material(boolean block) { this.block = block; }

    public boolean isBlock() { return block; }
    public boolean isItem() { return this != WATER && this != LAVA && this != WALL_TORCH && !(isAir() && this != AIR); }
    public boolean isAir() { return this == AIR || this == CAVE_AIR || this == VOID_AIR; }
    public int getMaxStackSize() { return this == BUCKET || this == ENDER_PEARL ? 16 : name().endsWith("_BUCKET") || name().endsWith("_SWORD") ? 1 : 64; }
    public NamespacedKey getKey() { return NamespacedKey.minecraft(name().toLowerCase(Locale.ROOT)); }

    /** Case-insensitive lookup that accepts "minecraft:" and spaces; null when unknown. */
    public static Material matchMaterial(String name) {
        if (name == null) return null;
        String filtered = name.toUpperCase(Locale.ROOT);
        if (filtered.startsWith("MINECRAFT:")) filtered = filtered.substring("MINECRAFT:".length());
        filtered = filtered.replaceAll("\\s+", "_").replaceAll("\\W", "");
        for (Material m : values()) if (m.name().equals(filtered)) return m;
        return null;
    }

    public static Material getMaterial(String name) {
        for (Material m : values()) if (m.name().equals(name)) return m;
        return null;
    }
}
