// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.features;

import org.bukkit.Material;

/**
 * The settings the project names: the key in the files, the editor name, the description and the
 * material of the editor button.
 */
public enum FeatureSettingsSCore implements FeatureSettingsInterface {
    FURNITURE("furniture", "Furniture", new String[]{"&7&oA furniture"}, Material.OAK_STAIRS),
    FURNITUREPLACED("furniturePlaced", "Furniture placed", new String[]{"&7&oA placed furniture"}, Material.OAK_STAIRS),
    activator("activator", "Activator", new String[]{"&7&oAn activator"}, Material.BEACON),
    activators("activators", "Activators", new String[]{"&7&oThe activators"}, Material.BEACON),
    option("option", "Option", new String[]{"&7&oThe event that runs the activator"}, Material.COMPASS),
    name("name", "Name", new String[]{"&7&oThe name"}, Material.NAME_TAG),
    commands("commands", "Commands", new String[]{"&7&oThe commands run by the console"}, Material.COMMAND_BLOCK),
    playerCommands("playerCommands", "Player commands", new String[]{"&7&oThe commands run by the player"}, Material.COMMAND_BLOCK),
    delay("delay", "Delay", new String[]{"&7&oThe delay in ticks"}, Material.CLOCK),
    chance("chance", "Chance", new String[]{"&7&oThe chance in percent"}, Material.SUNFLOWER),
    cooldown("cooldown", "Cooldown", new String[]{"&7&oThe cooldown in seconds"}, Material.CLOCK),
    cancelEvent("cancelEvent", "Cancel event", new String[]{"&7&oCancel the event"}, Material.BARRIER),
    usageModification("usageModification", "Usage modification", new String[]{"&7&oAdded to the usage"}, Material.REDSTONE),
    requiredUsage("requiredUsage", "Required usage", new String[]{"&7&oThe usage needed"}, Material.REDSTONE),
    requiredPermission("requiredPermission", "Required permission", new String[]{"&7&oThe permission needed"}, Material.NAME_TAG),
    message("message", "Message", new String[]{"&7&oSent to the player"}, Material.WRITABLE_BOOK),
    cooldownMessage("cooldownMessage", "Cooldown message", new String[]{"&7&oSent while on cooldown"}, Material.WRITABLE_BOOK),
    ownerMessage("ownerMessage", "Owner message", new String[]{"&7&oSent to the owner"}, Material.WRITABLE_BOOK),
    onlyOwner("onlyOwner", "Only owner", new String[]{"&7&oOnly the owner runs it"}, Material.PLAYER_HEAD),
    requiredSneaking("requiredSneaking", "Required sneaking", new String[]{"&7&oThe player must sneak"}, Material.FEATHER),
    worlds("worlds", "Worlds", new String[]{"&7&oThe worlds where it runs, empty: all"}, Material.MAP),
    detailedBlocks("detailedBlocks", "Detailed blocks", new String[]{"&7&oThe blocks that run it"}, Material.GRASS_BLOCK),
    item("item", "Item", new String[]{"&7&oThe material of the item"}, Material.PAPER),
    lore("lore", "Lore", new String[]{"&7&oThe lore of the item"}, Material.BOOK),
    permission("permission", "Permission", new String[]{"&7&oThe permission needed to use it"}, Material.NAME_TAG),
    maxInteractionDistance("maxInteractionDistance", "Max interaction distance", new String[]{"&7&oIn blocks"}, Material.SPYGLASS),
    usage("usage", "Usage", new String[]{"&7&oThe usage of a new placed furniture"}, Material.REDSTONE),
    breakable("breakable", "Breakable", new String[]{"&7&oCan be broken by clicks"}, Material.ANVIL),
    sitFeatures("sitFeatures", "Sit features", new String[]{"&7&oSit on it"}, Material.OAK_STAIRS),
    playerCanSit("playerCanSit", "Player can sit", new String[]{"&7&oThe player can sit"}, Material.OAK_STAIRS),
    storageFeatures("storageFeatures", "Storage features", new String[]{"&7&oA shared storage"}, Material.CHEST),
    enable("enable", "Enable", new String[]{"&7&oEnable it"}, Material.LEVER),
    title("title", "Title", new String[]{"&7&oThe title"}, Material.NAME_TAG),
    displayFeatures("displayFeatures", "Display features", new String[]{"&7&oHow it is shown"}, Material.ITEM_FRAME),
    itemModel("itemModel", "Item model", new String[]{"&7&oThe item model, namespace:key"}, Material.PAPER),
    scale("scale", "Scale", new String[]{"&7&oThe scale"}, Material.SLIME_BALL),
    aligned("aligned", "Aligned", new String[]{"&7&oAligned on the block"}, Material.COMPASS),
    customPitch("customPitch", "Custom pitch", new String[]{"&7&oAdded to the pitch"}, Material.REPEATER),
    customY("customY", "Custom Y", new String[]{"&7&oAdded to the height"}, Material.FEATHER),
    glow("glow", "Glow", new String[]{"&7&oGlowing"}, Material.GLOWSTONE_DUST),
    glowColor("glowColor", "Glow color", new String[]{"&7&oThe glow colour, RGB integer"}, Material.GLOWSTONE),
    clickToBreak("clickToBreak", "Click to break", new String[]{"&7&oClicks within 2 s to break it"}, Material.IRON_INGOT),
    blockLight("blockLight", "Block light", new String[]{"&7&o0 to 15"}, Material.TORCH),
    skyLight("skyLight", "Sky light", new String[]{"&7&o0 to 15"}, Material.LANTERN),
    viewRange("viewRange", "View range", new String[]{"&7&oThe view range"}, Material.SPYGLASS),
    boundingBoxZones("boundingBoxZones", "Bounding box zones", new String[]{"&7&oThe clickable zones"}, Material.SHULKER_SHELL),
    boundingBoxZone("boundingBoxZone", "Bounding box zone", new String[]{"&7&oA clickable zone, in sixteenths"}, Material.SHULKER_SHELL),
    from("from", "From", new String[]{"&7&oA corner: x, y, z"}, Material.STICK),
    to("to", "To", new String[]{"&7&oThe other corner: x, y, z"}, Material.STICK),
    renderDistance("renderDistance", "Render distance", new String[]{"&7&oHow many furniture are shown"}, Material.SPYGLASS);

    private final String key;
    private final String editorName;
    private final String[] editorDescription;
    private final Material editorMaterial;

    FeatureSettingsSCore(String key, String editorName, String[] editorDescription, Material editorMaterial) {
        this.key = key;
        this.editorName = editorName;
        this.editorDescription = editorDescription;
        this.editorMaterial = editorMaterial;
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
