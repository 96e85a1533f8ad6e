// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit;

import java.util.Locale;

/** The materials the plug-in, its library stand-in and their files use. */
public enum Material {
    /**
     * Only these constants exist here, so other names give null, unlike Bukkit, which knows every
     * material.
     */
    AIR(Kind.AIR), STONE(Kind.SOLID), GRASS_BLOCK(Kind.SOLID), DIRT(Kind.SOLID), OAK_PLANKS(Kind.SOLID), OAK_STAIRS(Kind.SOLID),
    GLASS(Kind.SOLID), CHEST(Kind.SOLID), ANVIL(Kind.SOLID), BEACON(Kind.SOLID), BARRIER(Kind.SOLID), GLOWSTONE(Kind.SOLID),
    COMMAND_BLOCK(Kind.SOLID), LANTERN(Kind.SOLID), PLAYER_HEAD(Kind.SOLID), REPEATER(Kind.SOLID),
    TORCH(Kind.THIN), LEVER(Kind.THIN), SUNFLOWER(Kind.THIN), WATER(Kind.THIN),
    WHITE_STAINED_GLASS_PANE(Kind.SOLID), ORANGE_STAINED_GLASS_PANE(Kind.SOLID), YELLOW_STAINED_GLASS_PANE(Kind.SOLID),
    GREEN_STAINED_GLASS_PANE(Kind.SOLID), RED_STAINED_GLASS_PANE(Kind.SOLID), BLACK_STAINED_GLASS_PANE(Kind.SOLID),
    PAPER(Kind.ITEM), ITEM_FRAME(Kind.ITEM), BOOK(Kind.ITEM), WRITABLE_BOOK(Kind.ITEM), NAME_TAG(Kind.ITEM), CLOCK(Kind.ITEM),
    COMPASS(Kind.ITEM), MAP(Kind.ITEM), FEATHER(Kind.ITEM), IRON_INGOT(Kind.ITEM), REDSTONE(Kind.ITEM), GLOWSTONE_DUST(Kind.ITEM),
    SLIME_BALL(Kind.ITEM), SHULKER_SHELL(Kind.ITEM), SPYGLASS(Kind.ITEM), STICK(Kind.ITEM), WHITE_DYE(Kind.ITEM);

    /** Stand-in: air, a block that stops a ray, a block that does not, or an item only. */
    private enum Kind { AIR, SOLID, THIN, ITEM }

    private final Kind kind;

    Material(Kind kind) { this.kind = kind; }

    public boolean isBlock() { return kind != Kind.ITEM; }
    public boolean isAir() { return kind == Kind.AIR; }
    public boolean isSolid() { return kind == Kind.SOLID; }

    /** Case-insensitive lookup that accepts "minecraft:" and spaces; null when unknown. */
    public static Material matchMaterial(String name) {
        String filtered = name.toUpperCase(Locale.ROOT).replaceFirst("^MINECRAFT:", "").replaceAll("\\s+", "_");
        for (Material m : values()) if (m.name().equals(filtered)) return m;
        return null;
    }
}
