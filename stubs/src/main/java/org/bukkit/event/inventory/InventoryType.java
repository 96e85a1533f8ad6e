// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST("Chest"), CRAFTING("Crafting"), PLAYER("Player");

    private final String title;

    InventoryType(String defaultTitle) { this.title = defaultTitle; }

    public String getDefaultTitle() { return title; }
}
