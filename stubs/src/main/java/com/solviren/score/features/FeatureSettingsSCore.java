// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features;

import org.bukkit.Material;

import static org.bukkit.Material.*;

public enum FeatureSettingsSCore implements FeatureSettingsInterface {
    FURNITURE("furniture", "Furniture", "A furniture", OAK_STAIRS),
    FURNITUREPLACED("furniturePlaced", "Furniture placed", "A placed furniture", OAK_STAIRS),
    activator("An activator", BEACON),
    activators("The activators", BEACON),
    option("The event that runs the activator", COMPASS),
    name("The name", NAME_TAG),
    commands("The commands run by the console", COMMAND_BLOCK),
    playerCommands("The commands run by the player", COMMAND_BLOCK),
    delay("The delay in ticks", CLOCK),
    chance("The chance in percent", SUNFLOWER),
    cooldown("The cooldown in seconds", CLOCK),
    cancelEvent("Cancel the event", BARRIER),
    usageModification("Added to the usage", REDSTONE),
    requiredUsage("The usage needed", REDSTONE),
    requiredPermission("The permission needed", NAME_TAG),
    message("Sent to the player", WRITABLE_BOOK),
    cooldownMessage("Sent while on cooldown", WRITABLE_BOOK),
    ownerMessage("Sent to the owner", WRITABLE_BOOK),
    onlyOwner("Only the owner runs it", PLAYER_HEAD),
    requiredSneaking("The player must sneak", FEATHER),
    worlds("The worlds where it runs, empty: all", MAP),
    detailedBlocks("The blocks that run it", GRASS_BLOCK),
    item("The material of the item", PAPER),
    lore("The lore of the item", BOOK),
    permission("The permission needed to use it", NAME_TAG),
    maxInteractionDistance("In blocks", SPYGLASS),
    usage("The usage of a new placed furniture", REDSTONE),
    breakable("Can be broken by clicks", ANVIL),
    sitFeatures("Sit on it", OAK_STAIRS),
    playerCanSit("The player can sit", OAK_STAIRS),
    storageFeatures("A shared storage", CHEST),
    enable("Enable it", LEVER),
    title("The title", NAME_TAG),
    displayFeatures("How it is shown", ITEM_FRAME),
    itemModel("The item model, namespace:key", PAPER),
    scale("The scale", SLIME_BALL),
    aligned("Aligned on the block", COMPASS),
    customPitch("Added to the pitch", REPEATER),
    customY("customY", "Custom Y", "Added to the height", FEATHER),
    glow("Glowing", GLOWSTONE_DUST),
    glowColor("The glow colour, RGB integer", GLOWSTONE),
    clickToBreak("Clicks within 2 s to break it", IRON_INGOT),
    blockLight("0 to 15", TORCH),
    skyLight("0 to 15", LANTERN),
    viewRange("The view range", SPYGLASS),
    boundingBoxZones("The clickable zones", SHULKER_SHELL),
    boundingBoxZone("A clickable zone, in sixteenths", SHULKER_SHELL),
    from("A corner: x, y, z", STICK),
    to("The other corner: x, y, z", STICK),
    renderDistance("How many furniture are shown", SPYGLASS);

    private final String key;
    private final String editorName;
    private final String[] editorDescription;
    private final Material editorMaterial;

    FeatureSettingsSCore(String description, Material editorMaterial) {
        this(null, null, description, editorMaterial);
    }

    FeatureSettingsSCore(String key, String editorName, String description, Material editorMaterial) {
        this.key = key != null ? key : name();
        this.editorName = editorName != null ? editorName : words(name());
        this.editorDescription = new String[]{"&7&o" + description};
        this.editorMaterial = editorMaterial;
    }

    private static String words(String camelCase) {
        String words = camelCase.replaceAll("([A-Z])", " $1").toLowerCase();
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    public String getName() {
        return key;
    }

    public String getEditorName() {
        return editorName;
    }

    public String[] getEditorDescription() {
        return editorDescription;
    }

    public Material getEditorMaterial() {
        return editorMaterial;
    }
}
