// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27, "Chest"), DISPENSER(9, "Dispenser"), DROPPER(9, "Dropper"), FURNACE(3, "Furnace"),
    WORKBENCH(10, "Crafting"), CRAFTING(5, "Crafting"), ENDER_CHEST(27, "Ender Chest"), ANVIL(3, "Repairing"),
    HOPPER(5, "Item Hopper"), BARREL(27, "Barrel"), SHULKER_BOX(27, "Shulker Box"), CREATIVE(9, "Creative"),
    PLAYER(41, "Player");

    private final int size;
    private final String title;

    InventoryType(int defaultSize, String defaultTitle) { this.size = defaultSize; this.title = defaultTitle; }

    public int getDefaultSize() { return size; }
    public String getDefaultTitle() { return title; }

    public enum SlotType { RESULT, CRAFTING, ARMOR, CONTAINER, QUICKBAR, OUTSIDE, FUEL }
}
